/*
 * The presenter asks for the daily saying of a given type, the events for a date string and the
 * member's info. Each answer reaches its own view callback, with the events delivered as a list.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

public interface CalendarInfoContract {
    interface IView extends MvpView {
        /**
         * 获取每日一言信息
         */
        void onWordWithDayCallback(WisdomModel model);

        /**
         * 获取情报
         */
        void onSchedulesCallback(List<PullEventModel> list);

        /**
         * 获取会员信息
         */
        void getUserInformationSuccess(LoginModel userModel);
    }

    interface IPresenter {
        void getWordWithDay(String type);
        void getScheduleInfo(String data);

        void getUserInformation();
    }
}
