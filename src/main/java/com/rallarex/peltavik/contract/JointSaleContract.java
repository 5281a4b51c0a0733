/*
 * Three presenter requests, each answered by one view callback: activity data, a Tomato
 * appointment and a pay order for a given activity id.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.PayOrderModel;

public interface JointSaleContract {

    interface IView extends MvpView {
        void getActivityDataByJoinSaleSuccess(ActivityModel model);

        void getTomatoAppOintmentSuccess();

        void getActivityPayOrderByJoinSaleSuccess(PayOrderModel payOrderModel);
    }

    interface IPresenter {
        void getActivityDataByJoinSale();

        void getTomatoAppOintment();

        void getActivityPayOrderByJoinSale(String activityId);
    }
}
