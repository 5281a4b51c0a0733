/*
 * Moves the week pager to the week that holds a date picked in WeekPickerDialog, and always
 * records the picked time on the fragment. The target page is index plus the number of whole weeks
 * between the start of this week and the start of the picked week.
 */
package app.ui.edit.callback;

import app.diary.core.DateHelper;
import app.ui.dialog.WeekPickerDialog;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * 周弹窗选择日期回调
 */
public final class WeekDateSelectListener implements WeekPickerDialog.WeekPickListener
{
    public final BaseSwitchFragment fragment;
    public final int index;

    @Override
    public final void onPicked(long time, String text) {
        fragment.selectedTime = time;
        long todayWeek = DateHelper.getInstance().startOfWeek(DateHelper.getInstance().startOfTodayMillis());
        long selectWeek = DateHelper.getInstance().startOfWeek(time);
        // A picked week starting 14 days after this week's start gives gapWeek 2, so position is
        // index + 2.
        int gapWeek = DateHelper.getInstance().daysBetween(todayWeek, selectWeek) / 7;
        int position = index + gapWeek;
        // Picking a date in the week shown leaves the pager where it is, but selectedTime is
        // still updated.
        if (fragment.pager.getCurrentItem() != position) {
            fragment.pager.setCurrentItem(position);
        }
    }

    public WeekDateSelectListener(BaseSwitchFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
}
