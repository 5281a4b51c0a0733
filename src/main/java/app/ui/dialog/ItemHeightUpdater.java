/*
 * Runnable that sets a BgTextView's height to the item height of a WeekPickerDialog's year wheel,
 * reusing the layout params it was given.
 */
package app.ui.dialog;

import android.view.ViewGroup;

import com.rallarex.peltavik.widget.BgTextView;

public final class ItemHeightUpdater implements Runnable {
    public final ViewGroup.LayoutParams layoutParams;
    public final BgTextView textView;
    public final WeekPickerDialog owner;

    public ItemHeightUpdater(WeekPickerDialog obj, ViewGroup.LayoutParams layoutParams, BgTextView textView) {
        this.owner = obj;
        this.layoutParams = layoutParams;
        this.textView = textView;
    }

    @Override
    public final void run() {
        // The cast truncates toward zero, so an item height of 42.7 pixels gives 42.
        layoutParams.height = (int) this.owner.yearWheel.getItemHeight();
        this.textView.setLayoutParams(layoutParams);
    }
}
