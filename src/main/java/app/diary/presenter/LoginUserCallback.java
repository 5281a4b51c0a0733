/*
 * Observer that on success first shows the LoginModel on the PullDataPresenter's view through
 * showProfile, then passes its user info to AppPrefs.saveUserInfo. Failures are ignored, so
 * nothing is shown or saved.
 */
package app.diary.presenter;

import app.diary.core.AppPrefs;
import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;

public class LoginUserCallback extends SimpleObserver<LoginModel> {

    private final PullDataPresenter presenter;

    public LoginUserCallback(PullDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel data) {
        presenter.view.showProfile(data);
        AppPrefs.saveUserInfo(data.getUserinfo());
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
