/*
 * Opens the same notebook screen as the add button but passes the uuid of the tapped notebook. The
 * row is read from the activity's diary adapter by position, so it reflects the list last set by
 * NotebookListUpdater.
 */
package app.ui.flow.setting;


import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.PelvaRoActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.tool.JumpActivityTool;

/** 管理日志项点击监听器 */
public final class PelvaRoItemClickListener implements OnItemClickListener {
    public final PelvaRoActivity activity;

    public PelvaRoItemClickListener(PelvaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JumpActivityTool.startCreateNoteBookActivity(activity, activity.diaryAdapter.getData().get(position).getNotebook_uuid());
    }
}
