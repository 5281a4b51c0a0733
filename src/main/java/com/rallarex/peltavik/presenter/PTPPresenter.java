/*
 * Requests PTP data through SystemApi with one HttpRxObserver passed to addSubscrebe. Success
 * hands the model to the view in mView, and failure shows the server message as a short toast.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.PTPContact;
import com.rallarex.peltavik.model.PTPModel;
import com.rallarex.peltavik.tool.ToastManager;

import javax.inject.Inject;

public class PTPPresenter extends RxPresenter<PTPContact.IView> implements PTPContact.IPresenter {

    private SystemApi systemApi;

    @Inject PTPPresenter(SystemApi api){
        this.systemApi = api;
    }

    @Override
    public void getPTPData() {
        addSubscrebe(systemApi.getPTPData(), new HttpRxObserver<PTPModel>() {
            @Override
            public void onSuccess(PTPModel data) {
                mView.getPTPDataSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
            }
        });
    }
}
