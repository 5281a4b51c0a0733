/*
 * Binds the single RecyclerView of CDkeyListActivity and clears it again in unbind.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class CDkeyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CDkeyListActivity target;

  @UiThread
  public CDkeyListActivity_ViewBinding(CDkeyListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CDkeyListActivity target = this.target;
    // The target is nulled first, so a second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    super.unbind();
  }
}
