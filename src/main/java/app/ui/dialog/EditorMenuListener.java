/*
 * Stores a FilterDialog for use as a YearPickerDialog.PickListener and overrides no methods.
 */
package app.ui.dialog;

public final class EditorMenuListener implements YearPickerDialog.PickListener {

    public final FilterDialog editor;

    public EditorMenuListener(FilterDialog activity) {
        this.editor = activity;
    }
}
