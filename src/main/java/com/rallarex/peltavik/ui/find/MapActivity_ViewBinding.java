/*
 * ButterKnife binding that sets only MapActivity.mTopGroup from source and clears it on unbind.
 * The MapView is not bound here because initData looks it up itself.
 */
package com.rallarex.peltavik.ui.find;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class MapActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MapActivity activity;

  @UiThread
  public MapActivity_ViewBinding(MapActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mTopGroup = Utils.findRequiredViewAsType(source, R.id.mTopGroup, "field 'mTopGroup'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity activity = this.activity;
    // A second unbind throws instead of clearing again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTopGroup = null;

    super.unbind();
  }
}
