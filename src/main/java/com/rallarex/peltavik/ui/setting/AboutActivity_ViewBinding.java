/*
 * Butter Knife binding for AboutActivity: the constructor looks up mTxtVison and attaches
 * debouncing click listeners to the two agreement labels, each forwarding to target.onClick. The
 * two view fields keep those labels so unbind can detach their listeners, and unbind clears this
 * class's bindings before calling the base class's unbind.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AboutActivity target;

  public View view2131363172;

  public View view2131363171;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
    // description string is used in that error message.
    target.mTxtVison = Utils.findRequiredViewAsType(source, R.id.txt_vison, "field 'mTxtVison'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_zcxy, "method 'onClick'");
    view2131363172 = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a fast double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onClick'");
    view2131363171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The target is nulled first, so a second unbind call finds it empty and throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVison = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    view2131363172.setOnClickListener(null);
    view2131363172 = null;
    view2131363171.setOnClickListener(null);
    view2131363171 = null;

    // The base class unbinds last, after this class has released the fields it added.
    super.unbind();
  }
}
