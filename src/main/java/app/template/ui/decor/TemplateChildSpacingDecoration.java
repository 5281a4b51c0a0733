/*
 * Separates the template child items with a left gap on every item except the first.
 */
package app.template.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.template.adapter.TemplateChildAdapter;

public  class TemplateChildSpacingDecoration extends RecyclerView.ItemDecoration {
      public TemplateChildSpacingDecoration(TemplateChildAdapter  adapter) { }
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
         super.getItemOffsets(outRect, view, parent, state);
        // Position 0 keeps the zero offsets from the base call, and each later item gets 8 pixels
        // on its left. Three items therefore show two 8-pixel gaps.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.set(8, 0, 0, 0);
                }
        }
}
