/*
 * Binds one grid pager page on the UI thread once its child entries are loaded. It sets the mood
 * image, label and subtitle. When the item list is present, it also tags the item view with the
 * note, stores the list on the note and builds header titles from the note's time type. Finally it
 * rebuilds the child RecyclerView as a grid with note_layout columns, one fresh GridDecoration and
 * a new GridDiaryAdapter that carries the titles and click listeners.
 */
package app.detail.actions.pager;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;


import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.widget.decoration.GridDecoration;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import com.rallarex.peltavik.tool.GlideTool;
import app.common.text.util.StringUtils;

/**
 * 网格 pager 绑定 UI：设置表情、标签、笔记本名，并按时间类型生成标题后装配网格列表。
 */
public final class PagerBindTask implements Runnable {
    public final DetailGridPagerAdapter adapter;
    public final String text;
    public final DetailGridPagerAdapter.Holder holder;
    public final String label;
    public final String subtitle;
    public final List items;
    public final NoteModel note;

    public PagerBindTask(DetailGridPagerAdapter adapter, String text, DetailGridPagerAdapter.Holder holder,
                         String label, String subtitle, List items, NoteModel note) {
        this.adapter = adapter;
        this.text = text;
        this.holder = holder;
        this.label = label;
        this.subtitle = subtitle;
        this.items = items;
        this.note = note;
    }

    @Override
    public final void run() {
        String label = this.label;
        Objects.requireNonNull(adapter);
        // An empty mood text shows the fixed resource image; otherwise Glide loads the mood into
        // the same view.
        if (TextUtils.isEmpty(text)) {
            holder.expandImage.setImageResource(2131231319);
        } else {
            GlideTool.loadMood(adapter.context, text, holder.expandImage);
        }
        TextView labelView;
        // The label view is selected only when a label exists, and a null or empty label is set as
        // an empty string.
        if (!TextUtils.isEmpty(label)) {
            holder.actionText.setSelected(true);
            labelView = holder.actionText;
        } else {
            holder.actionText.setSelected(false);
            labelView = holder.actionText;
            label = "";
        }
        labelView.setText(label);
        holder.titleText.setText(subtitle);
        // Everything below runs only with a list, so a null list leaves the previous grid and tag
        // in place.
        if (items != null) {
            holder.itemView.setTag(note);
            note.setList(items);
            int timeType = note.getTime_type();
            String day = note.getDay();
            String[] titles;
            if (timeType == 1) {
                // 日：日期、星期、年月
                titles = new String[3];
                // A day note (type 1) holds a yyyy-MM-dd string, which is parsed to millis before
                // the calendar fields are read.
                long time = DateHelper.getInstance().parseMillis(day, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so one is added; for example, a stored month 2
                // becomes 3.
                int month = calendar.get(Calendar.MONTH) + 1;
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                Calendar weekCalendar = Calendar.getInstance();
                int firstDay = StringUtils.weekStart(weekCalendar, time);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so weekday is 0 to 6 counted from Sunday.
                int weekday = weekCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                String[] weekNames = adapter.context.getResources().getStringArray(2130903065);
                // With firstDay 1, weekday indexes the name array directly. With firstDay 2 the
                // index moves forward one and 6 wraps to 0; otherwise it moves back one and 0
                // wraps to 6. For example, weekday 3 gives index 3, 4 or 2 in these three cases.
                String weekName = firstDay == 1 ? weekNames[weekday]
                        : firstDay == 2 ? weekNames[weekday == 6 ? 0 : weekday + 1] : weekNames[weekday != 0 ? weekday - 1 : 6];
                titles[0] = String.valueOf(dayOfMonth);
                titles[1] = weekName;
                titles[2] = StringUtils.concat(year, "\u5e74", month, "\u6708");
            } else if (timeType == 2) {
                // 周：周数、起止日期、原始值
                titles = new String[3];
                // A week note (type 2) holds a year and a week number joined by W. A value without
                // W or with non-numeric parts makes the indexing or parseInt throw.
                String[] parts = day.split("W");
                String year = parts[0];
                String week = parts[1];
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
                // The calendar gets the user's week start both as its first day of week and as the
                // chosen day, so it lands on the first day of that week.
                calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                // start is formatted before the calendar is handed to StringUtils.lastOf for end.
                String start = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                String end = StringUtils.lastOf(7, calendar, Calendar.DAY_OF_MONTH).formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                titles[0] = StringUtils.concat(week, "\u5468");
                titles[1] = StringUtils.concat(start, "-", end);
                titles[2] = day;
            } else if (timeType == 3) {
                // 月：月份与年份
                String[] parts = day.split("-");
                String year = parts[0];
                // A month note (type 3) holds year and month split on a hyphen. The month is
                // parsed to an int, so "05" becomes 5. The text "5<suffix> <year>" is split on its
                // space into two titles, month first and year second.
                titles = (Integer.parseInt(parts[1]) + "\u6708 " + year).split(" ");
            } else if (timeType == 4) {
                // Type 4 keeps the raw day value as its only title; any other type leaves titles
                // null.
                titles = new String[]{day};
            } else {
                titles = null;
            }
            RecyclerView recyclerView = holder.childRecycler;
            recyclerView.getAdapter();
            int noteLayout = note.getNote_layout();
            // A new GridLayoutManager is set on every bind, with note_layout as its column count,
            // since a holder's RecyclerView can be bound again for another note.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), noteLayout));
            // Existing GridDecoration instances are removed from the end, so each removal leaves
            // the indexes still to be checked unchanged. Exactly one is added afterwards; without
            // the removal, each rebind would stack another spacing.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof GridDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            recyclerView.addItemDecoration(new GridDecoration(adapter.context, 0.5F, false));
            // A new adapter is made for each bind. selectedPosition carries the time type and tags
            // carries the titles, which GridItemClickListener reads back for week notes.
            GridDiaryAdapter gridAdapter = new GridDiaryAdapter(adapter.context, items, note.getNote_layout());
            gridAdapter.selectedPosition = timeType;
            gridAdapter.tags = titles;
            recyclerView.setAdapter(gridAdapter);
            // The item listener gets this grid adapter itself so it can read those tags at click
            // time.
            gridAdapter.setOnItemClickListener(new GridItemClickListener(adapter, gridAdapter));
            gridAdapter.setOnPagerDetailItemClickListener(new PagerDetailClickListener(adapter));
        }
    }
}
