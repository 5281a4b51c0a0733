/*
 * Binds CancellationActivity's single click target, mTxtLogout, to its onClick with a debounced
 * listener, and detaches that listener in unbind.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class CancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CancellationActivity target;

  public View logoutView;

  @UiThread
  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // mTxtLogout has no field on the activity, so it is found only for its click; logoutView keeps
    // it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.mTxtLogout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    logoutView.setOnClickListener(null);
    logoutView = null;

    super.unbind();
  }
}
