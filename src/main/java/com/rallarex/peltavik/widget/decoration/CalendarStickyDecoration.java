/*
 * Draws year headers for a calendar-style note list in a RecyclerView and keeps the current year
 * pinned at the top while scrolling. getItemOffsets reserves headerHeight of space above every
 * item whose NoteModel tag marks a group start. onDraw paints a header into that space for each
 * such visible item. onDrawOver paints a pinned header over the list using the first visible
 * item's year. All three read the NoteModel the adapter must store as each item view's tag, and
 * share the pixel sizes and paints computed once in the constructor.
 */
package com.rallarex.peltavik.widget.decoration;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.tool.DensityTool;

public class CalendarStickyDecoration extends RecyclerView.ItemDecoration {

    public final Paint linePaint;
    public final Paint backgroundPaint;
    public final Paint textPaint;
    /**
     * Horizontal pixel position of the vertical line drawn inside every header, from 64 dp.
     */
    public final int lineX;
    public final int lineStrokeWidth;
    public final int textPadding;
    /**
     * Text starts at twice textPadding, 24 dp from the canvas's left edge, whatever the
     * RecyclerView's padding is.
     */
    public final int textX;
    public final int headerHeight;
    /**
     * Distance from the header's vertical center down to the text baseline that centers the glyph
     * box, derived in the constructor.
     */
    public final int baselineOffset;
    public final int halfHeaderHeight;

    public CalendarStickyDecoration(Context context) {
        // Header height
        headerHeight = DensityTool.dip2px(context, 32);

        ContextCompat.getColor(context, R.color.note_bg);

        @ColorInt int lineColor = ContextCompat.getColor(context, R.color.note_line);
        @ColorInt int textColor = ContextCompat.getColor(context, R.color.note_text_color);

        // Title text paint
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(DensityTool.dip2px(context, 13));
        textPaint.setColor(textColor);

        // Left line
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        lineStrokeWidth = DensityTool.dip2px(context, 0.5f);
        linePaint.setStrokeWidth(lineStrokeWidth);

        // Background
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.note_item_bg));

        // Left line X position
        lineX = DensityTool.dip2px(context, 64);
        DensityTool.dip2px(context, 4);

        // Title text X position
        textPadding = DensityTool.dip2px(context, 12);
        textX = textPadding * 2;
        DensityTool.dip2px(context, 15);

        // Title text centered in its region
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Half the font's total height minus its descent: with top -15 and bottom 4 this is 19 / 2
        // - 4 = 5, so a baseline 5 px below the header center puts the middle of the glyph box
        // near that center.
        baselineOffset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        halfHeaderHeight = headerHeight / 2;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        // The view tag must be a NoteModel; items that do not start a group keep the offsets from
        // super, which are zero.
        boolean firstInGroup = ((NoteModel) view.getTag()).isGroupStart();
        if (firstInGroup) {
            // Reserve header space above the first item of a group
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int count = parent.getChildCount();
        for (int position = 0; position < count; position++) {
            final View view = parent.getChildAt(position);
            int adapterPos = parent.getChildLayoutPosition(view);
            // Views that have no layout position, for example while being removed, get no header.
            if (adapterPos == RecyclerView.NO_POSITION) {
                continue;
            }
            final boolean firstInGroup = ((NoteModel) view.getTag()).isGroupStart();
            if (firstInGroup) {
                final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                // The header sits directly above the item's margin box and follows its
                // translationY, so it moves with the item during item animations.
                final int bottom = view.getTop() - lp.topMargin + Math.round(view.getTranslationY());
                final int top = bottom - headerHeight;
                final Rect headerRect = new Rect(left, top, right, bottom);
                final int baseline = headerRect.top + halfHeaderHeight + baselineOffset;
                canvas.drawRect(left, top, right, bottom, backgroundPaint);

                // Draw header text
                String year = ((NoteModel) view.getTag()).getYear();
                // With an empty year only the background is drawn, leaving the reserved space
                // blank.
                if (!TextUtils.isEmpty(year)) {
                    float lineTop = headerRect.top;
                    float lineBottom = lineTop + headerHeight;
                    canvas.drawLine(lineX, lineTop, lineX, lineBottom, linePaint);
                    canvas.drawText(year, textX, baseline, textPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull final Canvas canvas, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        // Get the first two visible views in the container.  Since the header view appears above the second view,
        // only the first view may intersect the header.
        final View firstView = parent.getChildAt(0);
        final View nextView = parent.getChildAt(1);
        // Needs at least two attached children; with fewer, no pinned header is drawn.
        if (firstView != null && nextView != null) {
            final NoteModel firstHolder = (NoteModel) firstView.getTag();
            final NoteModel nextHolder = (NoteModel) nextView.getTag();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            // By default the pinned header covers the top headerHeight pixels of the canvas.
            int top = 0;
            int bottom = headerHeight;
            // When the top item ends its group, the next starts a new one, and the top item's
            // bottom has risen into the header area, the header is pushed up with it: with
            // headerHeight 96 and a bottom of 60 it spans -36 to 60, so the next group's header
            // takes over without overlap.
            if (firstHolder.isGroupEnd() && nextHolder.isGroupStart() && firstView.getBottom() <= headerHeight) {
                bottom = firstView.getBottom();
                top = bottom - headerHeight;
            }

            String year = firstHolder.getYear();
            if (TextUtils.isEmpty(year)) {
                // Returns before drawing anything, so a first item without a year shows no pinned
                // header at all.
                return;
            }
            final Rect headerRect = new Rect(left, top, right, bottom);
            final int baseline = headerRect.top + halfHeaderHeight + baselineOffset;

            canvas.drawRect(left, top, right, bottom, backgroundPaint);
            // Draw vertical line in the header
            float lineTop = headerRect.top;
            float lineBottom = lineTop + headerHeight;
            canvas.drawLine(lineX, lineTop, lineX, lineBottom, linePaint);

            // Draw header text
            canvas.drawText(year, textX, baseline, textPaint);
        }
    }
}
