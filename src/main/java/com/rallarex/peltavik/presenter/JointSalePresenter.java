/*
 * Fetches the joint-sale activity data, creates its pay order and sends the appointment request
 * through SystemApi, passing each result to the view held in mView. Each method hands its request
 * and an HttpRxObserver to addSubscrebe from RxPresenter. On success the observer forwards the
 * result to a matching view callback, and on error it shows the server message as a short toast.
 * The two order methods show the loading progress before sending and hide it in both callbacks.
 * The activity-data method only hides it. Apart from systemApi, the calls share no state.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.JointSaleContract;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.PayOrderModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class JointSalePresenter extends RxPresenter<JointSaleContract.IView> implements JointSaleContract.IPresenter {

    /**
     * Assigned once in the constructor, and every request below goes through it.
     */
    private SystemApi systemApi;

    @Inject JointSalePresenter(SystemApi userApi){
        this.systemApi = userApi;
    }

    @Override
    public void getActivityDataByJoinSale() {
        // Unlike the other two methods, this one does not call showLoadingProgress. Both callbacks
        // still hide the progress before updating the view or showing the toast.
        addSubscrebe(systemApi.getActivityDataByJoinSale(), new HttpRxObserver<ActivityModel>() {
            @Override
            public void onSuccess(ActivityModel data) {
                mView.hideLoadingProgress();
                mView.getActivityDataByJoinSaleSuccess(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.hideLoadingProgress();
                ToastManager.shortShow(message);
            }
        });
    }


    @Override
    public void getActivityPayOrderByJoinSale(String product) {
        mView.showLoadingProgress();
        // The product string goes onto the public field unchecked.
        PhoneParams phoneParams = new PhoneParams();
        phoneParams.product = product;
        addSubscrebe(systemApi.getActivityPayOrderByJoinSale(phoneParams), new HttpRxObserver<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel data) {
                // On success the view gets the order before the progress is hidden. On error the
                // toast comes first.
                mView.getActivityPayOrderByJoinSaleSuccess(data);
                mView.hideLoadingProgress();
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
                mView.hideLoadingProgress();
            }
        });
    }

    @Override
    public void getTomatoAppOintment() {
        mView.showLoadingProgress();
        addSubscrebe(systemApi.getTomatoAppOintment(), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The returned list is not read; only the fact of success reaches the view.
                mView.getTomatoAppOintmentSuccess();
                mView.hideLoadingProgress();
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastManager.shortShow(message);
                mView.hideLoadingProgress();
            }
        });
    }
}
