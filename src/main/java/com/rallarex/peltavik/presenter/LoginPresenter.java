/*
 * Sends a verification code and performs WeChat and account-password logins through SystemApi,
 * reporting each success to the view in mView. Every method fills a fresh PhoneParams and passes
 * the request with an HttpRxObserver to addSubscrebe. On success the observer forwards the result
 * to a matching view callback, and on error it shows the server message as a short toast. No
 * method here shows or hides a loading indicator. The methods share no state besides systemApi.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.LoginContract;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.IView> implements LoginContract.IPresenter {

    private SystemApi systemApi;

    @Inject LoginPresenter(SystemApi userApi){
        this.systemApi = userApi;
    }

    @Override
    public void sendVerifyCode(String mobile, String mobile_area) {
        PhoneParams phoneParams = new PhoneParams();
        phoneParams.setMobile(mobile);
        phoneParams.setMobile_area(mobile_area);
        // The type is a fixed value on every verification request, independent of the arguments.
        phoneParams.setType("5");
        addSubscrebe(systemApi.sendVerifyCode(phoneParams), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The returned list is ignored, so the view only learns that the code was sent.
                mView.sendVerifyCodeSuccess();
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

    @Override
    public void loginByWeiXin(String code) {
        PhoneParams phoneParams = new PhoneParams();
        // The WeChat authorization code is the only field set, and the request goes to
        // loginByWeChat.
        phoneParams.setCode(code);
        addSubscrebe(systemApi.loginByWeChat(phoneParams), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.loginByWeiXinSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

    @Override
    public void accountLogin(String code, String account, String password) {
        PhoneParams phoneParams = new PhoneParams();
        // The code argument fills mobile_area and account fills mobile, so callers pass the area
        // code first. Target and accustom are fixed values sent with every account login.
        phoneParams.setMobile_area(code);
        phoneParams.setMobile(account);
        phoneParams.setPassword(password);
        phoneParams.setTarget("1");
        phoneParams.setAccustom("3");
        addSubscrebe(systemApi.loginByAccountPwd(phoneParams), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.accountLoginSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

}
