/*
 * Routes a sign-in reply to a SignInPresenterProvider: success passes the LoginModel to its view
 * as the sign-in result, and failure only toasts the server message.
 */
package app.diary.common.presenter;

import app.diary.presenter.SignInPresenterProvider;
import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.tool.ToastManager;

public class LoginByCodeCallback extends SimpleObserver {
    public final SignInPresenterProvider presenter;

    public LoginByCodeCallback(SignInPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a LoginModel throws ClassCastException here.
        LoginModel user = (LoginModel) o;
        presenter.view.showSignInResult(user);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
