/*
 * Adds horizontal gaps between diary list items, reading itemSpacing and pageMargin from the
 * fragment each time offsets are computed.
 */
package app.diary.home.task;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public class DiaryItemDecoration extends RecyclerView.ItemDecoration {
    public final DiaryFragment diaryFragment;

    public DiaryItemDecoration(DiaryFragment diaryFragment) {
        this.diaryFragment = diaryFragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);

        // The last item, unless it is also the first, gets itemSpacing on the left and pageMargin
        // on the right. Middle items get only the left gap. With 4 items, position 0 gets no extra
        // offset, 1 and 2 get a left gap, and 3 gets both.
        if (position == parent.getAdapter().getItemCount() - 1 && position != 0) {
            outRect.set(diaryFragment.itemSpacing, 0, diaryFragment.pageMargin, 0);
        } else if (position > 0 && position < parent.getAdapter().getItemCount() - 1) {
            outRect.set(diaryFragment.itemSpacing, 0, 0, 0);
        }
    }
}
