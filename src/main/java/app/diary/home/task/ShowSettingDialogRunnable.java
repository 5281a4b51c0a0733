/*
 * Shows the notebook chooser dialog for a calendar selection, reusing one NotebookDialog kept on
 * the fragment. Each run writes the type, the selected uuid, the note uuid and the date label into
 * the dialog. It then refreshes whatever adapters already exist, passes in the notebook list and
 * shows the dialog.
 */
package app.diary.home.task;

import app.ui.dialog.NotebookDialog;

import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;
import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.List;

public final class ShowSettingDialogRunnable implements Runnable {
    public final CalendarFragment fragment;
    public final int type;
    public final String value;
    public final String startDate;
    public final String endDate;
    public final List items;

    public ShowSettingDialogRunnable(CalendarFragment fragment, int type, String value, String startDate, String endDate, List items) {
        this.fragment = fragment;
        this.type = type;
        this.value = value;
        this.startDate = startDate;
        this.endDate = endDate;
        this.items = items;
    }

    @Override public final void run() {
        CalendarFragment fm = this.fragment;
        int t = this.type;
        String v = this.value;
        String uuid = this.startDate;
        String date = this.endDate;
        List books = this.items;
        // The dialog is created with the fragment's activity on first use and kept on the
        // fragment, so later runs update the same dialog instead of building a new one.
        if (fm.calendarModel == null) {
            fm.calendarModel = new NotebookDialog(fm.getActivity());
        }
        fm.calendarModel.noteType = t;
        // Only type 1 uses the passed value as the selection; every other type selects "0". The
        // settings adapter is refreshed only if the dialog has already built it.
        if (t == 1) {
            fm.calendarModel.selectedUuid = v;
            DiarySettingAdapter settingAdapter = fm.calendarModel.settingAdapter;
            if (settingAdapter != null) {
                settingAdapter.updateTodayItem(v);
            }
        } else {
            fm.calendarModel.selectedUuid = "0";
            DiarySettingAdapter settingAdapter = fm.calendarModel.settingAdapter;
            if (settingAdapter != null) {
                settingAdapter.updateTodayItem("0");
            }
        }
        fm.calendarModel.noteUuid = uuid;
        fm.calendarModel.dateLabel = date;
        // The subtitle is set only once the note list exists; until then the date is held only in
        // dateLabel.
        if (fm.calendarModel.noteList != null) {
            fm.calendarModel.setSubtitle(date);
        }
        fm.calendarModel.setNotebooks(books);
        fm.calendarModel.show();
    }
}
