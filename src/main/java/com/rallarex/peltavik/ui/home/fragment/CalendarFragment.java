/*
 * Shows a vertical calendar list and routes its loading work to background threads. initView must
 * run first: it sets the layout manager, a sticky header decoration, and scroll and touch
 * listeners that are given this fragment. initData then queues BuildCalendarRunnable, and
 * runOnWorker queues notebook loads. Showing the fragment again calls resetCalendar to refresh the
 * adapter. scrollToItem picks a smooth-scroll strategy and records a pending target when the item
 * is beyond the visible rows.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.note.repo.NoteQueryRepository;
import app.diary.home.task.BuildCalendarRunnable;
import app.diary.home.task.CalendarScrollListener;
import app.diary.home.task.CalendarTouchListener;
import app.diary.home.task.LoadNoteBookRunnable;
import app.diary.core.ThreadPoolManager;
import app.ui.dialog.NotebookDialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.adapter.CalendarAdapter;
import com.rallarex.peltavik.widget.decoration.CalendarStickyDecoration;

import java.util.ArrayList;
import com.rallarex.peltavik.tool.DensityTool;

public class CalendarFragment extends BaseFragment {

    /**
     * Used as the child index of the first visible row in scrollToItem.
     */
    public static final int NONE = 0;
    // 记录是否需要继续滚动，在 scrollToItem 中设置
    public int pendingScrollPosition; // 待滚动的目标位置
    public boolean scrollPending;    // 标志是否需要继续滚动
    public CalendarAdapter calendarAdapter;
    public int cachedTopOffset;
    public NotebookDialog calendarModel;

    public CalendarStickyDecoration stickyDecoration;
    @BindView(R.id.rv_calendar)
    public RecyclerView rvCalendar;

    public NoteQueryRepository dataHelper;

    @Override
    public void initView(View rootView) {

        dataHelper = new NoteQueryRepository(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        //初始化日历列表
        rvCalendar.setLayoutManager(linearLayoutManager);
        stickyDecoration = new CalendarStickyDecoration(getContext());
        rvCalendar.addItemDecoration(stickyDecoration);

        // 40 dp and 56 dp converted to pixels. They are passed to the touch listener in the order
        // dayY, dayX.
        int dayX = DensityTool.dip2px(getContext(), 40);
        int dayY = DensityTool.dip2px(getContext(), 56);

        rvCalendar.addOnScrollListener(new CalendarScrollListener(this));
        rvCalendar.addOnItemTouchListener(new CalendarTouchListener(this, dayY, dayX));


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetCalendar();
        }
    }

    /**
     * Does nothing while calendarAdapter is null, because nothing in this class assigns it.
     */
    public void resetCalendar() {

        if (calendarAdapter != null) {
            calendarAdapter.diaryLoaded = true;
            if (calendarAdapter.schemes.size() > 0) {
                calendarAdapter.schemes.clear();
            }
            calendarAdapter.notifyDataSetChanged();
            // The decoration is swapped only if one is attached. The new instance starts without
            // any state the old one held.
            if (rvCalendar.getItemDecorationCount() > 0) {
                rvCalendar.removeItemDecoration(stickyDecoration);
                stickyDecoration = new CalendarStickyDecoration(getContext());
                rvCalendar.addItemDecoration(stickyDecoration);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void initData() {
        ArrayList dateModels = new ArrayList<>();
        // The list starts empty, and the runnable receives it together with the fragment.
        ThreadPoolManager.getInstance().executor.execute(new BuildCalendarRunnable(CalendarFragment.this, 2079, dateModels));
    }

    public static void runOnWorker(CalendarFragment fragment, String message, String type, int index) {
        ThreadPoolManager.getInstance().executor.execute(new LoadNoteBookRunnable(fragment,index, message, type));
    }

    public final void scrollToItem(RecyclerView view, int pos) {
        // Both ends come from attached children, so they are layout positions of the rows now on
        // screen.
        int firstVisPos = view.getChildLayoutPosition(view.getChildAt(NONE));
        int lastVisPos = view.getChildLayoutPosition(view.getChildAt(view.getChildCount() - 1));
        if (pos < firstVisPos) {          //  向上滚动
            view.smoothScrollToPosition(pos);
        } else if (pos <= lastVisPos) {  //  向下滚动
            // Example: rows 10 to 15 are visible and pos is 12. index is 2, and scrolling by that
            // child's top brings row 12 to the top edge.
            int index = pos - firstVisPos;
            if (0 <= index && index < view.getChildCount())
                view.smoothScrollBy(0, view.getChildAt(index).getTop());
        } else {
            // For a target below the last visible row, the position scroll stops once the row is
            // in view, not at the top. The target and flag are stored for a later correction.
            view.smoothScrollToPosition(pos);
            pendingScrollPosition = pos;
            scrollPending = true;
        }
    }
}
