package app.batchexport.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

/**
 * Toggles the year filter. yearAdapter items are labels whose titles serve as year values, and the
 * count query matches these against the first four characters of day.
 */
public class YearFilterClickListener implements a.b.a.a.a.o.d_2 {

    public final BatchExportActivity activity;

    public YearFilterClickListener(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter
            , @NonNull View view
            , int position) {
        activity.yearFilter = TextUtils.equals(activity.yearFilter
                , activity.yearAdapter.getData().get(position).getLabel_title()) ? ""
                : activity.yearAdapter.getData().get(position).getLabel_title();
        activity.yearAdapter.selectedYear = activity.yearFilter;
        activity.yearAdapter.notifyDataSetChanged();
        BatchExportActivity.refreshNoteCount(activity);
    }
}
