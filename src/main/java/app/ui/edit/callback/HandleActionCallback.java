/*
 * Confirm-dialog listener that holds the position, text and time needed to create a note. The
 * fragment's handleNoteCreation runs only when the user confirms.
 */
package app.ui.edit.callback;

import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public class HandleActionCallback implements DeleteConfirmDialog.OnDeleteConfirmListener {

        public final BaseSwitchFragment fragment;

        public final int position;

        public final String text;

        public final long time;

        public HandleActionCallback(BaseSwitchFragment fragment, int position, String text, long time) {
            this.fragment = fragment;
            this.position = position;
            this.text = text;
            this.time = time;
        }

        @Override
        public void onPositive() {
            // The stored text goes where NoteCheckRunnable passes a note uuid.
            fragment.handleNoteCreation(position, text, time);
        }

        @Override
        public void onNegative() {

        }

    }
