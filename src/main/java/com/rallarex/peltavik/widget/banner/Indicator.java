/*
 * Contract for a banner page indicator: it supplies its own view and layout params, learns the
 * page count, and receives page scroll, selection and scroll-state events.
 */
package com.rallarex.peltavik.widget.banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {

    View getView();

    RelativeLayout.LayoutParams getParams();

    void initIndicatorCount(int mCount);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

}
