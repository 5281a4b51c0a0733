/*
 * Binds the logo image to the activity's field and routes debounced taps on the bind button to
 * onClick; unbind() drops both and then releases the base binding.
 */
package com.rallarex.peltavik.ui.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class BindWxActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BindWxActivity target;

  public View bindWxView;

  @UiThread
  public BindWxActivity_ViewBinding(BindWxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImgBindLogo = Utils.findRequiredViewAsType(source, R.id.img_bind_logo, "field 'mImgBindLogo'", ImageView.class);
    View view;
    // The button has no field in the activity, so bindWxView is its only holder and lets unbind()
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.bind_wx_immediately, "method 'onClick'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindWxActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBindLogo = null;

    bindWxView.setOnClickListener(null);
    bindWxView = null;

    super.unbind();
  }
}
