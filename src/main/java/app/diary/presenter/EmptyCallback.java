/*
 * On success, tells an EmptyPresenterProvider's view to show its empty state; failures only toast
 * the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class EmptyCallback extends SimpleObserver {
    public final EmptyPresenterProvider presenter;

    public EmptyCallback(EmptyPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a List or the cast throws; its contents are not read.
        List diaryModels = (List) o;
        presenter.view.showEmpty();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
