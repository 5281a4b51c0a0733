/*
 * The presenter creates a membership pay order for an int type, loads the lifelong activity and
 * fetches user info. The order result arrives in getVipPayOrderSuccess, whose name differs from
 * the request's.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PayOrderModel;

/**
 * desc :  接口定义类
 */
public interface MemberContract {

    interface IView extends MvpView {
        void getVipPayOrderSuccess(PayOrderModel payOrderModel);

        void getLifelongActivitySuccess(ActivityModel model);

        void getUserInfoSuccess(LoginModel userModel);
    }

    interface IPresenter {
        void getMemberPayOrder(int type);

        void getLifelongActivity();

        void getUserInfo();
    }
}
