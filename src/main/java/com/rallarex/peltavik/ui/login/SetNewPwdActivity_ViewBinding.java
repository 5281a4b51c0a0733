/*
 * Binds the new-password screen's six views into SetNewPwdActivity fields and routes clicks on
 * three of them to its onViewClicked: the get-code text, the eye icon and the confirm button. That
 * handler tells them apart by id. Each required lookup fails at construction if the layout lacks
 * its id. The three clickable views are also kept here so unbind can detach their listeners, after
 * which the base class is unbound last.
 */
package com.rallarex.peltavik.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class SetNewPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind throws.
   */
  public SetNewPwdActivity target;

  public View viewGetCode;

  public View viewShowPwd;

  public View viewAccLogin;

  @UiThread
  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtTophint = Utils.findRequiredViewAsType(source, R.id.mTxtTophint, "field 'mTxtTophint'", TextView.class);
    // Lookup and cast are separate, so the raw view is kept for unbinding while the activity
    // receives a typed TextView.
    view = Utils.findRequiredView(source, R.id.mTxtGetCode, "field 'mTxtGetCode' and method 'onViewClicked'");
    target.mTxtGetCode = Utils.castView(view, R.id.mTxtGetCode, "field 'mTxtGetCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.mEdt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    target.enterPwdEt = Utils.findRequiredViewAsType(source, R.id.enterPwdEt, "field 'enterPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_pwd_iv, "field 'showPwdIv' and method 'onViewClicked'");
    target.showPwdIv = Utils.castView(view, R.id.show_pwd_iv, "field 'showPwdIv'", ImageView.class);
    viewShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accLoginTv, "field 'accLoginTv' and method 'onViewClicked'");
    target.accLoginTv = Utils.castView(view, R.id.accLoginTv, "field 'accLoginTv'", TextView.class);
    viewAccLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the null check catches a repeated
    // call.
    SetNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTophint = null;
    target.mTxtGetCode = null;
    target.mEdtVerifyCode = null;
    target.enterPwdEt = null;
    target.showPwdIv = null;
    target.accLoginTv = null;

    // Removes the listeners, which capture the activity, so the views stop referencing it.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewAccLogin.setOnClickListener(null);
    viewAccLogin = null;

    super.unbind();
  }
}
