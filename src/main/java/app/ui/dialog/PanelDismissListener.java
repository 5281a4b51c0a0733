/*
 * When the time dialog closes, copies its pendingName into the filter's dateText and its
 * selectedId into filterName. Only a non-empty filterName is shown in monthText and saved to
 * AppPrefs, as the filter diary name with dateText as its id, and the title is then recolored.
 * Otherwise the copied fields stay, but nothing is shown or saved.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.R;

public final class PanelDismissListener implements DialogInterface.OnDismissListener {
    public final FilterDialog editor;

    public PanelDismissListener(FilterDialog editor) {
        this.editor = editor;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        FilterDialog filterDialog = editor;
        if (filterDialog.timeDialog != null) {
            filterDialog.dateText = filterDialog.timeDialog.pendingName;
            filterDialog.filterName = filterDialog.timeDialog.selectedId;
            if (!TextUtils.isEmpty(filterDialog.filterName)) {
                filterDialog.monthText.setText(filterDialog.filterName);
                AppPrefs.setFilterDiaryId(filterDialog.dateText);
                AppPrefs.setFilterDiaryName(filterDialog.filterName);
                filterDialog.setTitleColor(R.color.em_diary_weather_button_default);
            }
        }
    }
}
