/*
 * Connects AppearanceActivity's layout to the activity. The constructor looks up each required
 * view by id and stores typed references in the activity's fields. It also attaches debounced
 * click listeners that all forward to the activity's single onClick. Views bound only for clicks
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind
 * must run exactly once after construction: it clears the activity's fields, removes every
 * listener and then hands off to the base binding.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class AppearanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; it is set to null by unbind, which is how a
   * second unbind is detected.
   */
  public AppearanceActivity target;

  /**
   * Each of these keeps the raw view so unbind can remove its listener, including views with no
   * matching field on the activity.
   */
  public View mImgRoundAngleView;
  public View mImgRightAngleView;
  public View mImgGridThreeView;
  public View mImgGridTwoView;
  public View mImgGridOneView;
  public View mImgGridThreeChooseView;
  public View mImgGridTwoChooseView;
  public View mImgGridOneChooseView;
  public View headerView;

  public View footerView;

  @UiThread
  public AppearanceActivity_ViewBinding(final AppearanceActivity target, View source) {
    // The base binding runs first, before this class binds its own views.
    super(target, source);
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mRecyclerTheme = Utils.findRequiredViewAsType(source, R.id.mRecycler_theme, "field 'mRecyclerTheme'", RecyclerView.class);
    // Every clickable view below follows the same steps: find it, cast it into the activity field
    // if there is one, keep it for unbind, then attach a listener that forwards to onClick, which
    // tells views apart by id.
    view = Utils.findRequiredView(source, R.id.mImg_round_angle, "field 'mImgRoundAngle' and method 'onClick'");
    target.mImgRoundAngle = Utils.castView(view, R.id.mImg_round_angle, "field 'mImgRoundAngle'", ImageView.class);
    mImgRoundAngleView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_right_angle, "field 'mImgRightAngle' and method 'onClick'");
    target.mImgRightAngle = Utils.castView(view, R.id.mImg_right_angle, "field 'mImgRightAngle'", ImageView.class);
    mImgRightAngleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_grid_three, "field 'mImgGridThree' and method 'onClick'");
    // The cast result is not stored because the activity has no field for the three grid images;
    // the cast only checks the view type.
    Utils.castView(view, R.id.mImg_grid_three, "field 'mImgGridThree'", ImageView.class);
    mImgGridThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_grid_two, "field 'mImgGridTwo' and method 'onClick'");
    Utils.castView(view, R.id.mImg_grid_two, "field 'mImgGridTwo'", ImageView.class);
    mImgGridTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_grid_one, "field 'mImgGridOne' and method 'onClick'");
    Utils.castView(view, R.id.mImg_grid_one, "field 'mImgGridOne'", ImageView.class);
    mImgGridOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_grid_three_choose, "field 'mImgGridThreeChoose' and method 'onClick'");
    target.mImgGridThreeChoose = Utils.castView(view, R.id.mImg_grid_three_choose, "field 'mImgGridThreeChoose'", ImageView.class);
    mImgGridThreeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_grid_two_choose, "field 'mImgGridTwoChoose' and method 'onClick'");
    target.mImgGridTwoChoose = Utils.castView(view, R.id.mImg_grid_two_choose, "field 'mImgGridTwoChoose'", ImageView.class);
    mImgGridTwoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_grid_one_choose, "field 'mImgGridOneChoose' and method 'onClick'");
    target.mImgGridOneChoose = Utils.castView(view, R.id.mImg_grid_one_choose, "field 'mImgGridOneChoose'", ImageView.class);
    mImgGridOneChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLin_grid and mLin_poster are found by id for their clicks only, with no type check, and are
    // kept in headerView and footerView.
    view = Utils.findRequiredView(source, R.id.mLin_grid, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLin_poster, "method 'onClick'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a repeated unbind throws
    // instead of working on cleared state.
    AppearanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTheme = null;
    target.mImgRoundAngle = null;
    target.mImgRightAngle = null;
    target.mImgGridThreeChoose = null;
    target.mImgGridTwoChoose = null;
    target.mImgGridOneChoose = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer keep it reachable.
    mImgRoundAngleView.setOnClickListener(null);
    mImgRoundAngleView = null;
    mImgRightAngleView.setOnClickListener(null);
    mImgRightAngleView = null;
    mImgGridThreeView.setOnClickListener(null);
    mImgGridThreeView = null;
    mImgGridTwoView.setOnClickListener(null);
    mImgGridTwoView = null;
    mImgGridOneView.setOnClickListener(null);
    mImgGridOneView = null;
    mImgGridThreeChooseView.setOnClickListener(null);
    mImgGridThreeChooseView = null;
    mImgGridTwoChooseView.setOnClickListener(null);
    mImgGridTwoChooseView = null;
    mImgGridOneChooseView.setOnClickListener(null);
    mImgGridOneChooseView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    footerView.setOnClickListener(null);
    footerView = null;

    super.unbind();
  }
}
