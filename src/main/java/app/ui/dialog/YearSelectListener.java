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
     * Same as DatePickListener, but only the year is shown; timeMillis still holds the full
     * picked millis.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        DatePickerDialog dialog = owner;
        dialog.location = dialog.formatDate(dialog.timeMillis = date.getTime());
        dialog.dateView.setText(DateHelper.getInstance().formatMillis(dialog.timeMillis, "yyyy年"));
    }
}
