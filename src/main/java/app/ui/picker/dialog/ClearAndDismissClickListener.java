package app.ui.picker.dialog;

import android.view.View;

import com.rallarex.peltavik.ui.setting.PTPActivity;
import com.rallarex.peltavik.ui.setting.PTPActivity$InputListener;

public class ClearAndDismissClickListener implements View.OnClickListener {
    public final InputDialog dialog;

    public ClearAndDismissClickListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View view) {
        // Hands an empty text to the owning activity.
        PTPActivity activity = ((PTPActivity$InputListener) dialog.itemClickListener).this$0;
        activity.inputText = "";
        if (activity.needConfirm) {
            activity.confirmDialog.show();
        } else {
            activity.submitInput();
        }
        dialog.dismiss();
    }
}
