/*
 * Defines two ways to log in while attaching WeChat info, by password or by verification. Each
 * reports the resulting LoginModel to its own view callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.LoginModel;

public interface BindWXContract {

    interface IView extends MvpView {
        void loginByPasswordAddWxSuccess(LoginModel model);
        void loginByVerifyAddWxSuccess(LoginModel model);

    }

    interface IPresenter {
        void loginByPasswordAddWx(String mobileArea,String password,String code , String wxInfo);
        void loginByVerifyAddWx(String mobileArea,String areaCode,String mobile , String wxInfo);
    }
}
