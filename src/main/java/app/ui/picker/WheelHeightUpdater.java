/*
 * Runnable that sizes a BgTextView to the height of one WheelView item. It writes the wheel's item
 * height into the given LayoutParams and reapplies them to the view, so the work can be posted and
 * run later.
 */
package app.ui.picker;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rallarex.peltavik.widget.BgTextView;
import com.contrarywind.view.WheelView;

public final class WheelHeightUpdater implements Runnable {
    public final ViewGroup.LayoutParams layoutParams;
    public final WheelView wheelView;
    public final BgTextView textView;

    public WheelHeightUpdater(ViewGroup.LayoutParams layoutParams, WheelView wheelView, BgTextView bgTextView) {
        this.layoutParams = layoutParams;
        this.wheelView = wheelView;
        this.textView = bgTextView;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        // The cast truncates the item height toward zero, so 48.7 becomes 48.
        layoutParams.height = (int) wheelView.getItemHeight();
        textView.setLayoutParams(layoutParams);
    }
}
