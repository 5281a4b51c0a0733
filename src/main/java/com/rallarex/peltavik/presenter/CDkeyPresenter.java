/*
 * Redeems CDkey codes and loads the user's CDkeys through SystemApi. usedCDkey wraps its request
 * in a loading indicator and only tells the view that redemption succeeded, dropping the returned
 * list. getMyCDkeyTypeData fetches type data, and getCDkeyListDataByType fetches a list filtered
 * by type and is_used. Both pass their list straight to the view. The first two calls show a toast
 * on failure, while the list-by-type call's error callback does nothing.
 */
package com.rallarex.peltavik.presenter;

import android.text.TextUtils;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.CDkeyContact;
import com.rallarex.peltavik.model.MyCDkeyModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class CDkeyPresenter extends RxPresenter<CDkeyContact.IView> implements CDkeyContact.IPresenter {

    private SystemApi systemApi;

    @Inject
    CDkeyPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void usedCDkey(String coupons) {
        mView.showLoadingProgress();
        PhoneParams params = new PhoneParams();
        // The code to redeem travels in the code field of PhoneParams.
        params.setCode(coupons);
        addSubscrebe(systemApi.usedCDkey(params), new HttpRxObserver<List<MyCDkeyModel>>() {
            @Override
            public void onSuccess(List<MyCDkeyModel> modelList) {
                // Success is signalled before the indicator is hidden; on failure only the
                // indicator is hidden and the message is toasted.
                mView.usedCDkeySuccess();
                mView.hideLoadingProgress();
            }

            @Override
            public void onError(int status, String msg) {
                mView.hideLoadingProgress();
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void getMyCDkeyTypeData() {
        addSubscrebe(systemApi.getMyCDkeyTypeData(), new HttpRxObserver<List<MyCDkeyModel>>() {
            @Override
            public void onSuccess(List<MyCDkeyModel> modelList) {
                mView.getMyCDkeyTypeDataSuccess(modelList);
            }

            @Override
            public void onError(int status, String msg) {
                ToastManager.shortShow(msg);
            }
        });

    }

    @Override
    public void getCDkeyListDataByType(String is_used, String type) {
        PhoneParams params = new PhoneParams();
        // A null or empty type leaves the type field at its default instead of setting it. For
        // example, "" and null both skip setType.
        if (!TextUtils.isEmpty(type))
            params.setType(type);
        // is_used is copied as given, with no check.
        params.is_used = is_used;
        addSubscrebe(systemApi.getCDkeyListDataByType(params), new HttpRxObserver<List<MyCDkeyModel>>() {
            @Override
            public void onSuccess(List<MyCDkeyModel> modelList) {
                mView.getCDkeyListDataByTypeSuccess(modelList);
            }

            @Override
            public void onError(int status, String msg) {
            }
        });

    }
}
