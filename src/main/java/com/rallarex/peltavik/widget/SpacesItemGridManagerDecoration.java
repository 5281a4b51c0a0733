/*
 * Item decoration whose offset hook writes only zeros into the outgoing rectangle, adding no
 * spacing around items.
 */
package com.rallarex.peltavik.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemGridManagerDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildPosition(view);
        int spanIndex = parent.getChildLayoutPosition(view);
        outRect.left = 0;
        outRect.right = 0;
        // spanIndex holds the layout position; bottom, and top at adapter position 0, are cleared
        // only past layout position 0.
        if (spanIndex != 0) {
            outRect.bottom = 0;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = 0;
            }
        }
    }
}
