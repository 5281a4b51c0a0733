/*
 * Butter Knife view binding for UserInfoActivity. The constructor finds each view by id, stores
 * the seven display views in the activity's fields, and wires six clickable views to its onClick
 * through debouncing listeners. It keeps the clickable views so that unbind can detach their
 * listeners. unbind may run only once; after it, the activity's bound view fields are null.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  public UserInfoActivity target;

  public View changeAvatarView;

  public View nickNameView;

  public View bindWxView;

  public View changePhoneView;

  public View cancelAccountView;

  public View logoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted string names the field in that error.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImgUserHead'", ImageView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mTxtNickName'", TextView.class);
    target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.txt_mobile_num, "field 'mTxtMobileNum'", TextView.class);
    target.mTxtBindWX = Utils.findRequiredViewAsType(source, R.id.txt_wx_bind, "field 'mTxtBindWX'", TextView.class);
    target.mTxtUID = Utils.findRequiredViewAsType(source, R.id.txt_user_id, "field 'mTxtUID'", TextView.class);
    target.mTxtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_vip_end_date, "field 'mTxtEndDate'", TextView.class);
    target.mGroupEndDate = Utils.findRequiredViewAsType(source, R.id.group_end_date, "field 'mGroupEndDate'", LinearLayout.class);
    // Each clickable view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.change_avatar, "method 'onClick'");
    changeAvatarView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables on a later main-thread
    // pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name, "method 'onClick'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_wx, "method 'onClick'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_account, "method 'onClick'");
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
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
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserHead = null;
    target.mTxtNickName = null;
    target.mTxtMobileNum = null;
    target.mTxtBindWX = null;
    target.mTxtUID = null;
    target.mTxtEndDate = null;
    target.mGroupEndDate = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    changeAvatarView.setOnClickListener(null);
    changeAvatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // The base class releases its own bindings after this class has released its own.
    super.unbind();
  }
}
