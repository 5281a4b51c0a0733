/*
 * The presenter loads the daily saying of a given type, a list of other apps and the user's info.
 * The view receives each result through the matching callback, with the other apps as
 * AppUpdateModel entries.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

public interface MineContract {
    interface IView extends MvpView {
        /**
         * 获取每日一言信息
         */
        void onWordWithDayCallback(WisdomModel model);

        /**
         * 获取会员信息
         */
        void getUserInfoSuccess(LoginModel userModel);

        void getOtherAppDataSuccess(List<AppUpdateModel> otherAppDatas);
    }

    interface IPresenter {
        void getWordWithDay(String type);

        void getOtherAppData();

        void getUserInfo();
    }
}
