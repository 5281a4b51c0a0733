/*
 * Applies a year chosen in YearPickerDialog to a FilterDialog. The label title becomes the
 * filter's yearText, is saved through AppPrefs.setFilterYear and is shown on the filter's confirm
 * view.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import app.diary.core.AppPrefs;

public final class LabelSelectListener implements BaseAdapter.ItemClickListener {
    public final YearPickerDialog dialog;

    public LabelSelectListener(YearPickerDialog yearPickerDialog) {
        this.dialog = yearPickerDialog;
    }

    @Override // com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter.ItemClickListener
    public final void onItemClick(RecyclerView.Adapter adapter, Object obj, int i) {
        LabelModel labelModel = (LabelModel) obj;
        if (dialog.listener != null) {
            final String label_title = labelModel.getLabel_title();
            // dialog.listener must be an EditorMenuListener; its editor field holds the
            // FilterDialog that is updated.
            final FilterDialog filterDialog = ((EditorMenuListener) dialog.listener).editor;
            filterDialog.yearText = label_title;
            AppPrefs.setFilterYear(label_title);
            filterDialog.confirmView.setText(label_title);
            // Passes a color resource id to the filter's setTitleColor once the year has been
            // applied.
            filterDialog.setTitleColor(2131099756);
        }
        // The picker closes on every item tap, with or without a listener.
        dialog.dismiss();
    }
}
