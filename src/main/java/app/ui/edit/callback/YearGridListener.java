/*
 * Handles clicks from the year grid pager for a YearFragment. Page-level clicks go to the pager
 * adapter along with the fragment's pager, dialog clicks read the first current child, and item
 * selection is forwarded to shareNote.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

public class YearGridListener implements DiaryGridPagerAdapter.OnPagerItemClickListener {
    public final YearFragment fragment;

    public YearGridListener(YearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSecondaryClick(int position) {
        BaseSwitchFragment baseFragment = fragment;
        baseFragment.pagerAdapter.loadNotes(baseFragment.pager);
    }

    @Override
    public void onSecondaryTextClick() {
        // The label dialog reads the first current child; an empty list does nothing.
        List<NoteChildModel> children = fragment.getCurrentChildren();
        if (children.size() > 0) {
            String labelId = children.get(0).getLabelID();
            fragment.showLabelDialog(labelId);
        }
    }

    @Override
    public void onDateClick() {
        List<NoteChildModel> children = fragment.getCurrentChildren();
        if (children.size() > 0) {
            String expression = children.get(0).getExpression();
            fragment.showExpressionDialog(expression);
        }
    }

    @Override
    public void onPrimaryClick(int position) {
        // As with the secondary click, the adapter finds the current child from the pager, not
        // from the position.
        BaseSwitchFragment baseFragment = fragment;
        baseFragment.pagerAdapter.getCurrentChild(baseFragment.pager);
    }

    @Override
    public void onItemSelected(String text, String preview, int position) {
        fragment.shareNote(text, preview, position);
    }
}
