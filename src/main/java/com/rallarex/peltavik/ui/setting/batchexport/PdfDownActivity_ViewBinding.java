/*
 * Looks up PdfDownActivity's views, assigns them to its fields, and sends taps on share and close
 * to its onClick. Close has no field and only gets a listener. unbind nulls the fields and
 * detaches both listeners.
 */
package com.rallarex.peltavik.ui.setting.batchexport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class PdfDownActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PdfDownActivity target;

  public View viewShare;

  public View viewClose;

  @UiThread
  public PdfDownActivity_ViewBinding(final PdfDownActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.mTopGroup, "field 'mTopGroup'", LinearLayout.class);
    // The share view is both a field and a click target, so it is looked up once, cast, and kept
    // in viewShare for unbind.
    View view = Utils.findRequiredView(source, R.id.mImgShare, "field 'mImgShare' and method 'onClick'");
    target.mImgShare = Utils.castView(view, R.id.mImgShare, "field 'mImgShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.mLinearLoading, "field 'mLinearLoading'", LinearLayout.class);
    target.mTxtLoading = Utils.findRequiredViewAsType(source, R.id.mTxtLoading, "field 'mTxtLoading'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtNum = Utils.findRequiredViewAsType(source, R.id.mTxtNum, "field 'mTxtNum'", TextView.class);
    // The same local variable is reused for the close view, which is only needed for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.mImgClose, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PdfDownActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGroup = null;
    target.mImgShare = null;
    target.mRecycler = null;
    target.mLinearLoading = null;
    target.mTxtLoading = null;
    target.mProgressBar = null;
    target.mTxtNum = null;

    // Both listeners are detached so neither view calls into the activity after unbinding.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
