/*
 * Loads the user profile, the lifelong activity and a member pay order through SystemApi, and
 * passes each result to the view in mView. Each method sends its request with an HttpRxObserver
 * through addSubscrebe and forwards the successful result to one view callback. All three error
 * handlers are empty, so a failed request leaves the view with no callback and no message.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.MemberContract;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PayOrderModel;
import com.rallarex.peltavik.params.PhoneParams;

import javax.inject.Inject;

public class MemberPresenter extends RxPresenter<MemberContract.IView> implements MemberContract.IPresenter {

    private SystemApi systemApi;

    @Inject public MemberPresenter(SystemApi api){
        this.systemApi = api;
    }

    @Override
    public void getUserInfo() {
        addSubscrebe(systemApi.getUserInfo(), new HttpRxObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                mView.getUserInfoSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    @Override
    public void getLifelongActivity() {
        addSubscrebe(systemApi.getLifelongActivity(), new HttpRxObserver<ActivityModel>() {
            @Override
            public void onSuccess(ActivityModel data) {
                mView.getLifelongActivitySuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    @Override
    public void getMemberPayOrder(int type) {
        PhoneParams phoneParams = new PhoneParams();
        // The int type is sent as its decimal string, e.g. 2 becomes "2".
        phoneParams.setType(type+"");
        addSubscrebe(systemApi.getMemberPayOrder(phoneParams), new HttpRxObserver<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel data) {
                // The order result reaches the view through getVipPayOrderSuccess, not a
                // getMemberPayOrder-named callback.
                mView.getVipPayOrderSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }
}
