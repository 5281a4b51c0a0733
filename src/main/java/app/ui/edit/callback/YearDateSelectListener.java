package app.ui.edit.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.Calendar;
import java.util.Date;

public final class YearDateSelectListener implements OnTimeSelectListener {

    public final BaseSwitchFragment fragment;

    public final int position;

    public YearDateSelectListener(BaseSwitchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Stores the picked time on the fragment before any page change.
        long time = fragment.selectedTime = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // page index is the year distance from the current year, shifted by the start position
        int item = calendar.get(Calendar.YEAR) - DateHelper.getInstance().startOfToday().get(Calendar.YEAR) + position;
        // A date in the year shown leaves the pager where it is. With position 5, a date two
        // years ahead gives page 7.
        if (item != fragment.pager.getCurrentItem()) {
            fragment.pager.setCurrentItem(item);
        }
    }

}
