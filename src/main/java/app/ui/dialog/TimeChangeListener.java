package app.ui.dialog;

public final class TimeChangeListener implements WeekPickerDialog.WeekPickListener {
    public final DatePickerDialog dialog;

    public TimeChangeListener(DatePickerDialog datePickerDialog) {
        dialog = datePickerDialog;
    }

    /**
     * Week picker result: time goes to timeMillis, location is derived from it, and formatDate is
     * shown verbatim.
     */
    @Override
    public final void onPicked(long time, String formatDate) {
        dialog.timeMillis = time;
        dialog.location = dialog.formatDate(time);
        dialog.dateView.setText(formatDate);
    }
}
