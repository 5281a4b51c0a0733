/*
 * Drives a calendar list in which each CalendarModel is shown either as a month header (type 1) or
 * as an embedded CalendarView limited to one month up to a given day (type 2). getItemViewType
 * reads the model's type, createItemViewHolder picks the layout from it, and bindItem fills the
 * matching holder. Taps on a date or a week in a day view become keys and titles that are handed
 * to CalendarFragment.runOnWorker through the CalendarItemListener registered as clickListener.
 * Scheme marks either come from the shared schemes map, guarded by diaryLoaded, or a
 * CalendarRefreshTask is queued on the CPU thread pool with that day's data.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.note.repo.NoteQueryRepository;
import app.diary.core.ThreadPoolManager;
import app.diary.core.DateHelper;
import app.diary.home.task.CalendarItemListener;
import app.home.listeners.CalendarRefreshTask;
import app.home.listeners.CalendarDayClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CalendarModel;
import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarAdapter extends BaseAdapter<CalendarModel, RecyclerView.ViewHolder> {


    /**
     * 自定义事件数据
     */
    public final Map<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
    public com.haibin.calendarview.Calendar selectedDate;
    public NoteQueryRepository dbHelper;


    public CalendarAdapter(Context context, List<CalendarModel> days) {
        super(context, days);
        dbHelper = new NoteQueryRepository(context);
    }

    /**
     * 创建日期项的 ViewHolder 对象
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Only types 1 and 2 get a holder; any other type from CalendarModel.getType returns null
        // here, so the list must hold only those two.
        if (viewType == 1) {
            return new MonthHolder(generateView2(R.layout.item_calendar_month, parent));
        } else if (viewType == 2) {
            return new DayHolder(generateView2(R.layout.item_calendar_day, parent));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        CalendarModel obj = items.get(position);
        return obj.getType();
    }

    /**
     * 绑定日期项布局
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        //获取当前显示的日期项对象
        CalendarModel dateItem = items.get(position);
        // The model is stored as the view's tag, so code holding only the view can reach its item.
        holder.itemView.setTag(dateItem);
        if (holder instanceof MonthHolder) {
            MonthHolder monthHolder = (MonthHolder) holder;
            int month = dateItem.getMonth();
            String[] months = context.getResources().getStringArray(R.array.months);
            // The string array is indexed by month minus one, so month must run from 1 up to the
            // array's length; month 3 reads the third name.
            String monthName = months[month - 1];
            monthHolder.monthNameView.setText(monthName);
            monthHolder.countView.setText(context.getString(R.string.insert_month_text, month));
            // The count text takes the month number as its format argument and carries a
            // CalendarDayClickListener bound to this adapter and the month's model.
            monthHolder.countView.setOnClickListener(new CalendarDayClickListener(CalendarAdapter.this, dateItem));
        } else if (holder instanceof DayHolder) {
            DayHolder dayHolder = (DayHolder) holder;

            int year = dateItem.getYear();
            int month = dateItem.getMonth();
            int day = dateItem.getDay();
            CalendarView calendarView = dayHolder.calendarView;
            // 将日历的可选范围限定为当月 1 日到 day
            calendarView.setRange(year, month, 1, year, month, day);
            dayHolder.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                    // Selections reported with isClick false are ignored.
                    if (isClick) {
                        if (clickListener != null) {
                            // clickListener must be a CalendarItemListener, since it is cast to
                            // one. Its calendarFragment receives the day key formatted as
                            // yyyy-MM-dd, a display title, and the argument 1 for a single day.
                            CalendarItemListener itemListener = (CalendarItemListener) clickListener;
                            String dateKey = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                            String title = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月dd日");
                            CalendarFragment.runOnWorker(itemListener.calendarFragment, dateKey, title, 1);
                        }
                    }
                }

                @Override
                public void onWeekSelect(com.haibin.calendarview.Calendar calendar, int weekIndex) {
                    if (clickListener != null) {
                        CalendarItemListener itemListener = (CalendarItemListener) clickListener;
                        calendar.toString();
                        String[] weekKeys = new String[2];
                        // 计算所在周的最后一天
                        Calendar weekEnd = Calendar.getInstance();
                        weekEnd.setTimeInMillis(calendar.getTimeInMillis());
                        // Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so adding 7
                        // minus it moves to that week's Saturday; a Wednesday (4) moves forward 3
                        // days.
                        weekEnd.add(Calendar.DAY_OF_WEEK, 7 - weekEnd.get(Calendar.DAY_OF_WEEK));
                        String weekEndDate = DateHelper.getInstance().formatMillis(weekEnd.getTimeInMillis(), "yyyy-MM-dd");
                        // The week key zero-pads single-digit indexes, so for year Y index 5 gives
                        // YW05 and index 12 gives YW12.
                        if (weekIndex < 10) {
                            weekKeys[0] = calendar.getYear() + "W0" + weekIndex;
                        } else {
                            weekKeys[0] = calendar.getYear() + "W" + weekIndex;
                        }
                        weekKeys[1] = weekEndDate + "W";
                        String weekKey = weekKeys[0];
                        String title = itemListener.calendarFragment.getString(R.string.week_title, weekIndex, calendar.getYear());
                        // Week selections go to the same worker call as days, with the argument 2
                        // and a title built from week_title with the index and year.
                        CalendarFragment.runOnWorker(itemListener.calendarFragment, weekKey, title, 2);
                    }
                }

                @Override
                public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

                }
            });
            // When the model asks for the diary query and diaryLoaded is still false, the delegate
            // is reset and the shared schemes map is applied directly. Every other case queues a
            // CalendarRefreshTask on the CPU executor with the date, the model and the holder.
            if (dateItem.isLoadDiarySQL() && !diaryLoaded) {
                dayHolder.calendarView.getmDelegate().reset();
                dayHolder.calendarView.setSchemeDate(schemes);
            } else {
                ThreadPoolManager.getInstance().cpuExecutor.execute(new CalendarRefreshTask(CalendarAdapter.this, year, month, day, dateItem, dayHolder));
            }


        }
    }

    /**
     * While this is false, models flagged with isLoadDiarySQL use the schemes map instead of a
     * background refresh.
     */
    public boolean diaryLoaded;

    /**
     * Declares no methods; bindItem casts whatever is registered here to CalendarItemListener.
     */
    public interface OnCalendarClickListener {

    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.clickListener = listener;
    }

    public OnCalendarClickListener clickListener;


    public static class MonthHolder extends RecyclerView.ViewHolder {

        public final TextView countView;
        public final TextView monthNameView;

        public MonthHolder(@NonNull View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_write);
            monthNameView = itemView.findViewById(R.id.tv_month);
        }
    }

    public static class DayHolder extends RecyclerView.ViewHolder {

        public final CalendarView calendarView;

        public DayHolder(@NonNull View itemView) {
            super(itemView);
            calendarView = itemView.findViewById(R.id.calendar_view);
        }
    }


}
