package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.diary.core.ToastUtils;
import java.util.List;

/**
 * Success calls showLoading on the view; failures only toast the server message.
 */
public class ProfileLoadingCallback extends SimpleObserver {
    public final ProfilePresenter presenter;

    public ProfileLoadingCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        List models = (List) o;
        presenter.view.showLoading();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.showToast(msg);
    }
}
