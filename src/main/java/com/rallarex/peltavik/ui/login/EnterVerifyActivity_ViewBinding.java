/*
 * Fills the activity's title text views, resend link and code input layout from the inflated
 * layout, and forwards debounced taps on the resend link to onViewClicked. unbind() nulls those
 * four fields, detaches the listener and then releases the base binding.
 */
package com.rallarex.peltavik.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.VerifyCodeLayout;

public class EnterVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EnterVerifyActivity target;

  public View resendVerifyView;

  @UiThread
  public EnterVerifyActivity_ViewBinding(EnterVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtCenterTopTitle = Utils.findRequiredViewAsType(source, R.id.mTxt_center_top_title, "field 'mTxtCenterTopTitle'", TextView.class);
    target.sendPhoneTv = Utils.findRequiredViewAsType(source, R.id.sendPhone_tv, "field 'sendPhoneTv'", TextView.class);
    View view;
    // The resend link is both a field and a click target, so the raw view goes to resendVerifyView
    // for unbind() and the cast TextView to the activity.
    view = Utils.findRequiredView(source, R.id.resendVerify_tv, "field 'resendVerify' and method 'onViewClicked'");
    target.resendVerify = Utils.castView(view, R.id.resendVerify_tv, "field 'resendVerify'", TextView.class);
    resendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verifyCodeLayout_id, "field 'verifyCodeLayout'", VerifyCodeLayout.class);
  }

  @Override
  public void unbind() {
    EnterVerifyActivity target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCenterTopTitle = null;
    target.sendPhoneTv = null;
    target.resendVerify = null;
    target.verifyCodeLayout = null;

    resendVerifyView.setOnClickListener(null);
    resendVerifyView = null;

    super.unbind();
  }
}
