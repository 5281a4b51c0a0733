package app.diary.edit.callbacks;

import android.view.View;

import app.diary.core.AppPrefs;
import app.ui.dialog.NotebookSelectDialog2;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;

/**
 * Applies the notebook and filter chosen in the dialog, then reloads the diary list.
 */
public final class DiaryGridSelectListener implements NotebookSelectDialog2.FilterChangedListener {
    public final DiaryGridActivity activity;

    @Override
    public final void onFilterChanged(String notebookUuid, String notebookName, String notebookInfo, int i, int filterType) {
        activity.notebookUuid = notebookUuid;
        activity.notebookInfo = notebookInfo;
        activity.notebookName = notebookName;
        // 0 means no choice was made, so the default is used
        if (filterType == 0) {
            activity.filterType = AppPrefs.getDefaultFilterType();
        } else {
            activity.filterType = filterType;
        }
        activity.filterApplied = true;
        // All four period groups are hidden before the list is refreshed.
        activity.groupDay.setVisibility(View.GONE);
        activity.groupWeek.setVisibility(View.GONE);
        activity.groupMonth.setVisibility(View.GONE);
        activity.groupYear.setVisibility(View.GONE);
        activity.tvDiaryName.setText(notebookName);
        activity.refreshDiaryList();
    }

    public DiaryGridSelectListener(DiaryGridActivity diaryGridActivity) {
        this.activity = diaryGridActivity;
    }
}
