/*
 * Click handler for the label filter list. Tapping a label makes it the label filter, and tapping
 * the selected label again clears it. The highlight and the note count are then refreshed.
 */
package app.batchexport.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LabelFilterClickListener implements OnItemClickListener {

    public final BatchExportActivity activity;

    public LabelFilterClickListener(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter
            , @NonNull View view, int position) {
        // The row is looked up in the activity's label adapter, not in the adapter passed in.
        final LabelModel labelModel = activity.labelAdapter.getData().get(position);
        // An empty string means no label filter; CountQueryRunnable adds no label condition when
        // it is empty.
        if (TextUtils.equals(activity.labelFilter, labelModel.getLabel_uuid())) {
            activity.labelFilter = "";
        } else {
            activity.labelFilter = labelModel.getLabel_uuid();
            labelModel.getLabel_title();
        }
        // Keeps the adapter's selectedUuid equal to the filter and redraws every row, so the
        // previous selection is repainted too.
        activity.labelAdapter.selectedUuid = activity.labelFilter;
        activity.labelAdapter.notifyDataSetChanged();
        BatchExportActivity.refreshNoteCount(activity);
    }
}
