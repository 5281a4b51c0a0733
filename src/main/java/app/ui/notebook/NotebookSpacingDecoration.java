/*
 * Splits activity.itemSpacing evenly between each item's left and right edges on a
 * CreateNoteBookActivity list, adding nothing above or below. The field is read on each offset
 * query, so a new value applies at the next layout.
 */
package app.ui.notebook;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;

public class NotebookSpacingDecoration extends RecyclerView.ItemDecoration {
    public final CreateNoteBookActivity activity;

    public NotebookSpacingDecoration(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // An odd spacing loses a pixel: 9 becomes 4 + 4 between neighbours.
        outRect.set(activity.itemSpacing / 2, 0, activity.itemSpacing / 2, 0);
    }
}
