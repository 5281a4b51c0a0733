/*
 * Gives every template grid item the same inset on all four sides, using the sizes stored in
 * TemplateChooseDialog.
 */
package app.ui.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TemplateSpacingDecoration extends RecyclerView.ItemDecoration {

    public TemplateSpacingDecoration(TemplateChooseDialog templateChooseDialog) {
        owner = templateChooseDialog;
    }

    public final TemplateChooseDialog owner;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // verticalSpacing pads left and right and horizontalSpacing pads top and bottom, so
        // neighbouring items sit twice each value apart.
        outRect.set(owner.verticalSpacing, owner.horizontalSpacing, owner.verticalSpacing, owner.horizontalSpacing);
    }
}
