/*
 * ButterKnife binding for FindListActivity: the constructor finds mRecycler and mImgSort in source
 * and routes mImgSort clicks to activity.onClick. unbind undoes all of this exactly once.
 */
package com.rallarex.peltavik.ui.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class FindListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FindListActivity activity;

  public View imgSortView;

  @UiThread
  public FindListActivity_ViewBinding(final FindListActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mImgSort, "field 'mImgSort' and method 'onClick'");
    activity.mImgSort = Utils.castView(view, R.id.mImgSort, "field 'mImgSort'", ImageView.class);
    imgSortView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindListActivity activity = this.activity;
    // A second unbind throws. The listener is cleared through imgSortView, which is kept only for
    // this purpose.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRecycler = null;
    activity.mImgSort = null;

    imgSortView.setOnClickListener(null);
    imgSortView = null;

    super.unbind();
  }
}
