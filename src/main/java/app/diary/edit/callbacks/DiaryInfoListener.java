/*
 * Applies a notebook picked in the filter dialog to DiaryGridActivity1. It stores the id, name and
 * cover, sets needReload, shows the new name and then calls observeData. filterType and
 * complexType are ignored.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.NotebookSelectDialog2;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;

public final class DiaryInfoListener implements NotebookSelectDialog2.FilterChangedListener {
    public final DiaryGridActivity1 activity;

    public DiaryInfoListener(DiaryGridActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterChanged(String notebookId, String notebookName, String coverUrl, int filterType,
                                      int complexType) {
        DiaryGridActivity1 outer = activity;
        outer.notebookId = notebookId;
        outer.coverUrl = coverUrl;
        outer.notebookName = notebookName;
        outer.needReload = true;
        outer.tvDiaryName.setText(notebookName);
        outer.observeData();
    }
}
