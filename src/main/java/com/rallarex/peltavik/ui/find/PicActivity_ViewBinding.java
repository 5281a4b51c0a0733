/*
 * Butter Knife binding that finds PicActivity's recycler by id in the source view and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.rallarex.peltavik.ui.find;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class PicActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PicActivity target;

  @UiThread
  public PicActivity_ViewBinding(PicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if pic_recycler is missing from the source or is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    super.unbind();
  }
}
