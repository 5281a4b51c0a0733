package app.ui.edit.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker callback that stores the picked time on the fragment and moves the year pager to the
 * page for the picked year.
 */
public final class YearSelectListener implements OnTimeSelectListener {

    public final BaseSwitchFragment1 fragment;

    public final int position;

    public YearSelectListener(BaseSwitchFragment1 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        long time = fragment.selectedTime = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // page index is the year distance from the current year, shifted by the start position
        int item = calendar.get(Calendar.YEAR) - DateHelper.getInstance().getCalendar().get(Calendar.YEAR) + position;
        // A date in the year shown leaves the pager where it is. With position 5, a date two
        // years ahead gives page 7.
        if (item != fragment.viewPager.getCurrentItem()) {
            fragment.viewPager.setCurrentItem(item);
        }
    }

}
