package com.rallarex.peltavik.ui.home.fragment.adapter;

import a.i.a.b_2;
import a.i.a.g_2;
import a.i.a.k_2;
import app.note.repo.NoteRepository2;
import app.diary.core.ThreadPoolManager;
import app.diary.core.DateHelper;
import app.diary.home.task.CalendarItemListener;
import app.home.listeners.CalendarRefreshTask;
import app.home.listeners.CalendarDayClickListener;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.haibin.calendarview.YearViewPager;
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
    public final Map<String, b_2> schemes = new HashMap<>();
    public b_2 selectedDate;
    public NoteRepository2 dbHelper;


    public CalendarAdapter(Context context, List<CalendarModel> days) {
        super(context, days);
        dbHelper = new NoteRepository2(context);
    }

    /**
     * 创建日期项的 ViewHolder 对象
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Only view types 1 (month header) and 2 (day calendar) are built. getType must return one
        // of them, because any other value yields a null holder from a NonNull method.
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
        holder.itemView.setTag(dateItem);
        if (holder instanceof MonthHolder) {
            MonthHolder monthHolder = (MonthHolder) holder;
            int month = dateItem.getMonth();
            String[] months = context.getResources().getStringArray(R.array.months);
            // Month is 1-based, so 1 to 12 index the months array at 0 to 11. Any other value
            // throws.
            String monthName = months[month - 1];
            monthHolder.monthNameView.setText(monthName);
            monthHolder.countView.setText(context.getString(R.string.insert_month_text, month));
            monthHolder.countView.setOnClickListener(new CalendarDayClickListener(CalendarAdapter.this, dateItem));
        } else if (holder instanceof DayHolder) {
            DayHolder dayHolder = (DayHolder) holder;

            int year = dateItem.getYear();
            int month = dateItem.getMonth();
            int day = dateItem.getDay();
            CalendarView calendarView = dayHolder.calendarView;
            // 将日历的可选范围限定为当月 1 日到 day
            b_2 minDate = new b_2();
            minDate.setYear(year);
            minDate.setMonth(month);
            minDate.setDay(1);
            b_2 maxDate = new b_2();
            maxDate.setYear(year);
            maxDate.setMonth(month);
            maxDate.setDay(day);
            // The calendar is reconfigured only when day 1 of the month does not come after
            // maxDate.
            if (minDate.compareTo(maxDate) <= 0) {
                k_2 delegate = calendarView.a_5;
                delegate.U = year;
                delegate.W = month;
                delegate.Y = 1;
                delegate.V = year;
                delegate.X = month;
                delegate.Z = day;
                if (day == -1) {
                    delegate.Z = a.c.a.b_2.r(year, month);
                }
                // This is a month count measured from the U/W pair. For example, f0 in month 3 of
                // year Y+1 with U = Y and W = 11 gives 12 + 3 - 11 = 4.
                int monthOffset = (delegate.f0.getYear() - delegate.U) * 12;
                delegate.j0 = delegate.f0.getMonth() + monthOffset - delegate.W;
                calendarView.c.a();
                calendarView.e.a();
                calendarView.b.a();
                // 选中日期不在范围内时改为范围内的第一天
                if (!calendarView.d(calendarView.a_5.w0)) {
                    k_2 rangeDelegate = calendarView.a_5;
                    rangeDelegate.w0 = rangeDelegate.d();
                    calendarView.a_5.g();
                    k_2 indexDelegate = calendarView.a_5;
                    indexDelegate.x0 = indexDelegate.w0;
                }
                // 刷新周视图
                WeekViewPager weekPager = calendarView.c;
                weekPager.a_5 = true;
                weekPager.a();
                weekPager.a_5 = false;
                // Selection and listener callbacks are replayed only for a visible pager. A hidden
                // pager is only rebuilt through a().
                if (weekPager.getVisibility() == View.VISIBLE) {
                    weekPager.e = true;
                    b_2 selected = weekPager.c.w0;
                    weekPager.c(selected, false);
                    CalendarView.f_2 innerListener = weekPager.c.q0;
                    if (innerListener != null) {
                        ((g_2) innerListener).b(selected, false);
                    }
                    CalendarView.e_2 selectListener = weekPager.c.m0;
                    if (selectListener != null) {
                        selectListener.C(selected, false);
                    }
                    a.c.a.b_2.O(selected, weekPager.c.b);
                    weekPager.d.l();
                }
                // 刷新月视图
                MonthViewPager monthPager = calendarView.b;
                monthPager.a_5 = true;
                monthPager.a();
                monthPager.a_5 = false;
                if (monthPager.getVisibility() == View.VISIBLE) {
                    monthPager.j = false;
                    b_2 selected = monthPager.c.w0;
                    int selectedOffset = (selected.getYear() - monthPager.c.U) * 12;
                    // This uses the same formula as monthOffset and gives the page of the selected
                    // month, for example 4 in the case above. The month view is then looked up
                    // with that position as its tag.
                    int pagerPosition = selected.getMonth() + selectedOffset - monthPager.c.W;
                    monthPager.setCurrentItem(pagerPosition, false);
                    Log.e("mSelectedCalendar", selected.toString() + " position:" + pagerPosition + " mHeight:" + monthPager.f);
                    Log.e("measuredHeight", monthPager.getMeasuredHeight() + " mCurrentViewHeight:" + monthPager.f);
                    k_2 monthDelegate = monthPager.c;
                    monthPager.b(monthDelegate.U, monthDelegate.W);
                    BaseMonthView monthView = (BaseMonthView) monthPager.findViewWithTag(pagerPosition);
                    if (monthView != null) {
                        monthView.setSelectedCalendar(monthPager.c.x0);
                        Log.e("mIndexCalendar", "" + monthPager.c.x0);
                        monthView.invalidate();
                        CalendarLayout parentLayout = monthPager.g;
                        if (parentLayout != null) {
                            monthView.h(monthPager.c.x0);
                            parentLayout.k();
                        }
                    }
                    if (monthPager.g != null) {
                        a.c.a.b_2.O(selected, monthPager.c.b);
                        monthPager.g.l();
                    }
                    CalendarView.f_2 innerListener = monthPager.c.q0;
                    if (innerListener != null) {
                        ((g_2) innerListener).a(selected, false);
                    }
                    CalendarView.e_2 selectListener = monthPager.c.m0;
                    if (selectListener != null) {
                        selectListener.C(selected, false);
                    }
                    monthPager.d();
                }
                // 刷新年视图
                YearViewPager yearPager = calendarView.e;
                yearPager.b = true;
                yearPager.a();
                yearPager.b = false;
            }
            // Holders are recycled, so the listener is replaced on every bind. Only user clicks
            // (isClick true) open a day.
            dayHolder.calendarView.setOnCalendarSelectListener(new CalendarView.e_2() {
                @Override
                public void C(b_2 calendar, boolean isClick) {
                    if (isClick) {
                        if (clickListener != null) {
                            // clickListener must be a CalendarItemListener, or the cast fails. The
                            // last argument to selectDate is 1 here and 2 in the week callback.
                            CalendarItemListener itemListener = (CalendarItemListener) clickListener;
                            String dateKey = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                            String title = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月dd日");
                            CalendarFragment.selectDate(itemListener.fragment, dateKey, title, 1);
                        }
                    }
                }

                @Override
                public void q(b_2 calendar, int weekIndex) {
                    if (clickListener != null) {
                        CalendarItemListener itemListener = (CalendarItemListener) clickListener;
                        calendar.toString();
                        String[] weekKeys = new String[2];
                        // 计算所在周的最后一天
                        Calendar weekEnd = Calendar.getInstance();
                        weekEnd.setTimeInMillis(calendar.getTimeInMillis());
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this moves to the
                        // Saturday of the same week. A Wednesday (4) gains 3 days, and a Saturday
                        // gains none.
                        weekEnd.add(Calendar.DAY_OF_WEEK, 7 - weekEnd.get(Calendar.DAY_OF_WEEK));
                        String weekEndDate = DateHelper.getInstance().formatMillis(weekEnd.getTimeInMillis(), "yyyy-MM-dd");
                        // Week numbers below 10 are zero-padded: week 5 gives "<year>W05" and week
                        // 12 gives "<year>W12".
                        if (weekIndex < 10) {
                            weekKeys[0] = calendar.getYear() + "W0" + weekIndex;
                        } else {
                            weekKeys[0] = calendar.getYear() + "W" + weekIndex;
                        }
                        weekKeys[1] = weekEndDate + "W";
                        String weekKey = weekKeys[0];
                        String title = itemListener.fragment.getString(R.string.week_title, weekIndex, calendar.getYear());
                        CalendarFragment.selectDate(itemListener.fragment, weekKey, title, 2);
                    }
                }

                @Override
                public void k(b_2 calendar) {

                }
            });
            // The stored schemes are applied at once only when the item asks for it and
            // diaryLoaded is false. Otherwise CalendarRefreshTask loads the day on the CPU
            // executor, so the view updates later.
            if (dateItem.isLoadDiarySQL() && !diaryLoaded) {
                dayHolder.calendarView.getmDelegate().f();
                dayHolder.calendarView.setSchemeDate(schemes);
            } else {
                ThreadPoolManager.getInstance().cpuExecutor.execute(new CalendarRefreshTask(CalendarAdapter.this, year, month, day, dateItem, dayHolder));
            }


        }
    }

    public boolean diaryLoaded;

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
