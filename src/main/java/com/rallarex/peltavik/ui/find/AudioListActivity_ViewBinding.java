/*
 * Binds the activity's RecyclerView by id in the constructor; findRequiredViewAsType throws if the
 * view is missing or of another type. unbind sets the reference back to null, and a second unbind
 * throws IllegalStateException.
 */
package com.rallarex.peltavik.ui.find;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;

public class AudioListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AudioListActivity target7;

  @UiThread
  public AudioListActivity_ViewBinding(AudioListActivity target7, View source) {
    super(target7, source);

    this.target7 = target7;

    target7.mRecycler = Utils.findRequiredViewAsType(source, 2131362920, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioListActivity target7 = this.target7;
    if (target7 == null) throw new IllegalStateException("Bindings already cleared.");

    this.target7 = null;

    target7.mRecycler = null;

    super.unbind();
  }
}
