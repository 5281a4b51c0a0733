/*
 * Connects DiaryFragment to its layout: the constructor finds the required remark text view and
 * the two click targets in the source view, and sends both clicks through debouncing listeners to
 * target.onClick. unbind clears the field and listeners, and can run only once.
 */
package com.rallarex.peltavik.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.peltavik.R;

/*
    ButterKnife Bindings
 */
public class DiaryFragment_ViewBinding implements Unbinder {
  public DiaryFragment target;

  public View fontCountChildrenView;

  public View operatorView;

  @UiThread
  public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
    this.target = target;

    View view;
    target.tvFamousRemark = Utils.findRequiredViewAsType(source, R.id.tv_famous_remark, "field 'tvFamousRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.font_count_children, "method 'onClick'");
    fontCountChildrenView = view;
    // Debounces quick repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operator, "method 'onClick'");
    operatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamousRemark = null;

    fontCountChildrenView.setOnClickListener(null);
    fontCountChildrenView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
  }
}
