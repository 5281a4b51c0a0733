/*
 * Keeps a ShareNoteDialog as a SaveCallback; the body only stores that dialog.
 */
package app.ui.dialog;

import app.diary.core.SaveCallback;

public final class DialogCloseListener implements SaveCallback {

    public final ShareNoteDialog dialog;

    public DialogCloseListener(ShareNoteDialog dialog) {
        this.dialog = dialog;
    }
}
