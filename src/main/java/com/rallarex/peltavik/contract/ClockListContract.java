/*
 * Loads a clock list for a date string and page; the view gets the list together with the page
 * number.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.WisdomModel;

import java.util.List;

public interface ClockListContract {
    interface IView extends MvpView {
        void getClockListSuccess(List<WisdomModel> list, int page);
    }

    interface IPresenter {
        void getClockList(String data, int page);
    }
}
