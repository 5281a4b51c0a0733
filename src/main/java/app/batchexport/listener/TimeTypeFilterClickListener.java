/*
 * Toggles the integer time-type filter from the tapped item, with 0 meaning no filter. It keeps
 * the adapter's selectedType in step, redraws the list and calls refreshNoteCount.
 */
package app.batchexport.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TimeTypeFilterClickListener implements OnItemClickListener {

    public final BatchExportActivity activity;

    public TimeTypeFilterClickListener(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter
            , @NonNull View view
            , int position) {
        // Tapping the type already selected clears the filter to 0, and CountQueryRunnable adds no
        // time-type condition for 0; an item whose own type is 0 therefore leaves the filter at 0.
        if (activity.timeTypeFilter == activity.timeTypeAdapter
                .getData().get(position).getTimeType()) {
            activity.timeTypeFilter = 0;
            activity.timeTypeAdapter.selectedType = 0;
            activity.timeTypeAdapter.notifyDataSetChanged();
        } else {
            // Any other tapped type replaces the current one, so at most one time type is active.
            activity.timeTypeFilter = activity.timeTypeAdapter
                    .getData().get(position).getTimeType();
            activity.timeTypeAdapter.selectedType = activity.timeTypeFilter;
            activity.timeTypeAdapter.notifyDataSetChanged();
        }
        BatchExportActivity.refreshNoteCount(activity);
    }
}
