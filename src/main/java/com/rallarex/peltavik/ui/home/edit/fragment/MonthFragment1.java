/*
 * Month variant on BaseSwitchFragment1: loadData creates a repository and observes type 3
 * templates with TemplateListObserver, and setSelectedMonth records how many months a given month
 * lies from the current one.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.note.repo.NoteQueryRepository;
import app.ui.edit.callback.TemplateListObserver;
import app.diary.core.DateHelper;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.Calendar;
import java.util.List;

public class MonthFragment1 extends BaseSwitchFragment1 {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> monthObserver = new TemplateListObserver(this);
    public int pageIndex;

    // month distance between today and the given year and month (month counted from 1)
    public void setSelectedMonth(int year, int month) {
        Calendar startCal = DateHelper.getInstance().startOfToday();
        final int yearTop = Calendar.YEAR;
        final int yearOffset = year - startCal.get(yearTop);
        final int monthMaster = Calendar.MONTH;
        // Calendar.MONTH counts from 0, hence the added 1; with today in March of one year,
        // January of the next gives 12 * 1 + (1 - 3) = 10.
        int monthOffset = month - (1 + startCal.get(monthMaster));
        // Months before the current one give a negative position.
        selectedPosition = 12 * yearOffset + monthOffset;
    }

    @Override
    public void loadData() {
        NoteQueryRepository noteQueryRepository = new NoteQueryRepository(getContext());
        noteQueryRepository.getTemplateAllLive(notebookUuid, 3).observe(activity, monthObserver);
    }

 

    @Override
    public int getPageOffset() {
        return 3;
    }
}
