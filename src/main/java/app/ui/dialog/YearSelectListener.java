package app.ui.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

import app.diary.core.DateHelper;

public final class YearSelectListener implements OnTimeSelectListener {
    public final DatePickerDialog owner;

    public YearSelectListener(DatePickerDialog datePickerDialog) {
        owner = datePickerDialog;
    }

    /**
     * Same as DatePickListener, but only the year is shown; selectedTime still holds the full
     * picked millis.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        DatePickerDialog dialog = owner;
        dialog.timeKey = dialog.getTimeKey(dialog.selectedTime = date.getTime());
        dialog.timeView.setText(DateHelper.getInstance().formatMillis(dialog.selectedTime, "yyyy年"));
    }
}
