package com.rallarex.peltavik.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.peltavik.model.PTPModel;

/**
 * One request and one callback, which carries the PTPModel.
 */
public interface PTPContact {

    interface IView extends IBaseView {
        void getPTPDataSuccess(PTPModel ptpModel);
    }

    interface IPresenter {
        void getPTPData();
    }
}
