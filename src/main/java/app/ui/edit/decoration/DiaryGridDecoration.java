/*
 * Leaves a gap of GridDiaryAdapter.gridSpacing pixels to the left of every item except the one at
 * layout position 0, which keeps the zero insets from the superclass call. The adapter argument is
 * not stored; the spacing comes from the static field.
 */
package app.ui.edit.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;

public class DiaryGridDecoration extends RecyclerView.ItemDecoration {


    public DiaryGridDecoration(GridDiaryAdapter adapter) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.set(GridDiaryAdapter.gridSpacing, 0, 0, 0);
        }
    }
}
