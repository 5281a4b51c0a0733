/*
 * Takes a user-info reply for a LoginPresenterProvider: success shows the LoginModel on the view
 * and then saves its user info to AppPrefs; failure does nothing.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.diary.core.AppPrefs;
import com.rallarex.peltavik.model.LoginModel;

public class HomeUserInfoCallback extends SimpleObserver {
    public final LoginPresenterProvider provider;

    public HomeUserInfoCallback(LoginPresenterProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onSuccess(Object o) {
        LoginModel model = (LoginModel) o;
        provider.view.showUserInfo(model);
        // Saved after the view update, so the view already shows the model if saving throws.
        AppPrefs.saveUserInfo(model.getUserinfo());
    }

    @Override
    public void onFailure(int status, String msg) {
    }
}
