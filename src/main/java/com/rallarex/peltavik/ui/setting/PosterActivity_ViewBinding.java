/*
 * A ButterKnife binding for PosterActivity. The constructor looks up the banner, indicator and
 * description views into the activity's fields and gives four buttons debounced listeners that all
 * forward to onClick. unbind reverses this and may only run once.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.banner.Banner;
import com.rallarex.peltavik.widget.banner.IndicatorView;

public class PosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  public PosterActivity target;

  /**
   * The button views are kept so unbind can detach their listeners later.
   */
  public View viewShareSession;

  public View viewSave;

  public View viewOther;

  public View viewShareTimeline;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or has the wrong type,
    // rather than leaving the field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.mTxtDesc, "field 'mTxtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShareSession, "method 'onClick'");
    viewShareSession = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap does not share or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOther, "method 'onClick'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShareTimeline, "method 'onClick'");
    viewShareTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PosterActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views after unbinding.
    target.banner = null;
    target.indicatorView = null;
    target.mTxtDesc = null;

    viewShareSession.setOnClickListener(null);
    viewShareSession = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewShareTimeline.setOnClickListener(null);
    viewShareTimeline = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
