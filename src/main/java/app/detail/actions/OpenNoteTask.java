package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

/**
 * 检查目标日期是否已有笔记：已有则弹出确认，否则直接转移到该日期。
 */
public final class OpenNoteTask implements Runnable {
    public final DetailListFragment fragment;
    public final String uuid;
    public final String date;
    public final long time;
    public final String title;

    public OpenNoteTask(DetailListFragment fragment, String uuid, String date, long time, String title) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.date = date;
        this.time = time;
        this.title = title;
    }

    /**
     * Runs on a worker thread for the database query. The confirmation goes to the UI thread,
     * while copyToNotebook is called on this thread.
     */
    @Override
    public final void run() {
        if (fragment.dataRepository.findNote(uuid, date) != null) {
            fragment.diaryActivity.runOnUiThread(new ListOverwriteTask(fragment, date, time, title));
        } else {
            fragment.copyToNotebook(date, time);
        }
    }
}
