/*
 * Fetches a note's child notes from the adapter's noteCache, stores them on the NoteModel, then
 * binds them into the row holder. The fetch runs on whatever thread runs this task, while the
 * binding is posted to textView.
 */
package app.home.listeners;

import android.widget.TextView;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.TimeLineAdapter;

import java.util.List;

public class TimeLineLoadTask implements Runnable {
    public final TimeLineAdapter adapter;
    public final NoteModel model;
    public final TextView textView;
    public final com.chad.library.adapter.base.viewholder.BaseViewHolder holder;

    public TimeLineLoadTask(TimeLineAdapter adapter, NoteModel model, TextView textView,
                            com.chad.library.adapter.base.viewholder.BaseViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.textView = textView;
        this.holder = holder;
    }

    @Override
    public void run() {
        final List<NoteChildModel> list = adapter.noteCache.getChildNotes(model.getNote_uuid());
        model.setList(list);
        // Posting through textView moves bindChildren onto the UI thread. It reads model.getList()
        // rather than the local list, so it binds whatever list the model holds when the post
        // runs.
        textView.post(new Runnable() {
            @Override
            public void run() {
                adapter.bindChildren(holder, model.getList());
            }
        });
    }
}
