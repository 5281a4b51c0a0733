/*
 * Applies the same fixed insets to every item: horizontal on the left and right, vertical on the
 * top and bottom. Adjacent items therefore end up twice those amounts apart.
 */
package app.ui.notebook;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;

public class TempSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;

    public TempSpacingDecoration(ChooseTempActivity activity, int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Horizontal 6 and vertical 10 give a 12 px gap between columns and 20 px between rows.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
