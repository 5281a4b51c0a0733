/*
 * Opens the notebook creation screen with no notebook id, unlike the list item listener, which
 * passes the tapped notebook's id.
 */
package app.ui.flow.setting;


import android.view.View;

import com.rallarex.peltavik.ui.setting.PelvaRoActivity;
import com.rallarex.peltavik.tool.JumpActivityTool;

/** 管理日记点击监听器 */
public final class PelvaRoClickListener implements View.OnClickListener {
    /** 关联的 PelvaRoActivity 实例 */
    public final PelvaRoActivity activity;

    public PelvaRoClickListener(PelvaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JumpActivityTool.startCreateNoteBookActivity(activity, null);
    }
}
