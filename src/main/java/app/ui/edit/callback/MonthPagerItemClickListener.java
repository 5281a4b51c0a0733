/*
 * Forwards month grid pager callbacks to MonthFragment. Secondary and primary clicks call the
 * adapter with the pager. Text and date clicks open dialogs fed from the first current child, when
 * one exists. Item selection shares the note using the given paths and count.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

public class MonthPagerItemClickListener implements DiaryGridPagerAdapter.OnPagerItemClickListener {
    public final MonthFragment fragment;

    @Override
    public void onSecondaryClick(int position) {
        // position is ignored; notes are loaded for the pager as a whole.
        fragment.pagerAdapter.loadNotes(fragment.pager);
    }

    @Override
    public void onSecondaryTextClick() {
        // Reads only the first child; an empty list does nothing.
        List<NoteChildModel> children = fragment.getCurrentChildren();
        if (children.size() > 0) {
            String labelId = children.get(0).getLabelID();
            // The first child's label id goes to the expression dialog.
            fragment.showExpressionDialog(labelId);
        }
    }

    @Override
    public void onDateClick() {
        // Does nothing when there are no children.
        List<NoteChildModel> children = fragment.getCurrentChildren();
        if (children.size() > 0) {
            String expression = children.get(0).getExpression();
            // The first child's expression goes to the label dialog.
            fragment.showLabelDialog(expression);
        }
    }

    @Override
    public void onPrimaryClick(int position) {
        // The child returned here is discarded, and position is not used.
        fragment.pagerAdapter.getCurrentChild(fragment.pager);
    }

    @Override
    public void onItemSelected(final String imagePath, final String thumbPath, final int count) {
        // The image path, thumbnail path and count are passed on unchanged.
        fragment.shareNote(imagePath, thumbPath, count);
    }

    public MonthPagerItemClickListener(MonthFragment fragment) {
        this.fragment = fragment;
    }
}
