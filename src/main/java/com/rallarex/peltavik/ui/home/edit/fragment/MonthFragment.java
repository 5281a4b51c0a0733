/*
 * Month view of the switchable template fragments: initData observes this notebook's type 3
 * templates with MonthTemplateObserver under the activity's lifecycle, and getViewMode returns 3
 * to match.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.note.repo.NoteQueryRepository;
import app.ui.edit.callback.MonthTemplateObserver;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.List;

public class MonthFragment extends BaseSwitchFragment {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> monthObserver = new MonthTemplateObserver(this);
    public int pageIndex;


    @Override
    public void initData() {
        // A fresh repository is created for this call. It hides the inherited noteQueryRepository that
        // DayFragment uses.
        NoteQueryRepository noteQueryRepository = new NoteQueryRepository(getContext());
        noteQueryRepository.getTemplateAllLive(notebookUuid, 3).observe(activity, monthObserver);
    }

 
    @Override
    public int getViewMode() {
        // Mode numbers used across these fragments: 1 day, 2 week, 3 month, 4 year.
        return 3;
    }
}
