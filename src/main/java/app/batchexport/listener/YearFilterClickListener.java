/*
 * Toggles the year filter, using the tapped item's label title as the year string. Tapping the
 * same year again clears it to an empty string; then selectedYear is synced, the list redrawn and
 * the count refreshed.
 */
package app.batchexport.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class YearFilterClickListener implements OnItemClickListener {

    public final BatchExportActivity activity;

    public YearFilterClickListener(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter
            , @NonNull View view
            , int position) {
        // CountQueryRunnable compares this title with the first four characters of each note's
        // day, so a title must equal that prefix exactly to match any notes.
        activity.yearFilter = TextUtils.equals(activity.yearFilter
                , activity.yearAdapter.getData().get(position).getLabel_title()) ? ""
                : activity.yearAdapter.getData().get(position).getLabel_title();
        activity.yearAdapter.selectedYear = activity.yearFilter;
        activity.yearAdapter.notifyDataSetChanged();
        BatchExportActivity.refreshNoteCount(activity);
    }
}
