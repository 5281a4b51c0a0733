/*
 * Binds StatisticalFragment's views by ID and routes six clickable views to its onClick. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * fragment. It keeps the clickable views in its own fields so unbind can later detach their
 * listeners. unbind clears the fragment's fields, removes the listeners and drops the target; a
 * second call throws IllegalStateException.
 */
package com.rallarex.peltavik.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.peltavik.widget.DrawableCenterTextView;

public class StatisticalFragment_ViewBinding implements Unbinder {
    /**
     * The six View fields are held only so unbind can remove their click listeners.
     */
    public View classifyView;
    /**
     * The fragment being bound. It becomes null once unbind has run, and that null is how a
     * repeated unbind is detected.
     */
    public StatisticalFragment target;
    public View mapView;
    public View mediaView;
    public View noteRankView;
    public View posterView;
    public View searchView;

    /**
     * Every lookup is required: Utils.findRequiredView throws IllegalStateException when the ID is
     * missing from the layout, and the description string names the field or method in the
     * message. The layout must therefore contain all these IDs.
     */
    @UiThread
    public StatisticalFragment_ViewBinding(StatisticalFragment statisticalFragment, View view) {
        this.target = statisticalFragment;
        statisticalFragment.mTxtPageTitle = Utils.findRequiredViewAsType(view, 2131362258, "field 'mTxtPageTitle'", TextView.class);
        // The search view is both a bound field and a click target, so it is found once, cast
        // separately and kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, 2131362276, "field 'mTxtSearch' and method 'onClick'");
        statisticalFragment.mTxtSearch = Utils.castView(findRequiredView, 2131362276, "field 'mTxtSearch'", DrawableCenterTextView.class);
        this.searchView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass. It then forwards the view to the fragment's onClick, which branches on
        // the view's ID.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                statisticalFragment.onClick(view2);
            }
        });
        // These views are bound as fields with no click handling; their IDs must match the
        // @BindView annotations on the fragment.
        statisticalFragment.mRecyclerRank = Utils.findRequiredViewAsType(view, 2131363298, "field 'mRecyclerRank'", RecyclerView.class);
        statisticalFragment.mTxtMapNum = Utils.findRequiredViewAsType(view, 2131362263, "field 'mTxtMapNum'", TextView.class);
        statisticalFragment.mImgMap = Utils.findRequiredViewAsType(view, 2131362232, "field 'mImgMap'", ImageView.class);
        statisticalFragment.mTxtMapEmpty = Utils.findRequiredViewAsType(view, 2131362216, "field 'mTxtMapEmpty'", TextView.class);
        statisticalFragment.mImgArrowMap = Utils.findRequiredViewAsType(view, 2131362221, "field 'mImgArrowMap'", ImageView.class);
        statisticalFragment.mRgMedia = Utils.findRequiredViewAsType(view, 2131363291, "field 'mRgMedia'", RadioGroup.class);
        statisticalFragment.mRbPic = Utils.findRequiredViewAsType(view, 2131363287, "field 'mRbPic'", RadioButton.class);
        statisticalFragment.mRbAudio = Utils.findRequiredViewAsType(view, 2131363284, "field 'mRbAudio'", RadioButton.class);
        statisticalFragment.mTxtMediaNum = Utils.findRequiredViewAsType(view, 2131363300, "field 'mTxtMediaNum'", TextView.class);
        statisticalFragment.mVPMedia = Utils.findRequiredViewAsType(view, 2131363293, "field 'mVPMedia'", ViewPager2.class);
        statisticalFragment.mRGClassify = Utils.findRequiredViewAsType(view, 2131363290, "field 'mRGClassify'", RadioGroup.class);
        statisticalFragment.mRbTitle = Utils.findRequiredViewAsType(view, 2131363288, "field 'mRbTitle'", RadioButton.class);
        statisticalFragment.mRbMood = Utils.findRequiredViewAsType(view, 2131363286, "field 'mRbMood'", RadioButton.class);
        statisticalFragment.mRbLabel = Utils.findRequiredViewAsType(view, 2131363285, "field 'mRbLabel'", RadioButton.class);
        statisticalFragment.mRbYear = Utils.findRequiredViewAsType(view, 2131363289, "field 'mRbYear'", RadioButton.class);
        statisticalFragment.mTxtClassifyNum = Utils.findRequiredViewAsType(view, 2131363299, "field 'mTxtClassifyNum'", TextView.class);
        statisticalFragment.mVPClassify = Utils.findRequiredViewAsType(view, 2131363292, "field 'mVPClassify'", ViewPager2.class);
        // The remaining five views are bound only for clicks and are not stored on the fragment.
        // Each one's listener forwards to the same onClick.
        View findRequiredView2 = Utils.findRequiredView(view, 2131362233, "method 'onClick'");
        this.posterView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                statisticalFragment.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, 2131363283, "method 'onClick'");
        this.noteRankView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                statisticalFragment.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, 2131362251, "method 'onClick'");
        this.mapView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                statisticalFragment.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, 2131363282, "method 'onClick'");
        this.mediaView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                statisticalFragment.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, 2131363281, "method 'onClick'");
        this.classifyView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                statisticalFragment.onClick(view2);
            }
        });
    }

    /**
     * May run once per binding; the null check on target separates the first call from any later
     * one.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatisticalFragment statisticalFragment = this.target;
        if (statisticalFragment != null) {
            // target is cleared first so that any later call reaches the exception below.
            this.target = null;
            statisticalFragment.mTxtPageTitle = null;
            statisticalFragment.mTxtSearch = null;
            statisticalFragment.mRecyclerRank = null;
            statisticalFragment.mTxtMapNum = null;
            statisticalFragment.mImgMap = null;
            statisticalFragment.mTxtMapEmpty = null;
            statisticalFragment.mImgArrowMap = null;
            statisticalFragment.mRgMedia = null;
            statisticalFragment.mRbPic = null;
            statisticalFragment.mRbAudio = null;
            statisticalFragment.mTxtMediaNum = null;
            statisticalFragment.mVPMedia = null;
            statisticalFragment.mRGClassify = null;
            statisticalFragment.mRbTitle = null;
            statisticalFragment.mRbMood = null;
            statisticalFragment.mRbLabel = null;
            statisticalFragment.mRbYear = null;
            statisticalFragment.mTxtClassifyNum = null;
            statisticalFragment.mVPClassify = null;
            // Listeners are removed from the stored views so those views no longer reach the
            // fragment's onClick.
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.posterView.setOnClickListener(null);
            this.posterView = null;
            this.noteRankView.setOnClickListener(null);
            this.noteRankView = null;
            this.mapView.setOnClickListener(null);
            this.mapView = null;
            this.mediaView.setOnClickListener(null);
            this.mediaView = null;
            this.classifyView.setOnClickListener(null);
            this.classifyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
