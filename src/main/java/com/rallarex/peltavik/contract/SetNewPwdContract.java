/*
 * Updates the password with a verification code and can send that code, each with a view success
 * callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;

public interface SetNewPwdContract {

    interface IView extends MvpView {
        void updateUserPassWordSuccess ();

        void sendVerifyCodeSuccess ();
    }

    interface IPresenter {
        /**
         * The area code comes after the mobile here but before the phone in sendVerifyCode, so
         * check the argument order.
         */
        void updateUserPassWord(String mobile, String areaphone, String code, String newpwd);

        void sendVerifyCode(String type, String areaphone, String phone);
    }
}
