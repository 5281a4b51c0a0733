/*
 * Rebuilds the calendar marks for one day holder. Each note from adapter.dbHelper becomes a
 * calendar-library date, stored in the adapter's shared schemes map under its toString key. The
 * view's delegate is then reset, and CalendarDecorateTask is posted to the view to apply the map
 * on the UI thread.
 */
package app.home.listeners;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.model.CalendarModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.CalendarAdapter;

import java.util.Calendar;
import java.util.List;

public final class CalendarRefreshTask implements Runnable {
    public final CalendarAdapter adapter;
    public final int year;
    public final int month;
    public final int day;
    public final CalendarModel model;
    public final CalendarAdapter.DayHolder holder;

    public CalendarRefreshTask(CalendarAdapter adapter, int year, int month, int day,
                               CalendarModel model, CalendarAdapter.DayHolder holder) {
        this.adapter = adapter;
        this.year = year;
        this.month = month;
        this.day = day;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (month >= 10) {
            String.valueOf(month);
        }
        if (month >= 10) {
            String.valueOf(month);
        }
        List<NoteModel> models = adapter.dbHelper.queryNotes(false);

        for (int i = 0; i < models.size(); i++) {
            NoteModel model1 = models.get(i);
            String day = model1.getDay();
            int timeType = model1.getTime_type();
            com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
            calendarDate.setDate(day);
            // Day notes hold yyyy-MM-dd. For example, "2024-05-17" splits on "-" into year 2024,
            // month 5 and day 17.
            if (timeType == 1) {
                String[] split = day.split("-");
                calendarDate.setYear(Integer.parseInt(split[0]));
                calendarDate.setMonth(Integer.parseInt(split[1]));
                calendarDate.setDay(Integer.parseInt(split[2]));
            } else if (timeType == 2) {
                String[] split = day.split("W");
                Calendar instance = Calendar.getInstance();
                instance.setFirstDayOfWeek(AppPrefs.getWeekStart());
                instance.set(Calendar.YEAR, Integer.parseInt(split[0]));
                instance.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(split[1]));
                instance.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                calendarDate.setYear(instance.get(Calendar.YEAR));
                calendarDate.setMonth(instance.get(Calendar.MONTH) + 1);
                calendarDate.setDay(instance.get(Calendar.DAY_OF_MONTH));
            }

            // A date already in the map is marked "2" and a new one "1". The put then replaces the
            // entry, so two notes on one date leave a single entry marked "2".
            if (adapter.schemes.containsKey(calendarDate.toString())) {
                calendarDate.setScheme("2");
            } else {
                calendarDate.setScheme("1");
            }

            adapter.schemes.put(calendarDate.toString(), calendarDate);
        }

        // Sets the model's loaded flag before the view is reset and redrawn.
        model.setLoadDiarySQL(true);
        holder.calendarView.getmDelegate().reset();
        // Posting defers setSchemeDate to the view's UI thread, so it runs after reset has already
        // run here.
        holder.calendarView.post(new CalendarDecorateTask(adapter, holder));
    }
}
