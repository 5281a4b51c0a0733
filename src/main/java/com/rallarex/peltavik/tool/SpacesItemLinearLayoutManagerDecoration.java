/*
 * Adds spacing pixels of gap below every RecyclerView item and above the item at layout position
 * 0. Items stacked top to bottom therefore get one gap between neighbours and the same gap at both
 * ends. Left and right offsets are always zero.
 */
package com.rallarex.peltavik.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// RecyclerView的item间距设置类
public class SpacesItemLinearLayoutManagerDecoration  extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemLinearLayoutManagerDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = spacing;

            if(parent.getChildLayoutPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
