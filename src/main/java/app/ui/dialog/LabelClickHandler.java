package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class LabelClickHandler implements BaseAdapter.ItemClickListener {
    public final LabelDialog owner;

    public LabelClickHandler(LabelDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object rawLabel, int position) {
        LabelModel label = (LabelModel) rawLabel;

        // The uuid is stored on the dialog before the listener runs, so code reading it from the
        // dialog sees the new label.
        owner.uuid = label.getLabel_uuid();
        String labelTitle = label.getLabel_title();

        LabelDialog.LabelPickListener listener = owner.listener;
        if (listener != null) {
            listener.onLabelSelected(owner.uuid, labelTitle, position);
        }

        // Dismissed even when no listener is set.
        owner.dismiss();
    }
}
