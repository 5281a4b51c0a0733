/*
 * Stand-in for contrarywind's WheelView (Android-PickerView is served by no registry): a vertical
 * wheel of adapter items that scrolls with a drag, runs on after a flick, settles on the nearest
 * item and then reports it to the OnItemSelectedListener. The centre row uses the centre colour
 * and size, the others the outer ones, fading with distance when alpha gradient is on. A cyclic
 * wheel wraps.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE, NONE
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;
    /** Scroll position in pixels; item i is centred at i * itemHeight. */
    private float offset;
    private float lastY;
    private float settleFrom;
    private float settleTo;
    private long settleStart;
    private long settleDuration;

    /** Eases offset from settleFrom to settleTo, then reports the row it stopped on. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            float t = Math.min(1f, (AnimationUtils.currentAnimationTimeMillis() - settleStart) / (float) settleDuration);
            offset = settleFrom + (settleTo - settleFrom) * (1 - (1 - t) * (1 - t));
            invalidate();
            if (t < 1f) {
                postOnAnimation(this);
            } else {
                finishScroll();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // This stub passes attrs only to View and reads no wheel attributes from them, whereas the
        // library's WheelView also takes its gravity, colours and text size from its own styled
        // attributes.
        super(context, attrs);
        for (Paint p : new Paint[]{centerPaint, outPaint}) p.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(18f);
        setTextSizeOut(18f);
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    public void setTextSize(float size) {
        centerPaint.setTextSize(sp(size));
        requestLayout();
    }

    public void setTextSizeOut(float size) {
        outPaint.setTextSize(sp(size));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    /** An even count is made odd so that one row sits in the centre. */
    public void setItemsVisibleCount(int count) {
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        removeCallbacks(settle);
        offset = getCurrentItem() * getItemHeight();
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        removeCallbacks(settle);
        offset = item * getItemHeight();
        invalidate();
    }

    /** The selected index, kept inside the adapter's range. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return Math.max(0, Math.min(count - 1, currentItem));
    }

    public float getItemHeight() {
        Paint paint = centerPaint.getTextSize() > outPaint.getTextSize() ? centerPaint : outPaint;
        Paint.FontMetrics m = paint.getFontMetrics();
        return Math.max(m.descent - m.ascent, paint.getTextSize()) * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getItemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // Every divider type except NONE draws the same pair of full-width lines in this stub,
        // whereas the library's WheelView draws a circle around the centre row for CIRCLE and
        // shorter lines around the text for WRAP.
        if (dividerType != DividerType.NONE) {
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        }
        int first = (int) Math.floor(offset / itemHeight) - itemsVisible / 2 - 1;
        for (int i = first; i <= first + itemsVisible + 2; i++) {
            int index = cyclic ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) continue;
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            Paint paint = distance < 0.5f ? centerPaint : outPaint;
            int alpha = alphaGradient ? (int) (255 * Math.max(0.2f, 1 - distance / (itemsVisible / 2f + 1))) : 255;
            int oldAlpha = paint.getAlpha();
            paint.setAlpha(alpha);
            Paint.FontMetrics m = paint.getFontMetrics();
            canvas.drawText(text(index), getWidth() / 2f, y - (m.ascent + m.descent) / 2, paint);
            paint.setAlpha(oldAlpha);
        }
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        return label == null ? text : text + label;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(settle);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The wheel runs on a quarter of a second at the release speed, then settles on a row.
                float itemHeight = getItemHeight();
                settleFrom = offset;
                settleTo = Math.round(clamp(offset - velocity * 0.25f) / itemHeight) * itemHeight;
                settleStart = AnimationUtils.currentAnimationTimeMillis();
                settleDuration = (long) Math.min(600, Math.max(150, Math.abs(settleTo - offset) / itemHeight * 60));
                postOnAnimation(settle);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float clamp(float y) {
        if (cyclic) return y;
        return Math.max(0, Math.min((count() - 1) * getItemHeight(), y));
    }

    private void finishScroll() {
        int count = count();
        int index = Math.round(offset / getItemHeight());
        if (cyclic) index = ((index % count) + count) % count;
        currentItem = Math.max(0, Math.min(count - 1, index));
        offset = currentItem * getItemHeight();
        invalidate();
        if (listener != null) listener.onItemSelected(currentItem);
    }
}
