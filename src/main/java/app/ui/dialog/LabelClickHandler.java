package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class LabelClickHandler implements BaseAdapter.ItemClickListener {
    public final LabelDialog.ItemHost owner;

    public LabelClickHandler(LabelDialog.ItemHost owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object rawLabel, int position) {
        LabelDialog.ItemHost dialog = this.owner;
        LabelModel label = (LabelModel) rawLabel;

        // searchKey is stored on the dialog before the listener runs, so code reading it from the
        // dialog sees the new label.
        dialog.outer.searchKey = label.getLabel_uuid();
        String labelTitle = label.getLabel_title();

        LabelDialog.LabelPickListener listener = dialog.outer.listener;
        if (listener != null) {
            listener.onLabelPicked(dialog.outer.searchKey, labelTitle, position);
        }

        // Dismissed even when no listener is set.
        dialog.outer.dismiss();
    }
}
