/*
 * Logs a user in by phone number and attaches a wx code, either with a verify code or with a
 * password. Each method fills a new PhoneParams with area code, number, credential and wx code,
 * then sends it through the matching SystemApi call. The returned LoginModel goes to the matching
 * view callback. On failure either call shows the server message as a short toast, and the view is
 * not called. No loading indicator is shown or hidden here.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.BindWXContract;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.ToastManager;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class BindWXPresenter extends RxPresenter<BindWXContract.IView> implements BindWXContract.IPresenter {

    /**
     * Remote API, set once by the injected constructor and shared by both login calls.
     */
    private SystemApi systemApi;

    @Inject
    BindWXPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void loginByVerifyAddWx(String phoneNumber, String countryCode, String verifyCode, String wxCode) {
        // countryCode goes to mobile_area and phoneNumber to mobile; the verify code sits in the
        // code field.
        PhoneParams params = new PhoneParams();
        params.setMobile_area(countryCode);
        params.setMobile(phoneNumber);
        params.setCode(verifyCode);
        params.setWx_code(wxCode);
        addSubscrebe(systemApi.loginByVerifyAddWx(params), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.loginByVerifyAddWxSuccess(data);
            }

            @Override
            public void onError(int status, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void loginByPasswordAddWx(String phoneNumber, String countryCode, String password, String wxCode) {
        // Same shape as loginByVerifyAddWx, except that the password field is set instead of the
        // code field.
        PhoneParams params = new PhoneParams();
        params.setMobile_area(countryCode);
        params.setMobile(phoneNumber);
        params.setPassword(password);
        params.setWx_code(wxCode);
        addSubscrebe(systemApi.loginByPasswordAddWx(params), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.loginByPasswordAddWxSuccess(data);
            }

            @Override
            public void onError(int status, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

}
