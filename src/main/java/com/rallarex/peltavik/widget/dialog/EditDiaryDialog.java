/*
 * Offers two actions in a short bottom menu: create a notebook, or open the notebook management
 * dialog. Position 0 starts notebook creation with an empty id and closes the menu. Position 1
 * shows a lazily created DiarySettingDialog. When that dialog is dismissed, its isRefreshHomeDairy
 * flag is copied into isRefresh and this menu closes too, so the caller can read isRefresh from
 * its own dismiss listener.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.tool.JumpActivityTool;

import java.util.ArrayList;
import java.util.List;

public class EditDiaryDialog extends TextBottomDialog {

    private DiarySettingDialog diarySettingDialog;
    /**
     * Holds the last value of DiarySettingDialog.isRefreshHomeDairy. It is valid only after the
     * management dialog has been dismissed at least once.
     */
    public boolean isRefresh;

    public EditDiaryDialog(Activity context) {
        super(context);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.23;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        List<DialogTextModel> datas = new ArrayList<>();
        // The list order fixes the positions that initClick checks: index 0 is "new" and index 1
        // is "manage".
        datas.add(new DialogTextModel(R.drawable.ic_diary_new, mContext.getString(R.string.new_diary), "", false));
        datas.add(new DialogTextModel(R.drawable.ic_diary_manage, mContext.getString(R.string.manage_diary), "", false));
        return datas;
    }

    @Override
    protected void initClick(DialogTextModel dialogTextModel, int position) {
        if (position == 0) {
            // Passes an empty id, where DiarySettingDialog's add button passes null for the same
            // screen.
            JumpActivityTool.startCreateNoteBookActivity(mContext, "");
            dismiss();
        } else {
            if (diarySettingDialog == null) {
                diarySettingDialog = new DiarySettingDialog(mContext);

                // The listener is attached once, when the dialog is created. Every later dismiss
                // of the reused dialog also closes this menu and updates isRefresh.
                diarySettingDialog.setOnDismissListener(dialogInterface -> {
                    isRefresh = diarySettingDialog.isRefreshHomeDairy;
                    dismiss();
                });
            }
            diarySettingDialog.show();
        }
    }
}
