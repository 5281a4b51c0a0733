/*
 * Forwards month pager callbacks to MonthFragment1. Edit and add clicks go back to the adapter
 * with the fragment's pager. Close and date clicks open dialogs fed from the first current child.
 * Content changes update the toolbar and keep the fragment's selected index in step with the
 * editor.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.List;

public class MonthEditPagerListener implements EditListPagerAdapter.PagerItemClickListener {
    public final MonthFragment1 fragment;

    @Override
    public void onEditClick(final int noteIndex) {
        // noteIndex is not used; the titles of the whole pager are refreshed.
        fragment.pagerAdapter.refreshNoteTitles(fragment.pager);
    }

    public void onCloseClick() {
        // At least one current child is required, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        NoteChildModel first = (NoteChildModel) fragment.getCurrentChildren().get(0);
        String labelId = first.getLabelID();
        // The first child's label id goes to the expression dialog.
        fragment.showExpressionDialog(labelId);
    }

    public void onDateClick() {
        NoteChildModel first = (NoteChildModel) fragment.getCurrentChildren().get(0);
        String expression = first.getExpression();
        // The first child's expression goes to the label dialog.
        fragment.showLabelDialog(expression);
    }

    public void onAddClick(int position) {
        // position is not used; a new child is appended through the pager.
        fragment.pagerAdapter.appendNoteChild(fragment.pager);
    }

    @Override
    public void onTitleChanged(final String title) {
    }

    @Override
    public void onContentChanged(final String title, final List<DiaryDetailRichEditor.StyleType> options) {
        // The toolbar reflects the style options of the current content.
        fragment.updateToolbarState(options);
        int selectedIndex = fragment.getEditor().getSelectedIndex();
        // The fragment's copy is written only when the editor's selected index differs from it.
        if (fragment.selectedIndex != selectedIndex) {
            fragment.selectedIndex = selectedIndex;
        }

    }

    public MonthEditPagerListener(MonthFragment1 fragment) {
        this.fragment = fragment;
    }
}
