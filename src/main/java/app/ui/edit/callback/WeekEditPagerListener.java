/*
 * Forwards pager item events from the week edit screen to WeekFragment1 and its
 * EditListPagerAdapter. The label and expression dialogs open with the value of the first child
 * from getChildList(). Content changes update the toolbar and track the editor's selected index.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.List;

public class WeekEditPagerListener implements EditListPagerAdapter.PagerItemClickListener
{
    public final WeekFragment1 fragment;

    public WeekEditPagerListener(WeekFragment1 fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onEditClick(int position)
    {
       // The clicked position is not passed on; only the pager is.
       fragment.pagerAdapter.refreshNoteTitles(fragment.pager);
    }

    @Override
    public void onCloseClick()
    {
        List<NoteChildModel> children = fragment.getChildList();
        // The label dialog is given the first child's label.
        String labelID = children.get(0).getLabelID();
        fragment.showLabelDialog(labelID);
    }

    @Override
    public void onTitleChanged(String title)
    {

    }

    @Override
    public void onContentChanged(String content, List<DiaryDetailRichEditor.StyleType> types)
    {
        // Style types for the current content update the toolbar before the editor's selected
        // index is recorded.
        fragment.updateToolbarState(types);
        int index = fragment.getEditor().getSelectedIndex();
        if (fragment.lastSelectedIndex != index) {
            fragment.lastSelectedIndex = index;
        }
    }

    @Override
    public void onDateClick()
    {
        List<NoteChildModel> children = fragment.getChildList();
        String expression = children.get(0).getExpression();
        fragment.showExpressionDialog(expression);
    }

    @Override
    public void onAddClick(int position)
    {
        // A new child is appended through the adapter using the pager, whatever the clicked
        // position.
        fragment.pagerAdapter.appendNoteChild(fragment.pager);
    }

}
