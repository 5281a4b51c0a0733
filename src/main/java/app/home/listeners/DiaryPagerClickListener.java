/*
 * Captures one page's values when built. On click, it hands only the position and date to
 * JumpActivityTool.startShareActivity, using the activity reached through the adapter's
 * remarkClickListener.
 */
package app.home.listeners;

import app.diary.home.task.DiaryPagerCallback;

import android.view.View;

import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryPagerAdapter;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * Opens the share screen for one diary page, identified by its position and date.
 */
public final class DiaryPagerClickListener implements View.OnClickListener {
    public final DiaryPagerAdapter adapter;
    public final int position;
    public final String uuid;
    public final String title;
    public final String content;
    public final String date;

    public DiaryPagerClickListener(DiaryPagerAdapter adapter, int position, String uuid,
                                   String title, String content, String date) {
        this.adapter = adapter;
        this.position = position;
        this.uuid = uuid;
        this.title = title;
        this.content = content;
        this.date = date;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while remarkClickListener is null. When set, it must be a
        // DiaryPagerCallback or the cast throws, and its diaryFragment supplies the activity that
        // starts the screen.
        if (adapter.remarkClickListener != null) {
            JumpActivityTool.startShareActivity(((DiaryPagerCallback) adapter.remarkClickListener).diaryFragment.activity,
                position, date);
        }
    }
}
