/*
 * Day view of the switchable template fragments: initData observes this notebook's type 1
 * templates with DayTemplateObserver, and getViewMode returns the same 1.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.ui.edit.callback.DayTemplateObserver;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.List;

public class DayFragment extends BaseSwitchFragment {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> dayObserver = new DayTemplateObserver(this);
    public int pageIndex;

    @Override
    public void initData() {
        // The activity is the lifecycle owner, so updates follow the activity's lifecycle rather
        // than the fragment's.
        noteQueryRepository.getTemplateAllLive(notebookUuid, 1).observe(activity, dayObserver);
    }

 
    @Override
    public int getViewMode() {
        return 1;
    }
}
