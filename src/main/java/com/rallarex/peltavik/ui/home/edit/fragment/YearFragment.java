/*
 * Year view: initData creates a NoteQueryRepository for the fragment's context and observes this
 * notebook's type 4 templates with YearTemplateObserver under the activity's lifecycle;
 * getViewMode returns 4 to match.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.note.repo.NoteQueryRepository;
import app.ui.edit.callback.YearTemplateObserver;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.List;

public class YearFragment extends BaseSwitchFragment {
    public int selectedPosition = 0;

    public static final int defaultValue = -0;

    public final Observer<List<TemplateAllModel>> yearObserver = new YearTemplateObserver(this);
    public int pageIndex;


    @Override
    public void initData() {
        NoteQueryRepository noteQueryRepository = new NoteQueryRepository(getContext());
        noteQueryRepository.getTemplateAllLive(notebookUuid, 4).observe(activity, yearObserver);
    }

 
    @Override
    public int getViewMode() {
        return 4;
    }
}
