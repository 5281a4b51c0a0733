/*
 * Gives each item in a CreateNoteBookActivity list half of activity.itemSpacing on its left and
 * right, with no vertical offset, so neighbours end up a full itemSpacing apart.
 */
package app.ui.notebook;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;

public class NotebookItemDecoration extends RecyclerView.ItemDecoration {
    public final CreateNoteBookActivity activity;

    public NotebookItemDecoration(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Integer division: an itemSpacing of 15 gives 7 per side, so neighbours sit 14 apart.
        outRect.set(activity.itemSpacing / 2, 0, activity.itemSpacing / 2, 0);
    }
}
