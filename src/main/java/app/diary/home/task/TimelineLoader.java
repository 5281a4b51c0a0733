package app.diary.home.task;

import android.app.Activity;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.TimeLineFragment;

import java.util.List;

/**
 * Queries the timeline notes on the calling thread and passes them to the UI thread for grouping;
 * nothing is posted once the fragment is detached.
 */
public final class TimelineLoader implements Runnable {
    public final TimeLineFragment fragment;

    public TimelineLoader(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        List<NoteModel> alist = fragment.noteListHelper.queryTimelineNotes(true);
        alist.size();
        // getActivity() is null once the fragment is detached; skip posting then.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new TimelineGroupUpdater(fragment, alist));
    }
}
