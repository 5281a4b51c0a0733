/*
 * Adds an 8-pixel left inset to every RecyclerView item except the one at layout position 0, so
 * the first item sits flush and each later item is offset from the one before it.
 */
package app.ui.picker.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.widget.dialog.adapter.ChooseTemplateChildAdapter;

public class ChooseTemplateDecoration extends RecyclerView.ItemDecoration {

    public ChooseTemplateDecoration(ChooseTemplateChildAdapter chooseTemplateChildAdapter) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int itemPosition = parent.getChildLayoutPosition(view);
        if(itemPosition != 0) {
            // The 8 is raw pixels with no density conversion, so the gap is physically smaller on
            // denser screens.
            outRect.set(8, 0 , 0, 0);
        }
    }
}
