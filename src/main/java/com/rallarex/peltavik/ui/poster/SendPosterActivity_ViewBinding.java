/*
 * Wires SendPosterActivity's views and click handling to a source view. It finds each required
 * view, stores it in the activity's field, and routes clicks on the two tabs and three action
 * buttons to target.onClick. unbind reverses this: it clears the fields and listeners, and it can
 * run only once.
 */
package com.rallarex.peltavik.ui.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class SendPosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null value marks the bindings as already released.
   */
  public SendPosterActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners.
   */
  public View txtShortView;

  public View txtLongView;

  public View shareFriendView;

  public View shareTimelineView;

  public View saveImageView;

  @UiThread
  public SendPosterActivity_ViewBinding(SendPosterActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    // findRequiredView throws when the id is missing from the source. The description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.txt_short, "field 'mTxtShort' and method 'onClick'");
    target.mTxtShort = Utils.castView(view, R.id.txt_short, "field 'mTxtShort'", TextView.class);
    txtShortView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_long, "field 'mTxtLong' and method 'onClick'");
    target.mTxtLong = Utils.castView(view, R.id.txt_long, "field 'mTxtLong'", TextView.class);
    txtLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only need fields, so they get no listener and are not stored here.
    target.mLineShort = Utils.findRequiredView(source, R.id.line_short, "field 'mLineShort'");
    target.mLineLong = Utils.findRequiredView(source, R.id.line_long, "field 'mLineLong'");
    target.mImgShort = Utils.findRequiredViewAsType(source, R.id.img_short, "field 'mImgShort'", ImageView.class);
    target.mImgLong = Utils.findRequiredViewAsType(source, R.id.img_long, "field 'mImgLong'", ImageView.class);
    target.mGroupLong = Utils.findRequiredViewAsType(source, R.id.sl_group_long, "field 'mGroupLong'", ScrollView.class);
    // The action buttons have no field in the activity; only their listener and the stored view
    // matter.
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onClick'");
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_timeline, "method 'onClick'");
    shareTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save, "method 'onClick'");
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPosterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so any later call fails at the check above.
    this.target = null;

    target.mTxtShort = null;
    target.mTxtLong = null;
    target.mLineShort = null;
    target.mLineLong = null;
    target.mImgShort = null;
    target.mImgLong = null;
    target.mGroupLong = null;

    // Each listener is removed before its stored view is dropped, so the view no longer holds the
    // activity through that listener.
    txtShortView.setOnClickListener(null);
    txtShortView = null;
    txtLongView.setOnClickListener(null);
    txtLongView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareTimelineView.setOnClickListener(null);
    shareTimelineView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;

    // Base-class bindings are released last.
    super.unbind();
  }
}
