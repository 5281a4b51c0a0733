/*
 * Stores a FilterDialog for use as a MoodSelectDialog.OnMoodSelectedListener and overrides no
 * methods.
 */
package app.ui.dialog;

public final class EditorStateListener implements MoodSelectDialog.OnMoodSelectedListener {
    public final FilterDialog editor;

    public EditorStateListener(FilterDialog activity) {
        this.editor = activity;
    }
}
