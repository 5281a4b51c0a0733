/*
 * Configurable item decoration that adds gaps between RecyclerView items and paints the gaps and
 * list ends, for linear layouts (horizontal or vertical, normal or reversed) and for grids.
 * getItemOffsets reserves config.spacing between neighbours, startOffset before item 0 and
 * endOffset after the last item, with isOnly deciding whether the end gap is always kept. onDraw
 * then paints beneath the items. The divider paint fills the area behind them so the gaps show its
 * color, and the margins take the first child's background color. The areas before the first and
 * after the last item take startPaint and endPaint, whose defaults come lazily from the parent
 * view's background. Both methods share config, the offsets, isOnly and the cached backgrounds.
 */
package com.rallarex.peltavik.tool.itemdecoration;

import app.diary.core.ui.widget.DecorationConfig;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class QuickItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Start and end paints begin as Color.WHITE, which onDraw treats as not yet chosen and
     * replaces with the parent's background color. highlightPaint takes config.color as an int
     * here.
     */
    public QuickItemDecoration(DecorationConfig decorationConfig) {
        this.config=decorationConfig;
        startPaint = new Paint();
        endPaint = new Paint();
        backgroundPaint=new Paint();
        highlightPaint=new Paint();
        highlightPaint.setColor(config.color);
        startOffset=0;
        endOffset=0;
        startPaint.setColor(Color.WHITE);
        endPaint.setColor(Color.WHITE);
        isOnly=true;
    }

    /**
     * Null disables both offsets and drawing, since getItemOffsets and onDraw return early.
     */
    public DecorationConfig config;

    /**
     * 记录背景
     */
    public Paint backgroundPaint;

    /**
     * 列表起始区域的颜色
     */
    public Paint startPaint;
    /**
     * Fills the empty cells to the right of the last item in a grid's final row.
     */
    public Paint highlightPaint;
    /**
     * Fills the area past the list's end; white means unset and is replaced in onDraw.
     */
    public Paint endPaint;
    /**
     * Extra pixels before item 0, on the side where the layout begins.
     */
    public int startOffset=0;
    /**
     * Extra pixels after the last item, or on the far side of a single item together with
     * startOffset.
     */
    public int endOffset=0;
    /**
     * When true, the last item always gets endOffset and the end area is always painted. When
     * false, both depend on which item is first completely visible, as checked in each branch.
     */
    public boolean isOnly=true;
    /**
     * Cached by the first draw that finds a background on child 0; after that, backgroundPaint is
     * not re-read.
     */
    public Drawable childBackground;
    /**
     * Cached the same way from the RecyclerView's parent, so start and end defaults are set once.
     */
    public Drawable parentBackground;

    /**
     * The base call zeroes outRect, so any path that returns early or matches no branch leaves the
     * item with no offsets.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (config==null)return;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //判断是正序还是反序
        boolean reverseLayout= ((LinearLayoutManager)parent.getLayoutManager()).getReverseLayout();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here and handled in the
        // grid branch below.
        if (layoutManager instanceof LinearLayoutManager&&!(layoutManager instanceof GridLayoutManager)) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            switch (orientation) {
                case LinearLayoutManager.HORIZONTAL: {
                    final int position = parent.getChildAdapterPosition(view);
                    int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Not reversed: item 0 sits at the left with startOffset, and each later item
                    // gets config.spacing on its left as the gap to its predecessor. Example with
                    // spacing 8, startOffset 16, endOffset 24, three items and isOnly true: lefts
                    // are 16, 8, 8, and the last item also gets right 24.
                    if (!reverseLayout){
                        if (position == 0) {
                            outRect.set(startOffset, 0, 0, 0);
                            // A single item gets startOffset on the left and endOffset on the
                            // right. Otherwise item 0 keeps only its left startOffset.
                            if (parent.getAdapter().getItemCount() == 1) {
                                outRect.set(startOffset, 0, endOffset, 0);
                            } else {
                                return;
                            }
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            // With isOnly false, the last item gets endOffset only when the first
                            // completely visible position is not 0. That includes NO_POSITION
                            // (-1), when no item is completely visible.
                            if (isOnly || firstVisibleItemPosition != 0) {
                                outRect.set(config.spacing, 0, endOffset, 0);
                            } else {
                                outRect.set(config.spacing, 0, 0, 0);
                            }
                        }else {
                            outRect.set(config.spacing,0,0,0);
                        }
                    }else {
                        // Reversed: item 0 is at the right edge, so offsets mirror onto the right
                        // side; a single item gets endOffset on its left only when isOnly is true.
                        if (position == 0) {
                            outRect.set(0, 0, startOffset, 0);
                            if (parent.getAdapter().getItemCount() == 1&&isOnly) {
                                outRect.set(endOffset, 0, startOffset, 0);
                            } else {
                                return;
                            }
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            if (isOnly || firstVisibleItemPosition != 0) {
                                outRect.set(endOffset, 0, config.spacing, 0);
                            } else {
                                outRect.set(0, 0, config.spacing, 0);
                            }
                        }else {
                            outRect.set(0, 0, config.spacing, 0);
                        }
                    }
                }break;
                case LinearLayoutManager.VERTICAL: {
                    final int position = parent.getChildAdapterPosition(view);
                    int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Same scheme on top and bottom: startOffset above item 0, config.spacing
                    // above each later item, and endOffset below the last. A single item gets both
                    // ends only when isOnly is true.
                    if (!reverseLayout) {
                        if (position == 0) {
                            outRect.set(0, startOffset, 0, 0);
                            if (parent.getAdapter().getItemCount() == 1&&isOnly) {
                                outRect.set(0, startOffset, 0, endOffset);
                            } else {
                                return;
                            }
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            if (isOnly || firstVisibleItemPosition != 0) {
                                outRect.set(0, config.spacing, 0, endOffset);
                            } else {
                                outRect.set(0, config.spacing, 0, 0);
                            }
                        }else {
                            outRect.set(0,config.spacing,0,0);
                        }
                    } else {
                        // Reversed vertical: item 0 is at the bottom, so startOffset goes below it
                        // and spacing goes below each later item.
                        if (position == 0) {
                            outRect.set(0, 0, 0, startOffset);
                            if (parent.getAdapter().getItemCount() == 1&&isOnly) {
                                outRect.set(0, endOffset, 0, startOffset);
                            } else {
                                return;
                            }
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            if (isOnly || firstVisibleItemPosition != 0) {
                                outRect.set(0, endOffset, 0, config.spacing);
                            } else {
                                outRect.set(0, 0, 0, config.spacing);
                            }
                        }else {
                            outRect.set(0, 0, 0, config.spacing);
                        }
                    }
                }
            }
        }else if (layoutManager instanceof GridLayoutManager){
            // Rows are derived from adapter position and spanCount, so each item is taken to fill
            // exactly one span. The left offset is always 0, and config.spacing goes to the right
            // of every cell except those in the last column.
            int childSize=parent.getAdapter().getItemCount();
            int position=parent.getChildAdapterPosition(view);
            GridLayoutManager gridLayoutManager=(GridLayoutManager)parent.getLayoutManager();
            int spanCount=gridLayoutManager.getSpanCount();
            int rightOffset=config.spacing;
            int topOffset=0;
            int bottomOffset=0;
            // First row: not reversed it gets startOffset above and spacing below; reversed it
            // gets only startOffset below.
            if (position<spanCount) {
                if (!reverseLayout) {
                    topOffset=startOffset;
                    bottomOffset=config.spacing;
                } else {
                    bottomOffset=startOffset;
                }
            }else {
                bottomOffset=config.spacing;
            }
            // Example with spanCount 3: positions 2, 5 and 8 are in the last column and get no
            // right gap.
            if (position%(spanCount)==spanCount-1)rightOffset=0;
            // Last-row test: with 7 items and 3 spans, overSize is 1 and only position 6 matches.
            // With 6 items, overSize is 0 and positions 3 to 5 match through the second clause.
            int overSize=childSize%spanCount;
            if ((position >= childSize - overSize||overSize==0&&position >= childSize - spanCount)){
                int firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                // The last row's edge becomes endOffset or 0, replacing any spacing set above.
                // With isOnly false, it is endOffset only when the first (or, reversed, last)
                // completely visible position exceeds spanCount.
                if (!reverseLayout){
                    bottomOffset=(isOnly||firstVisibleItemPosition>spanCount)?endOffset:0;
                }else {
                    topOffset=(isOnly||lastVisibleItemPosition>spanCount)?endOffset:0;
                }
            }
            outRect.set(0, topOffset, rightOffset, bottomOffset);
        }
    }

    /**
     * Drawn before the children, so these rectangles show only through the gaps and margins left
     * by getItemOffsets.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (config ==null||parent.getChildCount()==0)return;
        // Child 0's background color fills the side strips; an empty list has no child and draws
        // nothing.
        if (childBackground==null){
            childBackground=parent.getChildAt(0).getBackground();
            if (childBackground instanceof ColorDrawable){
                int color=((ColorDrawable) childBackground).getColor();
                backgroundPaint.setColor(color);
            }
        }
        if (parentBackground==null) {
            // The RecyclerView's parent is cast to ViewGroup, and its ColorDrawable color, if any,
            // becomes the default for the start and end areas.
            parentBackground = ((ViewGroup) parent.getParent()).getBackground();
            if (parentBackground instanceof ColorDrawable){
                int color=((ColorDrawable) parentBackground).getColor();
                // A paint a caller has set to any color other than WHITE keeps it; one still WHITE
                // is overwritten.
                if (startPaint.getColor()==Color.WHITE) {
                    startPaint.setColor(color);
                }
                if (endPaint.getColor()==Color.WHITE) {
                    endPaint.setColor(color);
                }
            }
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager&&!(parent.getLayoutManager() instanceof GridLayoutManager)&&!(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            boolean reverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
            switch (orientation) {
                case LinearLayoutManager.VERTICAL: {
                    // The full-height band between config.left and width minus config.right uses
                    // config.dividerPaint, so every gap shows that color. The strips outside it
                    // take the child background color, making the divider look inset. Width comes
                    // from child 0 and is applied to every row.
                    int width = parent.getChildAt(0).getWidth();
                    canvas.drawRect(config.left, 0, width - config.right, parent.getHeight(), config.dividerPaint);
                    canvas.drawRect(0, 0, config.left, parent.getHeight(), backgroundPaint);
                    canvas.drawRect(width - config.right, 0, width, parent.getHeight(), backgroundPaint);
                    int totalItemCount = parent.getAdapter().getItemCount();
                    // One item: fill above its top with startPaint and below its bottom with
                    // endPaint; both directions draw the same two rects, then the loop is skipped.
                    if (totalItemCount==1){
                        View childAt = parent.getChildAt(0);
                        if (!reverseLayout){
                            canvas.drawRect(0, 0, childAt.getWidth(), childAt.getTop(), startPaint);
                            canvas.drawRect(0,childAt.getBottom(), childAt.getWidth(), parent.getHeight(), endPaint);
                        }else {
                            canvas.drawRect(0, childAt.getBottom(), childAt.getWidth(), parent.getHeight(), endPaint);
                            canvas.drawRect(0, 0, childAt.getWidth(), childAt.getTop(), startPaint);
                        }
                        return;
                    }
                    // Only the children at adapter positions 0 and count-1 draw. The band above
                    // the topmost end always takes startPaint and the band below the bottommost
                    // end always takes endPaint, whichever position sits there in reversed or
                    // normal order.
                    for (int i = 0; i < totalItemCount; i++) {
                        View childAt = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(childAt);
                        if (!reverseLayout){
                            if (position==0) {
                                canvas.drawRect(0, 0, childAt.getWidth(), childAt.getTop(), startPaint);
                            }else if(position==totalItemCount-1){
                                canvas.drawRect(0,childAt.getBottom(), childAt.getWidth(), parent.getHeight(), endPaint);
                            }
                        }else {
                            if (position==0) {
                                canvas.drawRect(0,childAt.getBottom(), childAt.getWidth(), parent.getHeight(), endPaint);
                            }else if(position==totalItemCount-1){
                                canvas.drawRect(0, 0, childAt.getWidth(), childAt.getTop(), startPaint);
                            }
                        }

                    }
                } break;
                case LinearLayoutManager.HORIZONTAL: {
                    // Mirrors the vertical case: a divider band between config.top and child 0's
                    // height minus config.bottom, with child-color strips above and below it. Left
                    // of the leftmost end item takes startPaint and right of the rightmost takes
                    // endPaint, in either direction.
                    int height = parent.getChildAt(0).getHeight();
                    canvas.drawRect(0,config.top, parent.getWidth(), height - config.bottom, config.dividerPaint);
                    canvas.drawRect(0,0, parent.getWidth(), config.top, backgroundPaint);
                    canvas.drawRect(0,height - config.bottom, parent.getWidth(), height, backgroundPaint);
                    int totalItemCount = parent.getAdapter().getItemCount();
                    for (int i = 0; i < totalItemCount; i++) {
                        View childAt = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(childAt);
                        if (position==0){
                            if (!reverseLayout){
                                canvas.drawRect(0, 0, childAt.getLeft(), childAt.getHeight(), startPaint);
                            }else {
                                canvas.drawRect(childAt.getRight(), 0, parent.getWidth(), childAt.getHeight(), endPaint);
                            }
                        }else if (position==totalItemCount-1){
                            if (reverseLayout){
                                canvas.drawRect(0, 0, childAt.getLeft(), childAt.getHeight(), startPaint);
                            }else {
                                canvas.drawRect(childAt.getRight(), 0, parent.getWidth(), childAt.getHeight(), endPaint);
                            }

                        }
                    }
                }break;
            }
        }else if (parent.getLayoutManager() instanceof GridLayoutManager&&!(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)){
            boolean reverseLayout = ((GridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            int totalItemCount = parent.getAdapter().getItemCount();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            int firstItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            View startView = parent.getChildAt(0);
            View endView = gridLayoutManager.findViewByPosition(totalItemCount - 1);
            // The divider rect is inset by config.left, top, right and bottom; unlike the linear
            // branches, those margins are not painted with the child color.
            canvas.drawRect(config.left,config.top, parent.getWidth()-config.right, parent.getHeight() - config.bottom, config.dividerPaint);
            if (!reverseLayout) {
                // The start area is filled only while position 0 is on screen, using startPaint
                // above it, or below it when reversed.
                if (firstItemPosition==0&&startView.getTop() >= 0) {
                    canvas.drawRect(0, 0, parent.getWidth(), startView.getTop(), startPaint);
                }
            }else {
                if (firstItemPosition==0&&parent.getHeight() - startView.getBottom() > 0) {
                    canvas.drawRect(0, startView.getBottom(), parent.getWidth(), parent.getHeight(), startPaint);
                }
            }

            // When the last item is laid out, highlightPaint fills its row from one spacing past
            // its right edge to the parent's width, covering unused cells of a partial last row.
            // endView is read only here because findViewByPosition returns null for an item that
            // is not laid out.
            if (lastVisibleItemPosition==totalItemCount-1) {
                canvas.drawRect(endView.getRight()+config.spacing,  endView.getTop(),
                        parent.getWidth(), endView.getBottom(), highlightPaint);
                // The area beyond the last row takes endPaint when isOnly is true or the first
                // visible position is not 0. Not reversed, that area is below the last item;
                // reversed, it is above it.
                if (!reverseLayout) {
                    if (isOnly||firstItemPosition!=0)canvas.drawRect(0,  endView.getBottom(), parent.getWidth(), parent.getHeight(), endPaint);
                }else {
                    if (isOnly||firstItemPosition!=0) canvas.drawRect(0, 0, parent.getWidth(), endView.getTop(), endPaint);
                }
            }
        }

    }

}
