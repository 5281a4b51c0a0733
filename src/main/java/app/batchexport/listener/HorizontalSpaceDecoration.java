/*
 * RecyclerView decoration that gives every item equal left and right padding of half the
 * activity's listSpacing and no vertical padding.
 */
package app.batchexport.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

    public final BatchExportActivity activity;

    public HorizontalSpaceDecoration(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
            , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Half on each side puts neighbouring items listSpacing apart, e.g. 20 gives 10 + 10.
        // Integer division drops an odd remainder, so 15 gives 7 + 7 = 14.
        outRect.set(activity.listSpacing / 2, 0, activity.listSpacing / 2, 0);
    }
}
