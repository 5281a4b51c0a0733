/*
 * View callback that receives the model of a batch export.
 */
package app.view2;

import com.rallarex.peltavik.model.BatchExportModel;

import framework.mvp.MvpView;

public interface BatchExportView extends MvpView {
    void showBatchExport(BatchExportModel model);
}
