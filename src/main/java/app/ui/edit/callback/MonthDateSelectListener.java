/*
 * Turns a date picked in the time picker into a month page index and moves the fragment's pager
 * there after storing the picked time. The index counts months from today's month and adds a fixed
 * offset.
 */
package app.ui.edit.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.Calendar;
import java.util.Date;

/** 日期选择回调 */
public final class MonthDateSelectListener implements OnTimeSelectListener{
    public final BaseSwitchFragment fragment;
    public final int monthOffset;

    public MonthDateSelectListener(BaseSwitchFragment fragment, int monthOffset){
        this.fragment = fragment;
        this.monthOffset = monthOffset;
    }

    @Override public void onTimeSelect(Date date, View v){
        fragment.selectedTime = date.getTime();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(fragment.selectedTime);

        int selectedYear = c.get(Calendar.YEAR);
        int selectedMonth = c.get(Calendar.MONTH) + 1;
        Calendar dateCal = DateHelper.getInstance().startOfToday();
        int todayYear = dateCal.get(Calendar.YEAR);
        int todayMonth = dateCal.get(Calendar.MONTH) + 1;
        // Months run from 1 to 12 after the +1, which cancels out in the difference. Example:
        // picked month 2 of next year, today month 11 and offset 100 give 12 + 2 - 11 + 100 = 103.
        int index = (selectedYear - todayYear) * 12 + selectedMonth - todayMonth + monthOffset;

        // A date in the month shown leaves the pager where it is.
        if(index != fragment.pager.getCurrentItem()){
            fragment.pager.setCurrentItem(index);
        }
    }
}
