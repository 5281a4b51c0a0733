/*
 * Supplies a two-item text menu to DialogTextListDialog and acts on the chosen position. Position
 * 0 opens the create-notebook page and closes this menu. Any other position shows a
 * DiarySettingDialog while this menu stays open.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;


import com.rallarex.peltavik.model.DialogTextModel;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class TextOptionDialog extends DialogTextListDialog {
    public DiarySettingDialog tipDialog;
    public boolean tipShown;

    @Override
    public double getHeightRatio() {
        return 0.23;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    public TextOptionDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public List<DialogTextModel> getItems() {
        List<DialogTextModel> list = new ArrayList<>();
        // List order matters: onItemSelected branches on position, so index 0 must remain the
        // create-notebook entry.
        list.add(new DialogTextModel(2131230996, this.activity.getString(2131886260), "", false));
        list.add(new DialogTextModel(2131230988, this.activity.getString(2131886198), "", false));
        return list;
    }

    @Override
    public void onItemSelected(DialogTextModel item, int position) {
        if (position == 0) {
            JumpActivityTool.startCreateNoteBookActivity(this.activity, "");
            this.dismiss();
        } else {
            // The dialog is created once and reused on later taps, so its dismiss listener is
            // attached only once.
            if (this.tipDialog == null) {
                this.tipDialog = new DiarySettingDialog(this.activity);
                this.tipDialog.setOnDismissListener(new SelectorDismissListener(this));
            }
            this.tipDialog.show();
        }
    }
}
