/*
 * A per-frame listener that moves the memory screen's content vertically by an integer animated
 * offset, shifting whichever of the timeline list and the empty-state views are visible.
 */
package app.diary.home.task;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

public final class MemoryHeaderAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final MemoryV2Fragment fragment;

    public MemoryHeaderAnimator(MemoryV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MemoryV2Fragment memoryFragment = fragment;
        // The animator must produce Integer values, as one built with ofInt does; float values
        // would throw ClassCastException here.
        int offset = (Integer) animation.getAnimatedValue();
        if (memoryFragment.timelineGroup.getVisibility() == View.VISIBLE) {
            memoryFragment.timelineRecycler.setTranslationY(offset);
        }
        if (memoryFragment.placeholderGroup.getVisibility() == View.VISIBLE) {
            ImageView emptyImage = memoryFragment.emptyIconView;
            // The empty state moves slower than the list
            float emptyOffset = (float) (offset * 0.65);
            // With an offset of 100, the icon and text move to 65.0 while the list moves to 100.
            emptyImage.setTranslationY(emptyOffset);
            memoryFragment.emptyTextView.setTranslationY(emptyOffset);
        }
    }
}
