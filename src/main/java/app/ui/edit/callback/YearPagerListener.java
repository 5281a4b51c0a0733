/*
 * Handles item events from the year edit pager for YearFragment1. Add and edit clicks go to the
 * pager adapter with the fragment's pager, and close and date clicks open dialogs for the first
 * child. Content changes update the toolbar and track the editor's selected index.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.List;

/**
 * 年页面条目监听器
 */
public class YearPagerListener implements EditListPagerAdapter.PagerItemClickListener {
    public final YearFragment1 fragment;

    public YearPagerListener(YearFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditClick(int position) {
        BaseSwitchFragment1 baseFragment = fragment;
        baseFragment.pagerAdapter.refreshNoteTitles(baseFragment.pager);
    }

    @Override
    public void onCloseClick() {
        YearFragment1 yearFragment = fragment;
        // Expects a non-empty child list, because the label comes from child 0.
        String labelId = ((NoteChildModel) yearFragment.getChildList().get(0)).getLabelID();
        yearFragment.showLabelDialog(labelId);
    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void onContentChanged(String title, List<DiaryDetailRichEditor.StyleType> newStyle) {
        fragment.updateToolbarState(newStyle);
        // The index is copied into the fragment only when it differs from the stored one.
        int selectedIndex = fragment.getEditor().getSelectedIndex();
        BaseSwitchFragment1 baseFragment = fragment;
        if (baseFragment.selectedIndex != selectedIndex) {
            baseFragment.selectedIndex = selectedIndex;
        }
    }

    @Override
    public void onDateClick() {
        YearFragment1 yearFragment = fragment;
        String expression = ((NoteChildModel) yearFragment.getChildList().get(0)).getExpression();
        yearFragment.showExpressionDialog(expression);
    }

    @Override
    public void onAddClick(int position) {
        BaseSwitchFragment1 baseFragment = fragment;
        // appendNoteChild works from the pager; the position argument is not passed on.
        baseFragment.pagerAdapter.appendNoteChild(baseFragment.pager);
    }
}
