/*
 * Requests a PDF export of the notes under one child title in a notebook and reports it to an
 * ExportResultView. exportNotes shows progress, fills a BatchExportParams and passes the api call
 * with an inline observer to subscribe. That observer hides progress in both cases before showing
 * the BatchExportModel or toasting the message.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.ExportResultView;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.params.BatchExportParams;
import com.rallarex.peltavik.tool.ToastManager;

public class NoteExportPresenter extends BasePresenter<ExportResultView> {
    public ApiService api;

    public NoteExportPresenter(ApiService api) {
        this.api = api;
    }

    public void exportNotes(String noteChildTitle, String notebookUuid, String year) {
        view.showProgress();
        BatchExportParams params = new BatchExportParams();
        // Only the child title, notebook and year are set here; the time type, expression and
        // label used by batch export are left untouched.
        params.note_child_title = noteChildTitle;
        params.notebook_uuid = notebookUuid;
        params.year = year;
        subscribe(api.exportToPdfByChildTitle(params), new SimpleObserver<BatchExportModel>() {
            @Override
            public void onSuccess(BatchExportModel data) {
                view.hideProgress();
                view.showExportResult(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideProgress();
                ToastManager.shortShow(msg);
            }
        });
    }
}
