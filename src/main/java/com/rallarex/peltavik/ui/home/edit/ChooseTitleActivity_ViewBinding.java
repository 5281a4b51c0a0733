/*
 * Connects ChooseTitleActivity's fields and click handler to views in its layout, and undoes that
 * on unbind. The constructor looks up each required view and fails with an error naming the field
 * if an id is missing or has the wrong type. unbind clears the fields and the click listener so
 * the activity no longer holds view references.
 */
package com.rallarex.peltavik.ui.home.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ChooseTitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChooseTitleActivity target;

  public View finishView;

  @UiThread
  public ChooseTitleActivity_ViewBinding(final ChooseTitleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'mEditTitle'", EditText.class);
    target.mRG = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRG'", RadioGroup.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'mLine2'");
    target.mLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'mLine3'");
    View view;
    view = Utils.findRequiredView(source, R.id.img_title_finish, "field 'mImgFinish' and method 'onClick'");
    ImageView imgFinish = Utils.castView(view, R.id.img_title_finish, "field 'mImgFinish'", ImageView.class);
    finishView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, so the finish
    // handler does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This lookup makes binding fail early if the container that the fragments are added to is
    // absent.
    FrameLayout frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_ff, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTitleActivity target = this.target;
    // A second unbind throws, because target is set to null during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTitle = null;
    target.mRG = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;

    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
