/*
 * Sends a batch-export request for a notebook to SystemApi and reports the result back to the
 * view. getBatchExportPdfData shows a loading indicator, copies its five filters into
 * BatchExportParams and subscribes through addSubscrebe. The observer hides the indicator on both
 * outcomes. On success it passes the BatchExportModel to the view, and on failure it shows the
 * server message as a short toast.
 */
package com.rallarex.peltavik.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.peltavik.contract.BatchExportContact;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.params.BatchExportParams;
import com.rallarex.peltavik.tool.ToastManager;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class BatchExportPresenter extends RxPresenter<BatchExportContact.IView> implements BatchExportContact.IPresenter {

    /**
     * Remote API, set once by the injected constructor and used for the export request.
     */
    private SystemApi systemApi;

    @Inject
    BatchExportPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    /**
     * 获取批量导出日记本的数据
     */
    @Override
    public void getBatchExportPdfData(String notebook_uuid, int time_type, String expression, String label_uuid, String year) {
        mView.showLoadingProgress();
        BatchExportParams params = new BatchExportParams();
        params.notebook_uuid = notebook_uuid;
        // time_type travels as text, so 2 becomes "2". Because it is an int, the field is never
        // null.
        params.time_type = time_type + "";
        params.expression = expression;
        params.label_uuid = label_uuid;
        params.year = year;
        addSubscrebe(systemApi.getBatchExportPdfData(params), new HttpRxObserver<BatchExportModel>() {
            @Override
            public void onSuccess(BatchExportModel data) {
                mView.hideLoadingProgress();
                // The indicator is hidden before the view receives the data, so the view's success
                // handler runs with loading already cleared.
                mView.getBatchExportPdfDataSuccess(data);
            }

            @Override
            public void onError(int status, String msg) {
                mView.hideLoadingProgress();
                ToastManager.shortShow(msg);
            }
        });
    }
}
