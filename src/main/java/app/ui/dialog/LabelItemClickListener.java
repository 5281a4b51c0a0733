/*
 * Turns a tap on a label row into a selection. The item is cast to LabelModel (other types make
 * the cast throw) and its uuid is kept in the dialog. The listener, if any, gets the uuid, title
 * and row position, and the dialog is dismissed whether or not a listener exists.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class LabelItemClickListener implements BaseAdapter.ItemClickListener {
    public final LabelSelectDialog holder;

    public LabelItemClickListener(LabelSelectDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        LabelSelectDialog dialog = holder;
        LabelModel label = (LabelModel) object;
        dialog.selectedLabelUuid = label.getLabel_uuid();
        String labelName = label.getLabel_title();
        if (dialog.listener != null) {
            dialog.listener.onLabelSelected(dialog.selectedLabelUuid, labelName, position);
        }
        dialog.dismiss();
    }
}
