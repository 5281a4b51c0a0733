/*
 * Sends a verification code for a type, area code and phone, then notifies the view on success.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;

public interface ForgetPwdContract {
    interface IView extends MvpView {
        void sendVerifyCodeSuccess();
    }

    interface IPresenter {
        void sendVerifyCode(String type, String areaphone, String phone);
    }
}
