/*
 * Gives every item in a RecyclerView the same inset on all four sides.
 */
package app.template.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.template.TemplateActivity;

public class TemplateSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public TemplateSpacingDecoration(TemplateActivity activity, int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Both neighbours apply the full value, so the gaps between items double. With
        // horizontalSpacing 10 and verticalSpacing 6 pixels, adjacent columns sit 20 apart and
        // rows 12 apart, while the outer edges get only 10 and 6.
        outRect.set(this.horizontalSpacing, this.verticalSpacing, this.horizontalSpacing, this.verticalSpacing);
    }
}
