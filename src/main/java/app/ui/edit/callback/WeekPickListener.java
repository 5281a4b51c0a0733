/*
 * Moves the week pager to the day chosen in the date picker and records the chosen time on the
 * fragment's selectedTime.
 */
package app.ui.edit.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.Date;

/**
 * Moves the pager to the day picked in the date dialog.
 */
public final class WeekPickListener implements OnTimeSelectListener {
    
    public final BaseSwitchFragment1 fragment;
    public final int offset;

   public WeekPickListener(BaseSwitchFragment1 fragmentin, int n) {
      this.fragment = fragmentin;
      this.offset = n;
   }

   @Override
   public final void onTimeSelect(Date date, View view) {
       BaseSwitchFragment1 fragment = this.fragment;
       int offset = this.offset;
       long time = date.getTime();
       fragment.selectedTime = time;
       int currentIndex = fragment.pager.getCurrentItem();
       // The date of the current page is rebuilt from its index minus offset, and the day count
       // from that date to the picked one is added to the index.
       long millis = DateHelper.getInstance().daysFromTodayMillis(currentIndex - offset);
       int days = DateHelper.getInstance().daysBetweenMillis(millis, time);
       // Example: with an index of 500 and an offset of 500, a pick three days after the shown
       // date gives a targetIndex of 503; a pick on the same day leaves the pager where it is.
       int targetIndex = days + currentIndex;
       if (currentIndex != targetIndex) {
           fragment.pager.setCurrentItem(targetIndex);
       }
   }
}
