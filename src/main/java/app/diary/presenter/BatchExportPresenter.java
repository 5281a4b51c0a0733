/*
 * Sends a batch PDF export request for a notebook and reports the outcome to a BatchExportView,
 * with a progress indicator shown while the call runs. exportBatch copies its arguments into a
 * BatchExportParams and passes the api call with an inline observer to subscribe. The observer
 * hides progress on both outcomes, then either shows the BatchExportModel or toasts the error
 * message.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.BatchExportView;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.params.BatchExportParams;
import com.rallarex.peltavik.tool.ToastManager;

public class BatchExportPresenter extends BasePresenter<BatchExportView> {
    public ApiService api;

    public BatchExportPresenter(ApiService api) {
        this.api = api;
    }

    public void exportBatch(String notebookUuid, int type, String expression, String labelUuid, String year) {
        view.showProgress();
        BatchExportParams batchExportParams = new BatchExportParams();
        batchExportParams.notebook_uuid = notebookUuid;
        // The int is sent as its decimal text, so type 2 becomes "2".
        batchExportParams.time_type = type + "";
        batchExportParams.expression = expression;
        batchExportParams.label_uuid = labelUuid;
        batchExportParams.year = year;
        subscribe(api.exportToPdf(batchExportParams), new SimpleObserver<BatchExportModel>() {
            @Override
            public void onSuccess(BatchExportModel data) {
                view.hideProgress();
                view.showBatchExport(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideProgress();
                ToastManager.shortShow(msg);
            }
        });
    }
}
