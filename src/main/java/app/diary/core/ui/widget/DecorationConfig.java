package app.diary.core.ui.widget;

import android.graphics.Paint;

/**
 * Settings for QuickItemDecoration: divider colour and paint, the gap between items (spacing,
 * px) and the divider's margins (px).
 */
public class DecorationConfig {
    public int color;
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int spacing;
    public int left;
    public int right;
    public int top;
    public int bottom;
}
