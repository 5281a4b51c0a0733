/*
 * Maps a week picked in the week picker dialog to a pager index after storing the picked time. The
 * index is the number of whole weeks between the start of today's week and the start of the picked
 * week, plus a fixed offset.
 */
package app.ui.edit.callback;

import app.diary.core.DateHelper;
import app.ui.dialog.WeekPickerDialog.WeekPickListener;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class WeekSelectListener implements WeekPickListener{
    public final BaseSwitchFragment1 fragment;
    public final int weekOffset;

    public WeekSelectListener(BaseSwitchFragment1 fragment, int weekOffset){
        this.fragment = fragment;
        this.weekOffset = weekOffset;
    }

    @Override public void onPicked(long millis, String formatString){
        BaseSwitchFragment1 fragment = this.fragment;
        fragment.selectedTime = millis;

        long startMillis = DateHelper.getInstance().startOfTodayMillis();
        startMillis = DateHelper.getInstance().startOfWeek(startMillis);
        long daysCount = DateHelper.getInstance().startOfWeek(millis);
        daysCount = DateHelper.getInstance().daysBetween(startMillis, daysCount);
        // Integer division keeps whole weeks: 14 days give 2, and with an offset of 50 the index
        // is 52.
        int weeks = (int)(daysCount / 7);
        int index = weeks + weekOffset;
        // A date in the week shown leaves the pager unchanged.
        if(index != fragment.pager.getCurrentItem()){
            fragment.pager.setCurrentItem(index);
        }
    }
}
