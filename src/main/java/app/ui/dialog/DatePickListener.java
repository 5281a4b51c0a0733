package app.ui.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

import app.diary.core.DateHelper;

public final class DatePickListener implements OnTimeSelectListener {

    public final DatePickerDialog owner;

    public DatePickListener(DatePickerDialog datePickerDialog) {
        owner = datePickerDialog;
    }
    /**
     * Stores the picked date's millis in selectedTime, derives timeKey from it, and shows it as
     * yyyy年MM月dd日.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        DatePickerDialog dialog = owner;
        // selectedTime is assigned first, so getTimeKey receives the same value.
        dialog.timeKey = dialog.getTimeKey(dialog.selectedTime = date.getTime());
        dialog.timeView.setText(DateHelper.getInstance().formatMillis(dialog.selectedTime, "yyyy年MM月dd日"));
    }
}
