/*
 * The presenter fetches batch PDF export data for a month, width, start date, start time and cid,
 * and the view receives it as a BatchExportModel.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.BatchExportModel;

public interface BatchExportContact {

    interface IView extends MvpView {
        void getBatchExportPdfDataSuccess(BatchExportModel model);
    }

    interface IPresenter {
        void getBatchExportPdfData(String month ,int width , String startDate , String startTime , String cid);
    }
}
