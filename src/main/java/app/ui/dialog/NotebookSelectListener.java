/*
 * Records the notebook tapped in NotebookSelectDialog's list and closes the dialog.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class NotebookSelectListener implements BaseAdapter.ItemClickListener {
    public final NotebookSelectDialog dialog;

    public NotebookSelectListener(NotebookSelectDialog notebookSelectDialog) {
        this.dialog = notebookSelectDialog;
    }

    @Override // com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter.ItemClickListener
    public final void onItemClick(RecyclerView.Adapter adapter, Object obj, int i) {
        // obj must be a NoteBookModel, which is held here through a NoteBookTb variable.
        NoteBookTb noteBookModel = (NoteBookModel) obj;
        // pendingName receives the notebook uuid and selectedId the notebook name.
        dialog.pendingName = noteBookModel.getNotebook_uuid();
        dialog.selectedId = noteBookModel.getNotebook_name();
        // Redraws the tapped row before the dialog closes.
        adapter.notifyItemChanged(i);
        dialog.dismiss();
    }
}
