/*
 * Binds CDkeyActivity's views: the top bar, the code input and the submit button go into the
 * activity's fields. Both clickable views forward debounced clicks to the activity's onClick.
 * unbind clears those fields and listeners once; a second call throws.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class CDkeyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CDkeyActivity target;

  public View mBtnCdkeyView;
  public View mTxtMyCdkeyView;

  @UiThread
  public CDkeyActivity_ViewBinding(final CDkeyActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // These two views are bound by type only and get no click listener.
    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.mTopGroup, "field 'mTopGroup'", ConstraintLayout.class);
    target.mEdtCdkey = Utils.findRequiredViewAsType(source, R.id.mEdtCdkey, "field 'mEdtCdkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnCdkey, "field 'mBtnCdkey' and method 'onClick'");
    target.mBtnCdkey = Utils.castView(view, R.id.mBtnCdkey, "field 'mBtnCdkey'", Button.class);
    mBtnCdkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTxtMyCdkey is cast only to check its type, because the activity has no field for it; only
    // its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.mTxtMyCdkey, "field 'mTxtMyCdkey' and method 'onClick'");
    Utils.castView(view, R.id.mTxtMyCdkey, "field 'mTxtMyCdkey'", TextView.class);
    mTxtMyCdkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CDkeyActivity target = this.target;
    // The target is nulled before any cleanup, so calling unbind twice fails fast with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGroup = null;
    target.mEdtCdkey = null;
    target.mBtnCdkey = null;

    mBtnCdkeyView.setOnClickListener(null);
    mBtnCdkeyView = null;
    mTxtMyCdkeyView.setOnClickListener(null);
    mTxtMyCdkeyView = null;

    super.unbind();
  }
}
