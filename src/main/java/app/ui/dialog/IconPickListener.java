/*
 * Applies a period chosen in a PeriodPickerDialog to a FilterDialog. It stores the value in
 * yearValue, shows the name in resetView, saves both as the filter type in AppPrefs and recolors
 * the filter title.
 */
package app.ui.dialog;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.R;

public final class IconPickListener implements PeriodPickerDialog.PeriodListener {
    public final FilterDialog editor;

    public IconPickListener(FilterDialog editor) {
        this.editor = editor;
    }

    @Override
    public final void onPeriodSelected(int period, String name) {
        editor.yearValue = period;
        editor.resetView.setText(name);
        AppPrefs.setFilterType(period);
        AppPrefs.setFilterTypeName(name);
        editor.setTitleColor(R.color.em_diary_weather_button_default);
    }
}
