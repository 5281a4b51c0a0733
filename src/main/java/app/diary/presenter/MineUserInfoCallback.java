/*
 * On success, saves the LoginModel's user info to AppPrefs and then shows the model on a
 * MinePresenter's view as the app login; a failure changes nothing.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.diary.core.AppPrefs;
import com.rallarex.peltavik.model.LoginModel;

public class MineUserInfoCallback extends SimpleObserver {
    public final MinePresenter presenter;

    public MineUserInfoCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        LoginModel user = (LoginModel) o;
        // Saved before the view update, the reverse of the order in HomeUserInfoCallback.
        AppPrefs.saveUserInfo(user.getUserinfo());
        presenter.view.showAppLogin(user);
    }

    @Override
    public void onFailure(int status, String msg) {

    }
}
