/*
 * View callback that receives a batch export model as an export result.
 */
package app.view2;

import com.rallarex.peltavik.model.BatchExportModel;

import framework.mvp.MvpView;

public interface ExportResultView extends MvpView {
    void showExportResult(BatchExportModel model);
}
