package app.ui.sale;

import app.ui.dialog.ActionSheetDialog;

import com.rallarex.peltavik.ui.activity.JointSaleActivity;

/**
 * Maps the three sheet choices onto shareInvite flag pairs: confirm (true, false), option (false,
 * false), cancel (true, true).
 */
public class SaleListener implements ActionSheetDialog.ActionSheetListener {
    public final JointSaleActivity activity;

    public SaleListener(JointSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        JointSaleActivity.shareInvite(activity, true, false);
    }

    @Override
    public void onOption() {
        JointSaleActivity.shareInvite(activity, false, false);
    }

    @Override
    public void onCancel() {
        JointSaleActivity.shareInvite(activity, true, true);
    }
}
