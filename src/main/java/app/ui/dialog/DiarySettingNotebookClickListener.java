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
        DiarySettingDialog diarySettingDialog = this.dialog;
        NoteBookTb model = (NoteBookModel) obj;
        JumpActivityTool.startCreateNoteBookActivity(diarySettingDialog.activity, model.getNotebook_uuid());
        diarySettingDialog.dismiss();
    }
}
