/*
 * Spaces the items of a grid RecyclerView and paints the gaps as divider strips. getItemOffsets
 * derives each item's row and column from its adapter position and spanCount. With includeEdge it
 * gives outer edges full spacing and inner edges half; without it, items get mostly right and
 * bottom gaps. onDraw then fills a spacingPx strip along the bottom of each child's decorated
 * bounds, and along the right side for all but the last column. The column count is read from
 * AppPrefs once, when the decoration is built.
 */
package com.rallarex.peltavik.widget.decoration;

import app.diary.core.AppPrefs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;

public class GridDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fixed at construction; a later change to the stored span count needs a new decoration.
     */
    public final int spanCount;
    public final int spacingPx;

    public final Paint fillPaint;
    public final Paint strokePaint;

    /**
     * Reused on every draw so no Rect is allocated per child per frame.
     */
    public final Rect bottomDividerRect;
    public final Rect rightDividerRect;

    /**
     * Spacing in dp as passed in, kept only for the check in onDraw; offsets and strips use
     * spacingPx.
     */
    public final float spacing;

    /**
     * Public and not final, so it can be switched after construction; it affects offsets computed
     * afterwards.
     */
    public boolean includeEdge;


    public GridDecoration(Context context, float spacingDp, boolean includeEdge) {
        this.spacing = spacingDp;
        bottomDividerRect = new Rect();
        rightDividerRect = new Rect();

        this.includeEdge = includeEdge;

        spanCount = AppPrefs.getSpanCount();
        spacingPx = DensityTool.dip2px(context, spacingDp);

        DensityTool.dip2px(context, 8.0f);
        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context, R.color.note_line));
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityTool.dip2px(context, 0.5f));
        strokePaint.setColor(ContextCompat.getColor(context, R.color.note_line));


    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // Zero-based column: with spanCount 3, position 7 is column 1.
        final int column = position % spanCount;
        if (this.includeEdge) {
            // One-based row, equal to position / spanCount + 1: position 7 with spanCount 3 gives
            // 10 / 3 = row 3.
            final int row = (position + spanCount) / spanCount;
            // Row count rounded up: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
            int rows = (parent.getAdapter().getItemCount() + (spanCount - 1)) / spanCount;
            // Outer edges get the full spacingPx and shared inner edges half each, so neighbours
            // end up spacingPx apart, as wide as the outer margin: with spacingPx 20 a middle item
            // gets 10 on every side.
            if (row == 1) {
                // First row
                if (column == 0) {
                    // First column
                    outRect.set(spacingPx, spacingPx, spacingPx / 2,
                            spacingPx / 2);
                } else {
                    if (column == spanCount - 1) {
                        // Last column: Column == spanCount - 1
                        outRect.set(spacingPx / 2, spacingPx, spacingPx,
                                spacingPx / 2);
                    } else {
                        // Middle columns
                        outRect.set(spacingPx / 2, spacingPx, spacingPx / 2,
                                spacingPx / 2);
                    }
                }
            } else if (row == rows) {
                // Last row
                if (column == 0) {
                    // Leftmost item
                    outRect.set(spacingPx, spacingPx / 2, spacingPx / 2,
                            spacingPx);
                } else {
                    if (column == spanCount - 1) {
                        // Last column: Column == spanCount -1
                        outRect.set(spacingPx / 2, spacingPx / 2, spacingPx,
                                spacingPx);
                    } else {
                        // Middle columns
                        outRect.set(spacingPx / 2, spacingPx / 2,
                                spacingPx / 2, spacingPx);
                    }
                }
            } else {
                // Middle rows
                if (column == 0) {
                    // Leftmost item
                    outRect.set(spacingPx, spacingPx / 2, spacingPx / 2,
                            spacingPx / 2);
                } else {
                    if (column == spanCount - 1) {
                        // Last column
                        outRect.set(spacingPx / 2, spacingPx / 2, spacingPx,
                                spacingPx / 2);
                    } else {
                        // Middle columns
                        outRect.set(spacingPx / 2, spacingPx / 2,
                                spacingPx / 2, spacingPx / 2);
                    }
                }
            }
        } else {
            // Without edge spacing
            if (column == 0) {
                // The first column also gets left spacing so the grid does not touch the left
                // edge; no item gets top spacing in this mode.
                outRect.set(spacingPx, 0, spacingPx, spacingPx);
            } else if (column == spanCount - 1) {
                outRect.set(0, 0, spacingPx, spacingPx);
            } else {
                outRect.set(0, 0, spacingPx, spacingPx);
            }
        }
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        // With a spacing of exactly 5 dp the gaps are left unpainted.
        if (spacing == 5) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bottomDividerRect);
            // Turns the decorated bounds into a strip of height spacingPx along their bottom: top
            // becomes bottom minus spacingPx, then the next line restores bottom.
            bottomDividerRect.bottom = bottomDividerRect.top = bottomDividerRect.bottom - spacingPx;
            bottomDividerRect.bottom = bottomDividerRect.bottom + spacingPx;
            canvas.drawRect(bottomDividerRect, fillPaint);

            // Uses the child's index among attached children, not its adapter position, to skip
            // the right strip in the last column.
            if (i % spanCount != spanCount - 1) {
                parent.getDecoratedBoundsWithMargins(child, rightDividerRect);
                // A full-height strip of width spacingPx at the right edge of the decorated
                // bounds.
                rightDividerRect.left = rightDividerRect.right - spacingPx;
                canvas.drawRect(rightDividerRect, fillPaint);
            }
        }
    }


}
