package app.ui.detail;

import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;

public final class DetailLoader implements Runnable {
    public final DiaryDetailActivity activity;

    public DetailLoader(DiaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // showType 1 loads a notebook's notes for timeType, 2 the note list, 3 a date range, 4
        // search results and 5 a filtered set. Any other value leaves noteModels as it was before
        // binding.
        if (activity.showType == 1) {
            activity.noteModels = activity.moreHelper.getNotebookNotes(activity.notebookUuid, activity.timeType, false);
        } else if (activity.showType == 2) {
            activity.noteModels = activity.moreHelper.getNoteList(false);
        } else if (activity.showType == 3) {
            activity.noteModels = activity.moreHelper.getRangeNotes(activity.timeType, activity.day,
                    activity.startWeek, activity.endWeek, activity.startDay, activity.endDay, false);
        } else if (activity.showType == 4) {
            activity.noteModels = activity.moreHelper.searchNotes(activity.searchContent, false);
        } else if (activity.showType == 5) {
            activity.noteModels = activity.moreHelper.getFilteredNotes(
                    activity.selectType, activity.selectValue, false);
        }
        activity.runOnUiThread(new DetailBinder(activity));
    }
}
