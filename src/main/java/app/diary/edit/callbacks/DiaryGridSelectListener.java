/*
 * Applies a notebook chosen in the filter dialog to the grid activity. It stores the uuid, the
 * name and the info (as the cover URL), picks the column layout, hides the day, week, month and
 * year groups, sets the title and reloads the data.
 */
package app.diary.edit.callbacks;

import android.view.View;

import app.diary.core.AppPrefs;
import app.ui.dialog.NotebookSelectDialog2;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;

public final class DiaryGridSelectListener implements NotebookSelectDialog2.FilterChangedListener {
    public final DiaryGridActivity activity;

    @Override
    public final void onFilterChanged(String notebookUuid, String notebookName, String notebookInfo, int i, int filterType) {
        activity.notebookId = notebookUuid;
        activity.coverUrl = notebookInfo;
        activity.notebookName = notebookName;
        // 0 means no choice was made, so the default is used
        if (filterType == 0) {
            activity.notebookLayout = AppPrefs.getSpanCount();
        } else {
            // Any nonzero filterType is used as the layout unchanged: for example, 2 gives a
            // layout of 2.
            activity.notebookLayout = filterType;
        }
        activity.firstLoad = true;
        activity.groupDay.setVisibility(View.GONE);
        activity.groupWeek.setVisibility(View.GONE);
        activity.groupMonth.setVisibility(View.GONE);
        activity.groupYear.setVisibility(View.GONE);
        activity.tvDiaryName.setText(notebookName);
        // Every field, firstLoad included, is set before observeData, so the reload sees the new
        // notebook.
        activity.observeData();
    }

    public DiaryGridSelectListener(DiaryGridActivity diaryGridActivity) {
        this.activity = diaryGridActivity;
    }
}
