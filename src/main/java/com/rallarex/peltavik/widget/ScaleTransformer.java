/*
 * Scales ViewPager2 pages by their offset from the centre. The current page draws at full size on
 * top, and neighbours shrink linearly to 85% as they move one page away, pivoting on the edge
 * nearest the centre page.
 */
package com.rallarex.peltavik.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleTransformer implements ViewPager2.PageTransformer {

  @Override
  public void transformPage(@NonNull View page, float position) {
    // Elevation is highest for the centre page at 0 and lower for pages further away.
    page.setElevation(-Math.abs(position));
    int pageWidth = page.getWidth();
    page.setPivotY((float) (page.getHeight()>>1));
    page.setPivotX((float) (pageWidth>>1));
    float MIN_SCALE = 0.85f;
    float MAX_SCALE = 1.0f;
    if (position < -1f) {
      page.setScaleX(MIN_SCALE);
      page.setScaleY(MIN_SCALE);
      page.setPivotX(pageWidth);
    } else if (position <= 1f) {
      // [-1,1]
      if (position < 0f) {
        // [-1,0)
        float scaleFactor = (1 + position) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
        // At position -0.5, scale is 0.925 and the pivot sits at 0.75 of the width. At -1 the
        // pivot reaches the right edge, matching the branch above.
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setPivotX(pageWidth * (0.5f + 0.5f * -position));
      } else {
        // [0,1]
        float scaleFactor = (1 - position) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
        // At position 0.5, scale is 0.925 and the pivot sits at 0.25 of the width. At 0 the scale
        // is 1 with the pivot centred; at 1 the pivot reaches the left edge.
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setPivotX(pageWidth * (0.5f * (1 - position)));
      }
    } else {
      page.setPivotX(0);
      page.setScaleX(MIN_SCALE);
      page.setScaleY(MIN_SCALE);
    }

    }
}
