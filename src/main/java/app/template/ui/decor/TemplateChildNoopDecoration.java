/*
 * Item decoration that leaves every item at the default offsets of RecyclerView.ItemDecoration,
 * and the adapter argument is not kept.
 */
package app.template.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.template.adapter.TemplateChildAdapter;

public   class TemplateChildNoopDecoration extends RecyclerView.ItemDecoration {
        public TemplateChildNoopDecoration(TemplateChildAdapter adapter) {
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
       // The base call sets all four offsets to zero, so items get no extra spacing.
       super.getItemOffsets(outRect, view, parent, state);
        parent.getChildLayoutPosition(view);
    }

}
