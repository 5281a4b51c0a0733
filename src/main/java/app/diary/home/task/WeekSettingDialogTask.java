/*
 * Opens the diary settings dialog for a tapped day. It creates the fragment's NotebookDialog once
 * and reuses it, sets its type, selected id, note uuid and date title from dateText and the
 * WeekModel's millis, loads the notebooks and shows it. The dialog is kept in
 * fragment.stateHelper, so its fields carry over between taps until they are set again.
 */
package app.diary.home.task;

import app.diary.core.DateHelper;
import app.ui.dialog.NotebookDialog;

import com.rallarex.peltavik.model.WeekModel;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.Calendar;
import java.util.List;

public final class WeekSettingDialogTask implements Runnable {
    public final DiaryFragment fragment;
    public final String dateText;
    public final WeekModel weekModel;
    public final List notes;

    public WeekSettingDialogTask(DiaryFragment fragment, String dateText, WeekModel weekModel, List notes) {
        this.fragment = fragment;
        this.dateText = dateText;
        this.weekModel = weekModel;
        this.notes = notes;
    }

    @Override
    public final void run() {
        if (fragment.stateHelper == null) {
            fragment.stateHelper = new NotebookDialog(fragment.activity);
        }
        // noteType is set to 1 just above, so noteUuid always gets the formatted date.
        fragment.stateHelper.noteType = 1;
        // dateText becomes both the selected id and the adapter's today item. When the adapter
        // does not exist yet, only the field is set.
        fragment.stateHelper.selectedUuid = dateText;
        DiarySettingAdapter settingAdapter = fragment.stateHelper.settingAdapter;
        if (settingAdapter != null) {
            settingAdapter.updateTodayItem(dateText);
        }
        fragment.stateHelper.noteUuid = fragment.stateHelper.noteType == 1 ? DateHelper.getInstance().formatMillis(weekModel.getDateMillis(), "yyyy-MM-dd") : "";
        NotebookDialog dialog = fragment.stateHelper;
        long dateMillis = weekModel.getDateMillis();
        Calendar setupCalendar = Calendar.getInstance();
        setupCalendar.setTimeInMillis(dateMillis);
        String dateTitle = "";
        if (dialog.noteType == 1) {
            setupCalendar.get(Calendar.DAY_OF_MONTH);
            // The title is a four-digit year, 年, a two-digit month, 月, a two-digit day and 日,
            // taken from the same millis as noteUuid.
            dateTitle = DateHelper.getInstance().formatMillis(dateMillis, "yyyy年MM月dd日");
        }
        dialog.dateLabel = dateTitle;
        // setSubtitle runs only once the subtitle view exists; until then, only dateLabel holds
        // the title.
        if (dialog.subtitleView != null) {
            dialog.setSubtitle(dateTitle);
        }
        // The notebooks are set before show(), so the dialog opens with this list.
        fragment.stateHelper.setNotebooks(notes);
        fragment.stateHelper.show();
    }
}
