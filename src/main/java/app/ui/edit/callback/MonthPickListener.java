package app.ui.edit.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.Calendar;
import java.util.Date;

/**
 * Moves the pager to the month picked in the date dialog.
 */
public final class MonthPickListener implements OnTimeSelectListener {
    
    public final BaseSwitchFragment1 fragment;
    public final int offset;

   public MonthPickListener(BaseSwitchFragment1 fragmentin, int n) {
      this.fragment = fragmentin;
      this.offset = n;
   }

   @Override
   public final void onTimeSelect(Date date, View view) {
       BaseSwitchFragment1 fragment = this.fragment;
       int offset = this.offset;
       long switchedTime = date.getTime();
       fragment.selectedTime = switchedTime;
       Calendar calendar = Calendar.getInstance();
       calendar.setTimeInMillis(switchedTime);
       // Calendar field 1 is YEAR and 2 is MONTH. MONTH is zero-based, hence the +1.
       int switchedYear = calendar.get(1);
       int switchedMonth = calendar.get(2) + 1;
       Calendar todayCalendar = DateHelper.getInstance().startOfToday();
       int todayYear = todayCalendar.get(1);
       // months between today and the picked date, counted from the pager's position for today
       switchedMonth = (switchedYear - todayYear) * 12 + switchedMonth - (todayCalendar.get(2) + 1);
       // For example, today in month 3, a pick in month 5 of next year and offset 50 give 12 + 5 -
       // 3 = 14, so the target is page 64.
       switchedMonth += offset;
       // The move is skipped only when the picked month is the month shown.
       if (switchedMonth != fragment.pager.getCurrentItem()) {
           fragment.pager.setCurrentItem(switchedMonth);
       }
   }
}
