/*
 * The presenter sends codes, updates the phone and logs in by code, with or without WeChat info;
 * each call has one view callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.LoginModel;

/**
 * desc :  接口定义类
 */
public interface VerifyContract {

    interface IView extends MvpView {
        void sendVerifyCodeSuccess ();

        void updateUserPhoneSuccess ();

        void loginByWeChatAddMobileSuccess(LoginModel model);

        void userVerifyLoginSuccess(LoginModel model);
    }

    interface IPresenter {
        /**
         * The area code precedes the mobile here and in updateUserPhone. It follows the mobile in
         * userVerifyLogin and loginByWeChatAddMobile.
         */
        void sendVerifyCode(String type, String mobilearea , String mobile);
        void updateUserPhone(String mobilearea ,String mobile,String code);
        void userVerifyLogin(String mobile, String areaphone, String code);

        void loginByWeChatAddMobile(String mobile, String areaphone, String code ,String wxInfo);
    }
}
