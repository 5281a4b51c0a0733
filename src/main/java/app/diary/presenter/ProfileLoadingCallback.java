/*
 * On a successful list reply, puts a ProfilePresenter's view into its loading state; failures
 * toast the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class ProfileLoadingCallback extends SimpleObserver {
    public final ProfilePresenter presenter;

    public ProfileLoadingCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The list is cast but its contents are not read.
        List models = (List) o;
        presenter.view.showLoading();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
