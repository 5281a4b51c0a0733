/*
 * Day variant built on BaseSwitchFragment1: loadData observes this notebook's type 1 templates
 * with DayFragment1Observer, and setSelectedDate turns a timestamp into a day offset from the
 * start of today, stored in selectedPosition.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.ui.edit.callback.DayFragment1Observer;
import app.diary.core.DateHelper;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.List;

public class DayFragment1 extends BaseSwitchFragment1 {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> dayObserver = new DayFragment1Observer(this);
    public int pageIndex;

    public void setSelectedDate(long time) {
        // A time of 0 leaves selectedPosition unchanged, at 0 unless set earlier.
        if (time != 0) {
            DateHelper dateHelper = DateHelper.getInstance();
            selectedPosition = dateHelper.daysBetweenMillis(dateHelper.startOfTodayMillis(), time);
        }
    }

    @Override
    public void loadData() {
        noteQueryRepository.getTemplateAllLive(notebookUuid, 1).observe(activity, dayObserver);
    }

 
    @Override
    public int getPageOffset() {
        return 1;
    }
}
