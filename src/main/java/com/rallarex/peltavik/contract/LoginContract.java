/*
 * The presenter logs in by mobile, password and area code, sends a verification code, or logs in
 * with a WeChat code. Both logins return a LoginModel.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.LoginModel;

public interface LoginContract {
    interface IView extends MvpView {
        void accountLoginSuccess(LoginModel loginModel);

        void sendVerifyCodeSuccess();

        void loginByWeiXinSuccess(LoginModel loginModel);
    }

    interface IPresenter {
        void accountLogin(String mobile, String password, String mobileArea);

        void sendVerifyCode(String type, String mobile);

        void loginByWeiXin(String code);
    }
}
