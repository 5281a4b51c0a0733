/*
 * Switches the memory screen between its timeline and calendar views when the mode radio group
 * changes. The checked button is made bold and the other one plain. The return-to-today icon is
 * shown only in calendar mode, and the matching child fragment is passed to showFragment.
 */
package app.diary.home.task;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;

import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.MemoryFragment;

public final class MemoryModeListener implements RadioGroup.OnCheckedChangeListener {
    public final MemoryFragment fragment;

    public MemoryModeListener(MemoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MemoryFragment f = this.fragment;
        final BaseFragment newFragment;
        switch (checkedId) {
            case R.id.rb_timeline:
                f.rbTimeLine.setTypeface(Typeface.DEFAULT_BOLD);
                f.rbCalendar.setTypeface(Typeface.DEFAULT);
                f.ivReturnToday.setVisibility(View.GONE);
                newFragment = f.timeLineFragment;
                break;

            case R.id.rb_calendar:
                f.rbCalendar.setTypeface(Typeface.DEFAULT_BOLD);
                f.rbTimeLine.setTypeface(Typeface.DEFAULT);
                f.ivReturnToday.setVisibility(View.VISIBLE);
                newFragment = f.calendarFragment;
                break;

            // Any other checked id returns before showFragment, so the current view and styles
            // stay as they are.
            default:
                return;
        }
        f.showFragment(newFragment);
    }
}
