/*
 * View callbacks for sign-in and binding results, hiding progress, and reporting a network error.
 */
package app.view2;

import com.rallarex.peltavik.model.LoginModel;

import framework.mvp.MvpView;

public interface SignInView extends MvpView {
    void showSignInResult(LoginModel model);
    void showBindSuccess(LoginModel model);
    void hideProgress();
    void showNetworkError();
}
