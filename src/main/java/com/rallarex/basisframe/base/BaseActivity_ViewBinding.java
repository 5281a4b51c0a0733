/*
 * Binds BaseActivity's title bar views for ButterKnife, which finds this class by its name.
 * Optional lookups leave a field null when its id is missing, and tv_left and tv_back get
 * debounced click listeners that call onClickView. unbind clears the fields and listeners.
 */
package com.rallarex.basisframe.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public View backView;

  public View leftView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.tv_left);
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    if (view != null) {
      // The view is kept so unbind can remove its listener.
      leftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickView(clicked);
        }
      });
    }
    target.tvRight = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = source.findViewById(R.id.tv_back);
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickView(clicked);
        }
      });
    }
    // A plain lookup: topViewLine is a View field, so no cast or type check is needed.
    target.topViewLine = source.findViewById(R.id.top_view_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvBack = null;
    target.topViewLine = null;

    if (leftView != null) {
      leftView.setOnClickListener(null);
      leftView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
