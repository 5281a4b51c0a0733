/*
 * Applies a notebook picked in the selection dialog to the edit activity: it stores the notebook's
 * id, cover and name, shows the name in the title view, then calls observeData.
 */
package app.diary.edit.listeners;

import app.ui.dialog.NotebookSelectDialog2;

import com.rallarex.peltavik.ui.home.newedit.DiaryEditActivity;

public final class DiaryEditTitleListener implements NotebookSelectDialog2.FilterChangedListener {

    public final DiaryEditActivity activity;

    public DiaryEditTitleListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(String notebookId, String notebookName, String coverUrl, int pos, int type) {
        activity.notebookId = notebookId;
        activity.coverUrl = coverUrl;
        activity.notebookName = notebookName;
        // Set before observeData so that call sees isFirstLoad as true.
        activity.isFirstLoad = true;
        activity.tvDiaryName.setText(notebookName);
        activity.observeData();
    }
}
