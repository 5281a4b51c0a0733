/*
 * Puts a left inset of 2 dp, converted to pixels through the fragment's activity, before every
 * item except the first. This leaves a gap between neighbours but none at the start.
 */
package app.diary.home.task;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.tool.DensityTool;


public class HomeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final HomeFragment fragment;

    public HomeSpacingDecoration(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The item at layout position 0 keeps the zero insets set by the superclass call.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.set(DensityTool.dip2px(fragment.mainActivity,2.0F), 0, 0, 0);
        }
    }
}
