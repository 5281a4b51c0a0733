/*
 * Handles a tap on a week cell by handing the tapped WeekModel to a DiaryWeekLoader, which runs on
 * the shared CPU executor from ThreadPoolManager so the click handler returns at once.
 */
package app.diary.home.task;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.ThreadPoolManager;

import com.rallarex.peltavik.model.WeekModel;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class DiaryWeekClickListener implements BaseAdapter.ItemClickListener {
    public final DiaryFragment fragment;

    public DiaryWeekClickListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object item,
                                  int position) {
        // The item must be a WeekModel; any other type throws ClassCastException here.
        WeekModel weekModel = (WeekModel) item;
        ThreadPoolManager.getInstance().cpuExecutor.execute(new DiaryWeekLoader(fragment, weekModel));
    }
}
