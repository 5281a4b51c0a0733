/*
 * Week variant on BaseSwitchFragment1: loadData observes this notebook's type 2 templates with
 * WeekTemplateObserver, and setSelectedWeek stores how many whole weeks a given week lies from the
 * current week.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.note.repo.NoteQueryRepository;
import app.ui.edit.callback.WeekTemplateObserver;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.Calendar;
import java.util.List;

public class WeekFragment1 extends BaseSwitchFragment1 {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> weekObserver = new WeekTemplateObserver(this);
    public int pageIndex;

    // week distance between the current week and the given week of the year
    public void setSelectedWeek(int year, int week) {
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.YEAR, year);
        cal2.set(Calendar.WEEK_OF_YEAR, week);
        // The target day is the configured first day of the week, the same kind of day the start
        // of the current week falls on. Fields not set here, such as the time of day, keep their
        // values from the current moment.
        cal2.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());

        DateHelper dateHelper = DateHelper.getInstance();
        long startTimestamp = dateHelper.startOfWeek(dateHelper.startOfTodayMillis());
        long endTimestamp = cal2.getTimeInMillis();
        int nums = dateHelper.daysBetween(startTimestamp, endTimestamp);
        // Integer division truncates toward zero, so 13 days give 1 and -13 give -1.
        selectedPosition = nums / 7;
    }

    @Override
    public void loadData() {
        NoteQueryRepository noteQueryRepository = new NoteQueryRepository(getContext());
        noteQueryRepository.getTemplateAllLive(notebookUuid, 2).observe(activity, weekObserver);
    }

 
    
    @Override
    public int getPageOffset() {
        return 2;
    }
 
}
