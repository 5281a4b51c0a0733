/*
 * Confirm-dialog listener that keeps the position, text and time captured when the dialog was
 * built, so the fragment can copy the note once the user agrees.
 */
package app.ui.edit.callback;

import app.ui.dialog.DeleteConfirmDialog.OnDeleteConfirmListener;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public class DelayedActionCallback implements OnDeleteConfirmListener {

        public final BaseSwitchFragment fragment;

        public final int position;

        public final String text;

        public final long time;

        public DelayedActionCallback(BaseSwitchFragment fragment, int position, String text, long time) {
            this.fragment = fragment;
            this.position = position;
            this.text = text;
            this.time = time;
        }

        @Override
        public void onPositive() {
            fragment.copyNote(position, text, time);
        }

        /**
         * Cancelling does nothing, so no copy is made and the fragment stays as it was.
         */
        @Override
        public void onNegative() {

        }

    }
