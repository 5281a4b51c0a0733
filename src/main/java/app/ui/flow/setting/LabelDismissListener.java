/*
 * When the sort options dialog closes, reloads the label list only if the dialog's changed flag is
 * set.
 */
package app.ui.flow.setting;

import app.ui.dialog.SortOptionDialog;

import android.content.DialogInterface;

import com.rallarex.peltavik.ui.setting.LabelActivity;

/** 标签分类选项框消失监听器，根据状态标记重新加载标签列表 */
public final class LabelDismissListener implements DialogInterface.OnDismissListener {

    /** 关联的 LabelActivity 实例 */
    public final LabelActivity activity;

    public LabelDismissListener(LabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 获取排序选项对话框对象
        SortOptionDialog sortDialog = activity.optionsDialog;

        // 检查排序对话框是否已发生变化标记
        if (sortDialog.changed) {
            // 如果已发生变化，重置变化标记并调用方法加载标签列表
            sortDialog.changed = false; // 重置变化标记
            // The flag was cleared just before this, so a later dismissal with no new change does
            // not reload again.
            activity.loadLabels(); // 加载标签列表
        }
    }
}
