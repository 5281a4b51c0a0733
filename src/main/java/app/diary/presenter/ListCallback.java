/*
 * Passes a list result to the AppUpdateView of a MinePresenter through showUpdates; a failure
 * leaves the view unchanged.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;

public class ListCallback extends SimpleObserver {
    public final MinePresenter presenter;

    public ListCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        List models = (List) o;
        presenter.view.showUpdates(models);
    }

    @Override
    public void onFailure(int status, String msg) {

    }
}
