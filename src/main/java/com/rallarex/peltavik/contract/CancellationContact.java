/*
 * The presenter cancels the user's account with a verification code and WeChat info, and the view
 * is called back once it succeeds.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;

public interface CancellationContact {
    interface IView extends MvpView {
        void destoryUserInfoSuccess();
    }

    interface IPresenter {
        void destoryUserInfo(String verifyCode, String wxInfo);
    }
}
