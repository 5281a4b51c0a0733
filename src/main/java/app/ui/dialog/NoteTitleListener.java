/*
 * When a label is picked, stores its type in the FilterDialog and in AppPrefs along with its name,
 * shows the name in weatherView and recolors the title.
 */
package app.ui.dialog;

import app.diary.core.AppPrefs;

public final class NoteTitleListener implements LabelDialog.LabelPickListener {
    public final FilterDialog editor;

    public NoteTitleListener(FilterDialog activity) {
        this.editor = activity;
    }

    @Override
    public final void onLabelSelected(String type, String name, int id) {
        editor.labelText = type;
        AppPrefs.setFilterLabel(type);
        AppPrefs.setFilterLabelName(name);
        editor.weatherView.setText(name);
        editor.setTitleColor(2131099756);
    }
}
