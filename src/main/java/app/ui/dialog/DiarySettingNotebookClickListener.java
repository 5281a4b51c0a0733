/*
 * Handles a click on a notebook row in the diary settings dialog. It opens the create-notebook
 * screen with that notebook's uuid and then closes the dialog.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.tool.JumpActivityTool;


public final class DiarySettingNotebookClickListener implements BaseAdapter.ItemClickListener {
    public final DiarySettingDialog dialog;

    public DiarySettingNotebookClickListener(DiarySettingDialog diarySettingDialog) {
        this.dialog = diarySettingDialog;
    }

    @Override // com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter.ItemClickListener
    public final void onItemClick(RecyclerView.Adapter adapter, Object obj, int i) {
        // obj must be a NoteBookModel. Any other item type throws ClassCastException here.
        NoteBookTb model = (NoteBookModel) obj;
        JumpActivityTool.startCreateNoteBookActivity(dialog.activity, model.getNotebook_uuid());
        // Dismissed only after the activity start has been requested through dialog.activity.
        dialog.dismiss();
    }
}
