/*
 * Handles a tap on a notebook row by reading the tapped NoteBookModel and reporting it to the
 * dialog's filter listener before dismissing.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class NoteBookSelectHandler implements BaseAdapter.ItemClickListener {

    public NoteBookSelectHandler(NotebookSelectDialog2 selectionHandler) {
        owner = selectionHandler;
    }

    public final NotebookSelectDialog2 owner;

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        NoteBookModel model = (NoteBookModel) data;
        String cover = model.getCover_url();
        String uuid = model.getNotebook_uuid();
        String name = model.getNotebook_name();
        int count = model.getNoteNum();
        // Tapping the notebook already identified by selectedNotebookUuid skips the callback and
        // only dismisses; for any other notebook filterListener must be set.
        if (!TextUtils.equals(uuid, owner.selectedNotebookUuid)) {
            owner.filterListener.onFilterChanged(uuid, name, cover, count, model.getNote_layout());
        }
        owner.dismiss();
    }
}
