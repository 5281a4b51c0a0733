/*
 * Binds the login screen's views from the inflated source hierarchy into LoginActivity fields and
 * wires nine clickable views to the activity's single onViewClicked handler. The constructor runs
 * on the UI thread after the base binding's own constructor. Each required lookup throws if its id
 * is missing, and the quoted text names the field in that error. Each clickable view is also kept
 * in a field of this class so that unbind can detach its listener later. unbind reverses the work:
 * it nulls the activity's fields, removes the listeners, then calls the base class.
 */
package com.rallarex.peltavik.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity gets its own typed
   * reference separately.
   */
  public View viewLoginPhonePrefix;

  public View viewSendVerify;

  public View viewWxLogin;

  public View viewImgClean;

  public View viewImgClose;

  public View viewShowPwd;

  public View viewForgetPwd;

  public View viewTabYzm;

  public View viewTabPwd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.enterPhone = Utils.findRequiredViewAsType(source, R.id.enterPhone, "field 'enterPhone'", EditText.class);
    // Lookup and cast are separate steps, so the same raw view can be stored for unbinding and
    // also assigned, type-checked, to the activity field.
    view = Utils.findRequiredView(source, R.id.login_phone_prefix, "field 'loginPhonePrefix' and method 'onViewClicked'");
    target.loginPhonePrefix = Utils.castView(view, R.id.login_phone_prefix, "field 'loginPhonePrefix'", TextView.class);
    viewLoginPhonePrefix = view;
    // The debouncing listener drops rapid repeat taps. Every listener here forwards the clicked
    // view itself, so onViewClicked must tell the nine views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendVerifyTv, "field 'sendVerifyTv' and method 'onViewClicked'");
    target.sendVerifyTv = Utils.castView(view, R.id.sendVerifyTv, "field 'sendVerifyTv'", TextView.class);
    viewSendVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreeClauseTv = Utils.findRequiredViewAsType(source, R.id.agree_clause_tv, "field 'agreeClauseTv'", CheckBox.class);
    // The result is discarded: this lookup only enforces that the layout contains the view,
    // failing at bind time if it does not.
    Utils.findRequiredViewAsType(source, R.id.third_login_tv, "field 'thirdLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxLoginIv, "field 'wxLoginIv' and method 'onViewClicked'");
    // The cast still checks the view type even though the activity receives no field for this
    // view; only the click listener and the unbind reference are kept.
    Utils.castView(view, R.id.wxLoginIv, "field 'wxLoginIv'", ImageView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_clean, "field 'mImgClean' and method 'onViewClicked'");
    target.mImgClean = Utils.castView(view, R.id.mImg_clean, "field 'mImgClean'", ImageView.class);
    viewImgClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.mImg_close, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.mTxtPwdPrefix = Utils.findRequiredViewAsType(source, R.id.mTxt_pwd_prefix, "field 'mTxtPwdPrefix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTxt_forget_pwd, "field 'mTxtForgetPwd' and method 'onViewClicked'");
    target.mTxtForgetPwd = Utils.castView(view, R.id.mTxt_forget_pwd, "field 'mTxtForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxt_tab_yzm, "field 'mTxtTabYzm' and method 'onViewClicked'");
    target.mTxtTabYzm = Utils.castView(view, R.id.mTxt_tab_yzm, "field 'mTxtTabYzm'", TextView.class);
    viewTabYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxt_tab_pwd, "field 'mTxtTabPwd' and method 'onViewClicked'");
    target.mTxtTabPwd = Utils.castView(view, R.id.mTxt_tab_pwd, "field 'mTxtTabPwd'", TextView.class);
    viewTabPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so a second call hits the null check
    // and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the hierarchy; activity code that
    // reads them after unbind sees null.
    target.enterPhone = null;
    target.loginPhonePrefix = null;
    target.sendVerifyTv = null;
    target.agreeClauseTv = null;
    target.mImgClean = null;
    target.mImgClose = null;
    target.enterPwdEt = null;
    target.showPwdIv = null;
    target.mTxtPwdPrefix = null;
    target.mTxtForgetPwd = null;
    target.mTxtTabYzm = null;
    target.mTxtTabPwd = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // the activity.
    viewLoginPhonePrefix.setOnClickListener(null);
    viewLoginPhonePrefix = null;
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewImgClean.setOnClickListener(null);
    viewImgClean = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewTabYzm.setOnClickListener(null);
    viewTabYzm = null;
    viewTabPwd.setOnClickListener(null);
    viewTabPwd = null;

    // The base binding is cleared last, after this subclass has finished with its own fields.
    super.unbind();
  }
}
