/*
 * Forwards clicks from the day grid pager adapter to a DayFragment. Page clicks go to the
 * fragment's pagerAdapter along with its pager. Date and text clicks open dialogs fed from the
 * first current child, and selecting an item becomes a share.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

public class DayPagerListener implements DiaryGridPagerAdapter.OnPagerItemClickListener{
    public final DayFragment fragment;

    public DayPagerListener(DayFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The cast reaches the pagerAdapter field declared on BaseSwitchFragment, which is handed the
     * pager itself.
     */
    @Override public void onPrimaryClick(int position){
        ((BaseSwitchFragment)fragment).pagerAdapter.getCurrentChild(fragment.pager);
    }

    @Override public void onSecondaryClick(int position){
        ((BaseSwitchFragment)fragment).pagerAdapter.loadNotes(fragment.pager);
    }

    /**
     * Does nothing when there are no children. Otherwise the first child's expression goes
     * to the label dialog.
     */
    @Override public void onDateClick(){
        List<NoteChildModel> children = fragment.getCurrentChildren();
        if(children.size() > 0){
            String dateString = children.get(0).getExpression();
            fragment.showLabelDialog(dateString);
        }
    }

    @Override public void onSecondaryTextClick(){
        // Same empty-list guard as onDateClick, but here the first child's label ID goes to the
        // expression dialog.
        List<NoteChildModel> children = fragment.getCurrentChildren();
        if(children.size() > 0){
            String uuid = children.get(0).getLabelID();
            fragment.showExpressionDialog(uuid);
        }
    }

    @Override public void onItemSelected(String noteId, String noteChildId, int position){
        // Note ID, child ID and position pass through unchanged to shareNote.
        fragment.shareNote(noteId, noteChildId, position);
    }
}
