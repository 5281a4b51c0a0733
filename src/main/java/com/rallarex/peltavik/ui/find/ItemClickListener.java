/*
 * Handles taps in the two filter lists of TitleExportActivity, both of which share this one class.
 * A tap toggles the tapped notebook or year as the filter. It then writes the new value both to
 * the activity field and to the adapter's highlight, redraws the list and recounts the matching
 * notes.
 */
package com.rallarex.peltavik.ui.find;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.widget.popup.adapter.FilterDiaryAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterYearAdapter;

public final class ItemClickListener implements OnItemClickListener {
    /**
     * 0 selects the notebook-list branch and 1 the year-list branch; TitleExportActivity passes
     * exactly these two values.
     */
    public final int type;
    /**
     * Kept as Object and cast to TitleExportActivity in each branch, so only that activity may be
     * passed here.
     */
    public final Object target;

    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> baseQuickAdapter, final View view, final int i) {
        // Stays empty unless a different year is tapped, so tapping the selected year clears the
        // filter.
        String label = "";
        switch (this.type) {
            case 0:
                // Notebook filter: clicking the selected notebook clears the selection
                FilterDiaryAdapter filterDiaryAdapter = ((TitleExportActivity) this.target).notebookAdapter;
                NoteBookTb noteBookModel = filterDiaryAdapter.getData().get(i);
                String currentNotebook = ((TitleExportActivity) this.target).notebookUuid;
                // The activity's notebookUuid and the adapter's selectedUuid are always
                // set together, so the highlighted row matches the filter used by the count.
                if (TextUtils.equals(currentNotebook, noteBookModel.getNotebook_uuid())) {
                    TitleExportActivity titleExportActivity = (TitleExportActivity) this.target;
                    titleExportActivity.notebookUuid = "";
                    FilterDiaryAdapter filterDiaryAdapter2 = ((TitleExportActivity) this.target).notebookAdapter;
                    filterDiaryAdapter2.selectedUuid = "";
                    filterDiaryAdapter2.notifyDataSetChanged();
                } else {
                    TitleExportActivity titleExportActivity2 = (TitleExportActivity) this.target;
                    titleExportActivity2.notebookUuid = noteBookModel.getNotebook_uuid();
                    TitleExportActivity titleExportActivity3 = (TitleExportActivity) this.target;
                    FilterDiaryAdapter filterDiaryAdapter3 = titleExportActivity3.notebookAdapter;
                    filterDiaryAdapter3.selectedUuid = titleExportActivity3.notebookUuid;
                    filterDiaryAdapter3.notifyDataSetChanged();
                }
                ((TitleExportActivity) this.target).updateNoteCount();
                return;
            case 1:
                // Year filter: clicking the selected year clears the selection
                TitleExportActivity titleExportActivity4 = (TitleExportActivity) this.target;
                String currentYear = titleExportActivity4.year;
                FilterYearAdapter filterYearAdapter = titleExportActivity4.yearAdapter;
                Object yearItem = filterYearAdapter.getData().get(i);
                // Example: year is "2021" and the tapped item is "2021", so label stays "" and the
                // filter is cleared; tapping "2020" sets label to "2020".
                if (!TextUtils.equals(currentYear, ((LabelModel) yearItem).getLabel_title())) {
                    FilterYearAdapter filterYearAdapter2 = ((TitleExportActivity) this.target).yearAdapter;
                    Object selectedItem = filterYearAdapter2.getData().get(i);
                    label = ((LabelModel) selectedItem).getLabel_title();
                }
                // The field and the adapter's selectedYear get the same value, which keeps the
                // highlighted chip in step with the counted filter.
                titleExportActivity4.year = label;
                TitleExportActivity titleExportActivity5 = (TitleExportActivity) this.target;
                FilterYearAdapter filterYearAdapter3 = titleExportActivity5.yearAdapter;
                filterYearAdapter3.selectedYear = titleExportActivity5.year;
                filterYearAdapter3.notifyDataSetChanged();
                ((TitleExportActivity) this.target).updateNoteCount();
                return;
            default:
                throw null;
        }
    }

    public ItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
