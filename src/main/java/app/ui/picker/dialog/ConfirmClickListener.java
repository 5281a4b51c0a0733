/*
 * Handles confirm: non-empty text becomes the PTPActivity's remark, then its share dialog is shown
 * or its share link opened depending on shareFlag, and the field is cleared and the dialog closed.
 */
package app.ui.picker.dialog;

import android.view.View;
import android.widget.EditText;

import com.rallarex.peltavik.ui.setting.PTPActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final InputDialog dialog;
    public final EditText editText;

    public ConfirmClickListener(InputDialog inputDialog, EditText editText) {
        this.dialog = inputDialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // With empty text the click does nothing and the dialog stays open.
        if (editText.getText().length() > 0) {
            InputDialog.ItemClickListener listener = dialog.itemClickListener;
            // Copied out before the field is cleared below, which also resets the label and icon
            // through ClearIconWatcher.
            String text = editText.getText().toString();
            // The listener is PTPActivity's InputListener; hand the text to its activity.
            PTPActivity activity = ((PTPActivity.InputListener) listener).activity;
            activity.remark = text;
            if (activity.shareFlag) {
                activity.shareDialog.show();
            } else {
                activity.openShareLink();
            }
            editText.setText("");
            dialog.dismiss();
        }
    }
}
