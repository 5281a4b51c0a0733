/*
 * Receives each emitted notebook list for DiarySettingDialog, passes it to
 * NoteBookOrderComparator.sortBySavedOrder, and shows it in the dialog's recycler view. The first
 * emission creates the DiarySettingAdapter with its click listener, and later emissions reuse that
 * adapter.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.List;
import app.diary.core.NoteBookOrderComparator;


public final class NotebookListObserver implements Observer {
    public final DiarySettingDialog dialog;

    public NotebookListObserver(DiarySettingDialog diarySettingDialog) {
        this.dialog = diarySettingDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DiarySettingDialog diarySettingDialog = this.dialog;
        List list = (List) obj;
        // Runs before both branches below, so the first load and every later update go through the
        // same ordering call.
        NoteBookOrderComparator.sortBySavedOrder(list);
        if (diarySettingDialog.adapter == null) {
            diarySettingDialog.adapter = new DiarySettingAdapter(diarySettingDialog.activity, list);
            diarySettingDialog.recyclerView.setAdapter(diarySettingDialog.adapter);
            diarySettingDialog.adapter.setOnItemClickListener(new DiarySettingNotebookClickListener(diarySettingDialog));
            // Returns here because the new adapter was already built with this list.
            return;
        }
        // Later emissions replace the items in the existing adapter, keeping it and its click
        // listener.
        diarySettingDialog.adapter.setItems(list);
    }
}
