package app.ui.edit.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.Date;

public final class DayDateSelectListener implements OnTimeSelectListener {

    public final BaseSwitchFragment fragment;

    public final int position;

    public DayDateSelectListener(BaseSwitchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        long time = fragment.selectedTime = date.getTime();
        // currentItem minus position is the offset of the shown day from the base day.
        int currentItem = fragment.pager.getCurrentItem();
        long weekTime = DateHelper.getInstance().daysFromTodayMillis(currentItem - position);
        // move the pager by the number of days between the shown day and the picked date
        int item = DateHelper.getInstance().daysBetween(weekTime, time) + currentItem;
        // The pager moves by daysBetween: if it returns 3 while page 10 is shown, page 13 opens.
        // A result of 0 leaves the pager alone.
        if (currentItem != item) {
            fragment.pager.setCurrentItem(item);
        }
    }

}
