/*
 * Pads every item in a CreateNoteBookActivity list by itemMargin on the left and right and by
 * twice itemMargin below, with no top offset.
 */
package app.ui.notebook;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;

public class NotebookPaddingDecoration extends RecyclerView.ItemDecoration {
    public final CreateNoteBookActivity activity;

    public NotebookPaddingDecoration(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With itemMargin 8 the insets are 8, 0, 8, 16; vertical spacing comes only from the
        // bottom offset.
        outRect.set(activity.itemMargin, 0, activity.itemMargin, activity.itemMargin * 2);
    }
}
