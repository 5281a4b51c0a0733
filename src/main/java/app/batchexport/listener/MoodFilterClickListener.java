/*
 * Toggles the mood filter from the tapped item. The tapped mood string becomes the filter, or the
 * filter is cleared to an empty string if that mood was already selected.
 */
package app.batchexport.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MoodFilterClickListener implements OnItemClickListener {

    public final BatchExportActivity activity;

    public MoodFilterClickListener(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter
            , @NonNull View view
            , int position) {
        // TextUtils.equals treats two nulls as equal, so a null filter matched against a null item
        // also clears to an empty string.
        activity.moodFilter = TextUtils.equals(activity.moodFilter
                , activity.moodAdapter.getData().get(position)) ? ""
                : activity.moodAdapter.getData().get(position);
        // After selectedMood is synced and the list redrawn, BatchExportActivity.refreshNoteCount
        // is called with the new filter in place.
        activity.moodAdapter.selectedMood = activity.moodFilter;
        activity.moodAdapter.notifyDataSetChanged();
        BatchExportActivity.refreshNoteCount(activity);
    }
}
