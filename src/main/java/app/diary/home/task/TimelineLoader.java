package app.diary.home.task;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.TimeLineFragment;

import java.util.List;

/**
 * Queries the timeline notes on the calling thread and passes them to the UI thread for grouping.
 */
public final class TimelineLoader implements Runnable {
    public final TimeLineFragment fragment;

    public TimelineLoader(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TimeLineFragment timeLineFragment = fragment;
        List<NoteModel> alist = timeLineFragment.noteListHelper.queryTimelineNotes(true);
        alist.size();
        // getActivity() must not be null here, or posting throws.
        timeLineFragment.getActivity().runOnUiThread(new TimelineGroupUpdater(timeLineFragment, alist));
    }
}
