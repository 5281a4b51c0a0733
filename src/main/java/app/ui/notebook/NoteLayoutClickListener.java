/*
 * Applies a tapped layout choice on CreateNoteBookActivity. The chosen TimeTypeModel's time type
 * is stored both on the notebook being edited and as numAdapter.noteLayout. Then every row is
 * redrawn against the new value.
 */
package app.ui.notebook;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.model.TimeTypeModel;
import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;

public class NoteLayoutClickListener implements OnItemClickListener {
    public final CreateNoteBookActivity activity;

    public NoteLayoutClickListener(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TimeTypeModel model = activity.numAdapter.getData().get(position);
        activity.noteBook.setNote_layout(model.getTimeType());
        activity.numAdapter.noteLayout = model.getTimeType();
        // A full refresh covers both the previously chosen row and the new one.
        activity.numAdapter.notifyDataSetChanged();
    }
}
