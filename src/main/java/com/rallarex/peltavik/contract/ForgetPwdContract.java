package com.rallarex.peltavik.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

/**
 * Sending a verify code reports success to the view with no payload.
 */
public interface ForgetPwdContract {
    interface IView extends IBaseView {
        void sendVerifyCodeSuccess();
    }

    interface IPresenter {
        void sendVerifyCode(String type, String areaphone, String phone);
    }
}
