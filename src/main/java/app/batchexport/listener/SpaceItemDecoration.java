/*
 * RecyclerView decoration that pads each item by half of listSpacing on the left and right and
 * half of gridSpacing on the top and bottom. Both values are read from the activity on every
 * layout pass.
 */
package app.batchexport.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final BatchExportActivity activity;

    public SpaceItemDecoration(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(
            @NonNull final Rect outRect
            , @NonNull final View view
            , @NonNull final RecyclerView parent
            , @NonNull final RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        // Adjacent items each add half, so the gap between items equals the full spacing while
        // outer edges get only half; e.g. a gridSpacing of 16 gives 8 above and below each item,
        // 16 between rows.
        outRect.set(activity.listSpacing / 2, activity.gridSpacing / 2
                , activity.listSpacing / 2, activity.gridSpacing / 2);
    }
}
