/*
 * Opens the diary detail screen for a tapped memory-timeline note. When the fragment's summary
 * text is empty, it opens with the fixed arguments 2 and 1 and only the note id. Otherwise it
 * derives date bounds from the note's day string according to its time_type, 2 for a week and 3
 * for a month, and passes them with the note id.
 */
package app.diary.home.task;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;

import java.util.Calendar;
import com.rallarex.peltavik.tool.JumpActivityTool;

public final class MemoryNoteClickListener implements OnItemClickListener {
    public final MemoryV2Fragment fragment;

    @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The note is read from the fragment's timeline adapter by position, not from the adapter
        // argument, so both must hold the same list.
        NoteModel m = fragment.timelineAdapter.getData().get(position);
        String summary = fragment.summaryText.getText().toString();
        boolean emptySummary = TextUtils.isEmpty(summary);

        if (emptySummary) {
            JumpActivityTool.startDiaryDetailActivity(fragment.getActivity(), 2, 1,
                    "", "", m.getNote_uuid());
        } else {
            int timeType = m.getTime_type();
            String day = m.getDay();
            // For any time_type other than 2 or 3, all four bound strings stay empty when passed
            // on.
            String startWeekStr = "", endWeekStr = "", weekStartStr = "", weekEndStr = "";
            Calendar c = Calendar.getInstance();

            if (timeType == 2) {
                // A week day string splits on W into year and week number. For example, "2023W05"
                // gives parts "2023" and "05", which parse to 2023 and 5.
                String[] parts = day.split("W");
                // The preferred first weekday is set before WEEK_OF_YEAR so week numbering follows
                // it. Setting DAY_OF_WEEK to that same weekday then lands on the week's first day.
                c.setFirstDayOfWeek(AppPrefs.getWeekStart());
                c.set(Calendar.YEAR, Integer.parseInt(parts[0]));
                c.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(parts[1]));
                c.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                weekStartStr = DateHelper.getInstance().formatMillis(c.getTimeInMillis(), "yyyy-MM-dd");
                // Six days after the first day gives the week's last day. A week starting on a
                // Monday ends on the following Sunday.
                c = DateHelper.getInstance().addDaysCalendar(c.getTimeInMillis(), 6);
                weekEndStr = DateHelper.getInstance().formatMillis(c.getTimeInMillis(), "yyyy-MM-dd");
            } else if (timeType == 3) {
                // A month day string splits on '-'. For example, "2023-03" gives year 2023 and
                // month 3, stored as Calendar.MONTH 2 because java.util.Calendar months start at
                // 0.
                String[] parts = day.split("-");
                String yearStr = parts[0];
                String monthStr = parts[1];
                c.set(Calendar.YEAR, Integer.parseInt(yearStr));
                c.set(Calendar.MONTH, Integer.parseInt(monthStr) - 1);
                c.set(Calendar.DAY_OF_MONTH, 1);
                // setFirstDayOfWeek comes before the first get, so the WEEK_OF_YEAR values read
                // below are computed with the preferred week start.
                c.setFirstDayOfWeek(AppPrefs.getWeekStart());
                int startWeek = c.get(Calendar.WEEK_OF_YEAR);
                String startDate = DateHelper.getInstance().formatMillis(c.getTimeInMillis(), "yyyy-MM-dd");
                // getActualMaximum gives the month's real length, for example 31 for March or 29
                // for February 2024. The end week number and end date therefore come from the
                // month's last day.
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                int endWeek = c.get(Calendar.WEEK_OF_YEAR);
                String endDate = DateHelper.getInstance().formatMillis(c.getTimeInMillis(), "yyyy-MM-dd");
                // Only the month case fills the start and end week numbers; the week case leaves
                // them empty.
                startWeekStr = String.valueOf(startWeek);
                endWeekStr = String.valueOf(endWeek);
                weekStartStr = String.valueOf(startDate);
                weekEndStr = String.valueOf(endDate);
            }

            JumpActivityTool.startDiaryDetailActivity(fragment.getActivity(),
                    timeType, day, startWeekStr, endWeekStr, weekStartStr, weekEndStr,
                    m.getNote_uuid());
        }
    }

    public MemoryNoteClickListener(MemoryV2Fragment fragment) {
        this.fragment = fragment;
    }
}
