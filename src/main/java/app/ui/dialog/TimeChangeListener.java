package app.ui.dialog;

public final class TimeChangeListener implements WeekPickerDialog.WeekPickListener {
    public final DatePickerDialog dialog;

    public TimeChangeListener(DatePickerDialog datePickerDialog) {
        dialog = datePickerDialog;
    }

    /**
     * Week picker result: time goes to selectedTime, timeKey is derived from it, and formatDate is
     * shown verbatim.
     */
    @Override
    public final void onPicked(long time, String formatDate) {
        DatePickerDialog owner = dialog;
        owner.selectedTime = time;
        owner.timeKey = owner.getTimeKey(time);
        owner.timeView.setText(formatDate);
    }
}
