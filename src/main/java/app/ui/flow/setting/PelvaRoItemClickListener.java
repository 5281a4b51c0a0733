package app.ui.flow.setting;

import app.diary.core.ImageLoader;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.PelvaRoActivity;

/** 管理日志项点击监听器 */
public final class PelvaRoItemClickListener implements a.b.a.a.a.o.d_2 {
    public final PelvaRoActivity activity;

    public PelvaRoItemClickListener(PelvaRoActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses diaryAdapter rather than the adapter argument, so position must index diaryAdapter's
     * list. The uuid of the clicked notebook picks what is edited.
     */
    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        PelvaRoActivity activity1 = activity;
        ImageLoader.jumpToEdit(activity1, activity1.diaryAdapter.a_5.get(position).getNotebook_uuid());
    }
}
