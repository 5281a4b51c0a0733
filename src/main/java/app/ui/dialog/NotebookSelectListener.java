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
        NotebookSelectDialog notebookSelectDialog = this.dialog;
        NoteBookTb noteBookModel = (NoteBookModel) obj;
        notebookSelectDialog.pendingName = noteBookModel.getNotebook_uuid();
        notebookSelectDialog.selectedId = noteBookModel.getNotebook_name();
        adapter.notifyItemChanged(i);
        notebookSelectDialog.dismiss();
    }
}
