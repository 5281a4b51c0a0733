package app.ui.detail;

import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;

public final class DetailBinder implements Runnable {
    public final DiaryDetailActivity activity;

    public DetailBinder(DiaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 给两个视图显示赋值。
        activity.gridFragment.noteList = activity.noteModels;
        // Both fragments get the same list instance, so a change made through one is seen by the
        // other.
        activity.listFragment.noteList = activity.noteModels;
        // The grid view is always the one shown after loading.
        activity.switchFragment(activity.gridFragment);
    }
}
