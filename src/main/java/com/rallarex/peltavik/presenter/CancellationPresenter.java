/*
 * Sends an account cancellation request built from a timestamp and a check value and tells the
 * view when it succeeds. A loading indicator is shown before the request and hidden on either
 * outcome. The returned LoginModel is not used. On failure the indicator is hidden, with no
 * message and no view callback.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.CancellationContact;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.params.PhoneParams;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class CancellationPresenter extends RxPresenter<CancellationContact.IView> implements CancellationContact.IPresenter {

    /**
     * Remote API, set once by the injected constructor.
     */
    private SystemApi systemApi;

    @Inject
    CancellationPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void destoryUserInfo(String timestamp, String check) {
        mView.showLoadingProgress();
        PhoneParams params = new PhoneParams();
        params.timestamp = timestamp;
        // Both values are copied as given, with no check.
        params.check = check;
        addSubscrebe(systemApi.destoryUserInfo(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel data) {
                // Success is signalled before the indicator is hidden.
                mView.destoryUserInfoSuccess();
                mView.hideLoadingProgress();
            }

            @Override
            public void onError(int status, String msg) {
                mView.hideLoadingProgress();
            }
        });
    }
}
