/*
 * Reports an auth reply to an AuthPresenterProvider's SuccessView: success calls onSuccess and
 * then hides loading, while failure only hides loading and shows no message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;

public class AuthCallback extends SimpleObserver {
    public final AuthPresenterProvider presenter;

    public AuthCallback(AuthPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        LoginModel result = (LoginModel) o;
        presenter.view.onSuccess();
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(int status, String msg) {
        presenter.view.hideLoading();
    }
}
