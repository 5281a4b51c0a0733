/*
 * Wraps a full-size ViewPager2 in a RelativeLayout and relays its page events. One callback,
 * registered in the constructor, forwards every scroll, selection and state change to the
 * indicator first and then to pageChangeCallback, so either field can be set or swapped at any
 * time. setAdapter applies sidePageCount, attaches the indicator view on first use and sizes it
 * from the adapter's item count, so indicator must be set before that call.
 */
package com.rallarex.peltavik.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A ViewPager2 pager with page transformers, a page-change callback and an Indicator that follows
 * the selected page.
 */
public class Banner extends RelativeLayout {
    public ViewPager2 viewPager2;
    public Indicator indicator;
    /**
     * Installed once on the pager; transformers added to it later take effect without setting it
     * again.
     */
    public CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public int extraPageCount;
    public int sidePageCount;
    public boolean autoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (pageChangeCallback != null) pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
                if (pageChangeCallback != null) pageChangeCallback.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) indicator.onPageScrollStateChanged(state);
                if (pageChangeCallback != null) pageChangeCallback.onPageScrollStateChanged(state);
            }
        });
        addView(viewPager2);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // ViewPager2 rejects a limit of 0, so a count of 0 leaves the pager at its default limit.
        if (sidePageCount > 0) {
            viewPager2.setOffscreenPageLimit(sidePageCount);
        }
        viewPager2.setAdapter(adapter);
        if (indicator != null) {
            // Adding a view that already has a parent throws, so this check attaches the indicator
            // only once across repeated calls.
            if (indicator.getView().getParent() == null) {
                addView(indicator.getView(), indicator.getParams());
            }
            // The count is read once, here; later changes to the adapter's size do not reach the
            // indicator.
            indicator.initIndicatorCount(adapter.getItemCount());
        }
    }
}
