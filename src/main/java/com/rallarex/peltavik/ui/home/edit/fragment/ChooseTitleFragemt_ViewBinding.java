/*
 * Butter Knife binding for ChooseTitleFragemt: the constructor sets mRecycler from the view with
 * id recycler, failing when that view is missing or is not a RecyclerView, and unbind clears it
 * again.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarex.peltavik.R;

public class ChooseTitleFragemt_ViewBinding implements Unbinder {
  public ChooseTitleFragemt target;

  @UiThread
  public ChooseTitleFragemt_ViewBinding(ChooseTitleFragemt target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTitleFragemt target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
