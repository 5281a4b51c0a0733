/*
 * Binds ClockShareActivity's views and routes clicks from the back, clock-list and share views to
 * its OnClick through debouncing listeners. unbind clears the target's fields and detaches the
 * three listeners, and a second unbind throws.
 */
package com.rallarex.peltavik.ui.home.clock;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ClockShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ClockShareActivity target;

    /**
     * Kept only so unbind can remove the listener. The same holds for the next two fields.
     */
    public View backView2;

    public View listButtonView;

    public View shareButtonView;

    @UiThread
    public ClockShareActivity_ViewBinding(ClockShareActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredView throws if the id is missing, with this description in the message.
        view = Utils.findRequiredView(source, R.id.vBack, "field 'vBack' and method 'OnClick'");
        target.vBack = view;
        backView2 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The result is discarded; the lookup only makes binding fail when ivBack is absent or is
        // not an ImageView.
        Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivBlur = Utils.findRequiredViewAsType(source, R.id.ivBlur, "field 'ivBlur'", ImageView.class);
        target.pager2 = Utils.findRequiredViewAsType(source, R.id.share_vp, "field 'pager2'", ViewPager2.class);

        // tvClockList and tvShare are not stored on the target; they are only given click
        // listeners.
        view = Utils.findRequiredView(source, R.id.tvClockList, "method 'OnClick'");
        listButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvShare, "method 'OnClick'");
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClockShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBack = null;
        target.ivBlur = null;
        target.pager2 = null;

        // Removing the listeners stops the views from holding on to the now-cleared target.
        backView2.setOnClickListener(null);
        backView2 = null;

        listButtonView.setOnClickListener(null);
        listButtonView = null;

        shareButtonView.setOnClickListener(null);
        shareButtonView = null;

        super.unbind();
    }
}
