/*
 * Binds ChangePhoneActivity's number label into the activity and forwards debounced clicks on
 * mTxtChangePhone to its onClick; unbind reverses both, once.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChangePhoneActivity target;

  public View changePhoneView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws if mTxtMobileNum is missing or is not a TextView.
    target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.mTxtMobileNum, "field 'mTxtMobileNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTxtChangePhone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMobileNum = null;

    changePhoneView.setOnClickListener(null);
    changePhoneView = null;

    super.unbind();
  }
}
