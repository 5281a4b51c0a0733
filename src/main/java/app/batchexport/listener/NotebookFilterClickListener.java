/*
 * Toggles the notebook filter from a tapped row of the notebook adapter. Selecting another
 * notebook stores its uuid as both the filter and the adapter's selectedUuid. Tapping the current
 * one clears both to empty strings. Both branches redraw the whole adapter and then call
 * refreshNoteCount.
 */
package app.batchexport.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class NotebookFilterClickListener implements OnItemClickListener {

    public final BatchExportActivity activity;

    public NotebookFilterClickListener(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter
            , @NonNull View view
            , int position) {
        final NoteBookModel notebook = activity.diaryAdapter
                .getData().get(position);
        // Rows are compared by uuid, so notebooks that share a name are still told apart.
        if (TextUtils.equals(activity.noteBookFilter, notebook.getNotebook_uuid())) {
            activity.noteBookFilter = "";
            // selectedUuid is cleared as well, keeping the adapter's highlight equal to
            // noteBookFilter in both branches.
            activity.diaryAdapter.selectedUuid = "";
            activity.diaryAdapter.notifyDataSetChanged();
        } else {
            activity.noteBookFilter = notebook.getNotebook_uuid();
            notebook.getNotebook_name();
            activity.diaryAdapter.selectedUuid = activity.noteBookFilter;
            activity.diaryAdapter.notifyDataSetChanged();
        }
        // Runs after either branch, so the count request sees the filter just set or cleared.
        BatchExportActivity.refreshNoteCount(activity);
    }
}
