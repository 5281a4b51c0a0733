/*
 * Writes a date chosen in the picker back into its DatePickerDialog: the epoch millis, a string
 * from the dialog's formatDate, and a year-month label in dateView.
 */
package app.ui.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.diary.core.DateHelper;

import java.util.Date;

public final class DateSelectListener implements OnTimeSelectListener {

    public final DatePickerDialog owner;

    public DateSelectListener(DatePickerDialog owner){
        this.owner = owner;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // timeMillis is stored first because both following lines read it.
        owner.timeMillis = date.getTime();
        owner.location = owner.formatDate(owner.timeMillis);
        owner.dateView.setText(DateHelper.getInstance().formatMillis(owner.timeMillis, "yyyy年MM月"));
    }
}
