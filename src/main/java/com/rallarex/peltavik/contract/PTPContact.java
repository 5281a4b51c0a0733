/*
 * The presenter fetches PTP data and the view receives it as a PTPModel in one callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.PTPModel;

public interface PTPContact {

    interface IView extends MvpView {
        void getPTPDataSuccess(PTPModel ptpModel);
    }

    interface IPresenter {
        void getPTPData();
    }
}
