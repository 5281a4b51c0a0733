/*
 * Connects MemoryFragment to its layout. The constructor looks up each required view in the source
 * tree, stores it in the fragment's fields and attaches click listeners that forward to the
 * fragment's onClick. Six controls share that handler, and three of them (filter_trigger,
 * filter_area and reset_filter) have no field on the fragment and are kept only here. unbind
 * reverses this work by nulling the fragment's view fields and detaching every listener, and it
 * can succeed only once.
 */
package com.rallarex.peltavik.ui.home.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.BgTextView;

public class MemoryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second call to unbind is
   * detected.
   */
  public MemoryFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener, including the views that have
   * no field on the fragment.
   */
  public View viewIvFilter;

  public View viewIvReturnToday;

  public View viewFilterScroll;

  public View viewFilterTrigger;

  public View viewFilterArea;

  public View viewResetFilter;

  @UiThread
  public MemoryFragment_ViewBinding(final MemoryFragment target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a fragment field and a click listener.
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the bound
    // layout, so every id listed here must exist there.
    target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, "field 'topBg'");
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    // castView checks the found view's type and reports the named field when the type does not
    // match.
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession across the views
    // using it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_today, "field 'ivReturnToday' and method 'onClick'");
    target.ivReturnToday = Utils.castView(view, R.id.iv_return_today, "field 'ivReturnToday'", ImageView.class);
    viewIvReturnToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbTimeLine = Utils.findRequiredViewAsType(source, R.id.rb_timeLine, "field 'rbTimeLine'", RadioButton.class);
    target.rbCalendar = Utils.findRequiredViewAsType(source, R.id.rb_calendar, "field 'rbCalendar'", RadioButton.class);
    target.groupFilter = Utils.findRequiredViewAsType(source, R.id.group_filter, "field 'groupFilter'", Group.class);
    view = Utils.findRequiredView(source, R.id.filter_scroll, "field 'filterScroll' and method 'onClick'");
    target.filterScroll = Utils.castView(view, R.id.filter_scroll, "field 'filterScroll'", HorizontalScrollView.class);
    viewFilterScroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.filterDiary = Utils.findRequiredViewAsType(source, R.id.filter_diary, "field 'filterDiary'", BgTextView.class);
    target.filterType = Utils.findRequiredViewAsType(source, R.id.filter_type, "field 'filterType'", BgTextView.class);
    target.filterMood = Utils.findRequiredViewAsType(source, R.id.filter_mood, "field 'filterMood'", ImageView.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.filter_label, "field 'filterLabel'", BgTextView.class);
    target.filterYear = Utils.findRequiredViewAsType(source, R.id.filter_year, "field 'filterYear'", BgTextView.class);
    // These three views only need listeners, so they are looked up without a cast and never stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.filter_trigger, "method 'onClick'");
    viewFilterTrigger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_area, "method 'onClick'");
    viewFilterArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_filter, "method 'onClick'");
    viewResetFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call throws
    // instead of clearing the views again.
    MemoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree.
    target.topBar = null;
    target.topBg = null;
    target.ivFilter = null;
    target.ivReturnToday = null;
    target.radioGroup = null;
    target.rbTimeLine = null;
    target.rbCalendar = null;
    target.groupFilter = null;
    target.filterScroll = null;
    target.filterDiary = null;
    target.filterType = null;
    target.filterMood = null;
    target.filterLabel = null;
    target.filterYear = null;

    // Listeners are removed from the saved views so the old views stop calling into the fragment.
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewIvReturnToday.setOnClickListener(null);
    viewIvReturnToday = null;
    viewFilterScroll.setOnClickListener(null);
    viewFilterScroll = null;
    viewFilterTrigger.setOnClickListener(null);
    viewFilterTrigger = null;
    viewFilterArea.setOnClickListener(null);
    viewFilterArea = null;
    viewResetFilter.setOnClickListener(null);
    viewResetFilter = null;
  }
}
