/*
 * Binds ContactUsActivity's logo and card views and routes clicks on the save view through a
 * debouncing listener to its onClick. unbind clears those fields and detaches the listener, and it
 * may run only once.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

/** ButterKnife binding for ContactUsActivity: the logo, the contact card and its save button. */
public class ContactUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ContactUsActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  public View saveView;

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mImgAppLogo = Utils.findRequiredViewAsType(source, R.id.mImgAppLogo, "field 'mImgAppLogo'", ImageView.class);
    target.mLinearBitmap = Utils.findRequiredViewAsType(source, R.id.mLinearBitmap, "field 'mLinearBitmap'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source, R.id.mTxtSave, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAppLogo = null;
    target.mLinearBitmap = null;

    // Detaching the listener also drops its reference to target.
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
