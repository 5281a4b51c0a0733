/*
 * Routes callbacks from the edit list pager adapter into a DayFragment1. Date and close clicks
 * open dialogs fed from the first child of its child list. Content edits update the toolbar and
 * track the editor's selected index, and edit and add clicks go to the fragment's pagerAdapter
 * with its pager.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.List;

public class EditListPagerListener implements EditListPagerAdapter.PagerItemClickListener{
    public final DayFragment1 fragment;

    public EditListPagerListener(DayFragment1 fragment){
        this.fragment = fragment;
    }

    @Override public void onDateClick(){
        // getChildList must hold at least one child here, because get(0) is taken without a size
        // check.
        List<NoteChildModel> children = fragment.getChildList();
        String dateString = children.get(0).getExpression();
        fragment.showLabelDialog(dateString);
    }

    @Override public void onCloseClick(){
        List<NoteChildModel> children = fragment.getChildList();
        String uuid = children.get(0).getLabelID();
        fragment.showExpressionDialog(uuid);
    }

    @Override public void onTitleChanged(String title){
    }

    @Override public void onContentChanged(String content, List
            <DiaryDetailRichEditor.StyleType> styles){
        DayFragment1 fragment = this.fragment;
        // Toolbar state follows the styles passed with each content change.
        fragment.updateToolbarState(styles);

        int index = fragment.getEditor().getSelectedIndex();
        // editorIndex is written only when the editor's selected index differs, so repeated
        // changes at the same index leave it as it is.
        if(fragment.editorIndex != index){
            fragment.editorIndex = index;
        }
    }

    /**
     * The cast reaches the pagerAdapter field declared on BaseSwitchFragment1. Edit clicks refresh
     * note titles and add clicks append a child, each given the pager.
     */
    @Override public void onEditClick(int position){
        ((BaseSwitchFragment1)fragment).pagerAdapter.refreshNoteTitles(fragment.pager);
    }

    @Override public void onAddClick(int position){
        ((BaseSwitchFragment1)fragment).pagerAdapter.appendNoteChild(fragment.pager);
    }
}
