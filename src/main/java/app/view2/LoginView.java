/*
 * View callbacks receiving a LoginModel from either a login or a registration.
 */
package app.view2;

import com.rallarex.peltavik.model.LoginModel;

import framework.mvp.MvpView;

public interface LoginView extends MvpView {
    void showLogin(LoginModel model);
    void showRegister(LoginModel model);
}
