/*
 * Bottom sheet titled with dateLabel that lists notebooks for picking. Callers set noteType,
 * dateLabel and selectedUuid and then call setNotebooks, which may append one extra entry.
 * initContent builds the adapter over notes, marks selectedUuid and sends clicks to a
 * NoteBookClickHandler; if the adapter already exists it only swaps the items.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.List;

import app.note.repo.NoteQueryRepository;

public class NotebookDialog extends BaseBottomDialog {
    public DiarySettingAdapter settingAdapter;
    public String dateLabel;
    public RecyclerView noteList;
    public final NoteQueryRepository repository;
    public int noteType;
    public String noteUuid;
    public List<NoteBookModel> notes;

    public String selectedUuid;

    public NotebookDialog(@NonNull Activity activity) {
        super(activity);
        this.repository = new NoteQueryRepository(activity);
    }

    @Override
    public String getTitleText() {
        return dateLabel;
    }

    @Override
    public double getHeightRatio() {
        return 0.44;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_note_rv;
    }

    @Override
    public void initContent() {
        this.showLeftIcon();
        this.noteList = findViewById(R.id.lv_diarysetting);
        this.noteList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // notes has to be set through setNotebooks before the sheet is built. The adapter is
        // created once, and later builds only replace its items.
        if (settingAdapter == null) {
            settingAdapter = new DiarySettingAdapter(activity, notes);
            settingAdapter.updateTodayItem(selectedUuid);
            noteList.setAdapter(settingAdapter);
            settingAdapter.setOnItemClickListener(new NoteBookClickHandler(this));
        } else {
            settingAdapter.setItems(notes);
        }
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    public void setNotebooks(List<NoteBookModel> notes) {
        this.notes = notes;
        int noteType = this.noteType;
        // The extra entry is added when selectedUuid is non-empty and not "0", or when noteType is
        // 2, 3 or 4. For example, noteType 3 always gets a "checkMonth" entry named from
        // dateLabel, while noteType 1 gets "inToday" only when a real selection exists.
        if ((!TextUtils.isEmpty(selectedUuid) && !TextUtils.equals(selectedUuid, "0")) || (noteType == 2 || noteType == 3 || noteType == 4)) {
            NoteBookModel inTodayNote = new NoteBookModel();
            if (this.noteType == 1) {
                inTodayNote.setNotebook_uuid("inToday");
                inTodayNote.setNotebook_name("在今日");
            } else if (this.noteType == 2) {
                inTodayNote.setNotebook_uuid("checkWeek");
                inTodayNote.setNotebook_name("查看" + this.dateLabel);
            } else if (this.noteType == 3){
                inTodayNote.setNotebook_uuid("checkMonth");
                inTodayNote.setNotebook_name("查看" + this.dateLabel);
            } else if (this.noteType == 4) {
                inTodayNote.setNotebook_uuid("checkYear");
                inTodayNote.setNotebook_name("查看" + this.dateLabel);
            }
            // The entry is added to the caller's own list, so passing the same list to
            // setNotebooks twice adds it twice.
            notes.add(inTodayNote);
        }
        if (settingAdapter != null) {
            settingAdapter.setItems(notes);
        }
    }
}
