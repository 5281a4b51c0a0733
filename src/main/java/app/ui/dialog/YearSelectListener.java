package app.ui.dialog;

import android.view.View;

import java.util.Date;

import app.diary.core.DateHelper;

public final class YearSelectListener implements a.d.a.b.b_2 {
    public final DatePickerDialog owner;

    public YearSelectListener(DatePickerDialog datePickerDialog) {
        owner = datePickerDialog;
    }

    /**
     * Same as DatePickListener, but only the year is shown; selectedTime still holds the full
     * picked millis.
     */
    @Override
    public final void a(Date date, View view) {
        DatePickerDialog dialog = owner;
        dialog.timeKey = dialog.getTimeKey(dialog.selectedTime = date.getTime());
        dialog.timeView.setText(DateHelper.getInstance().formatMillis(dialog.selectedTime, "yyyy年"));
    }
}
