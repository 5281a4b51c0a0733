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
     * Stores the picked date's millis in timeMillis, derives location from it, and shows it as
     * yyyy年MM月dd日.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        DatePickerDialog dialog = owner;
        // timeMillis is assigned first, so formatDate receives the same value.
        dialog.location = dialog.formatDate(dialog.timeMillis = date.getTime());
        dialog.dateView.setText(DateHelper.getInstance().formatMillis(dialog.timeMillis, "yyyy年MM月dd日"));
    }
}
