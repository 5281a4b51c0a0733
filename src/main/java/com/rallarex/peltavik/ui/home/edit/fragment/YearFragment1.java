/*
 * Year variant on BaseSwitchFragment1: loadData creates a repository and observes this notebook's
 * type 4 templates with YearTemplateObserver2 under the activity's lifecycle, and getPageOffset
 * returns the same 4.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.note.repo.NoteQueryRepository;
import app.ui.edit.callback.YearTemplateObserver2;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.List;

public class YearFragment1 extends BaseSwitchFragment1 {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> yearObserver = new YearTemplateObserver2(this);
    public int pageIndex;


    @Override
    public void loadData() {
        NoteQueryRepository noteQueryRepository = new NoteQueryRepository(getContext());
        noteQueryRepository.getTemplateAllLive(notebookUuid, 4).observe(activity, yearObserver);
    }

 
    @Override
    public int getPageOffset() {
        return 4;
    }
}
