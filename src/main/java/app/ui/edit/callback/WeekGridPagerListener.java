package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

/**
 * Routes week grid pager clicks to the fragment and its adapter.
 */
public class WeekGridPagerListener implements DiaryGridPagerAdapter.OnPagerItemClickListener
{

    public final WeekFragment fragment;

    public WeekGridPagerListener(WeekFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSecondaryClick(int position) {
        fragment.pagerAdapter.loadNotes(fragment.pager);
    }

    @Override
    public void onSecondaryTextClick() {
        List<NoteChildModel> children = fragment.getCurrentChildren();
        // Does nothing when there are no children, since the label is read from the first child.
        if (children.size() > 0) {
            String labelID = children.get(0).getLabelID();
            fragment.showLabelDialog(labelID);
        }
    }

    @Override
    public void onDateClick() {
        List<NoteChildModel> children = fragment.getCurrentChildren();
        // Does nothing when there are no children. Otherwise the first child's expression goes to
        // the expression dialog.
        if (children.size() > 0) {
            String expression = children.get(0).getExpression();
            fragment.showExpressionDialog(expression);
        }
    }

    @Override
    public void onPrimaryClick(int position) {
        fragment.pagerAdapter.getCurrentChild(fragment.pager);
    }

    @Override
    public void onItemSelected(String input, String todayPeriod, int position) {
        fragment.shareNote(input, todayPeriod, position);
    }

}
