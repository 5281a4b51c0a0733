/*
 * Asks the server to send a verify code to a phone number for a given type and tells the view once
 * the request succeeds. The returned list of strings is not used. On failure the server message is
 * shown as a short toast, and the view is not called. No loading indicator is involved.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.ForgetPwdContract;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class ForgetPwdPresenter extends RxPresenter<ForgetPwdContract.IView> implements ForgetPwdContract.IPresenter {

    private SystemApi systemApi;

    @Inject
    ForgetPwdPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void sendVerifyCode(String phoneNumber, String countryCode, String type) {
        PhoneParams params = new PhoneParams();
        // Area code, number and type fill PhoneParams; no password or code is set here.
        params.setMobile_area(countryCode);
        params.setMobile(phoneNumber);
        params.setType(type);
        addSubscrebe(systemApi.sendVerifyCode(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The view learns only that sending succeeded; the data list is ignored.
                mView.sendVerifyCodeSuccess();
            }

            @Override
            public void onError(int status, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
