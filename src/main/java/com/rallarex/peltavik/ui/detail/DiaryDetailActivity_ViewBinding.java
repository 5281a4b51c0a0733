/*
 * Connects DiaryDetailActivity to its layout. The constructor finds each required view in source
 * and stores it on the activity's fields, and for the clickable views it attaches a listener that
 * forwards to target.onClick. Each clickable view is also kept in a field of this class, so unbind
 * can detach its listener. unbind runs once after construction: it clears the activity's view
 * fields and the listeners, then calls the base unbind.
 */
package com.rallarex.peltavik.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class DiaryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings are already
   * cleared.
   */
  public DiaryDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field for each clickable
   * view.
   */
  public View view2131362578;

  public View view2131362641;

  public View view2131362651;

  public View view2131362611;

  public View view2131362613;

  public View view2131362639;

  public View view2131362590;

  public View view2131362668;

  public View view2131362640;

  public View view2131362570;

  public View view2131362591;

  public View view2131362672;

  public View view2131362662;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target, View source) {
    // The base binding runs first, before this class looks up its own views.
    super(target, source);

    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing from source and use
    // the given description in the message; castView fails in the same way when a view has the
    // wrong type.
    View view;
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362578 = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeated clicks, and then
    // reach the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grid, "field 'ivGrid' and method 'onClick'");
    target.ivGrid = Utils.castView(view, R.id.iv_grid, "field 'ivGrid'", ImageView.class);
    view2131362641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131362651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_edit is cast only to check its type, and the activity has no field for it, but its clicks
    // still reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131362611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btm, "field 'vBtm' and method 'onClick'");
    target.vBtm = Utils.castView(view, R.id.iv_btm, "field 'vBtm'", ImageView.class);
    view2131362639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener.
    target.voiceArea = Utils.findRequiredView(source, R.id.voice_area, "field 'voiceArea'");
    target.tvGetVoice = Utils.findRequiredViewAsType(source, R.id.tv_get_voice, "field 'tvGetVoice'", TextView.class);
    target.groupBtm = Utils.findRequiredViewAsType(source, R.id.group_btm, "field 'groupBtm'", Group.class);
    target.groupVoice = Utils.findRequiredViewAsType(source, R.id.group_voice, "field 'groupVoice'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_check_box, "field 'ivCheckBox' and method 'onClick'");
    target.ivCheckBox = Utils.castView(view, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    view2131362590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view2131362668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views only need a click handler, so no field on the activity is set for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClick'");
    view2131362640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'onClick'");
    view2131362570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view2131362591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
    view2131362672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131362662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // instead of clearing twice.
    DiaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.ivWeather = null;
    target.ivBack = null;
    target.ivGrid = null;
    target.ivList = null;
    target.ivMore = null;
    target.vBtm = null;
    target.voiceArea = null;
    target.tvGetVoice = null;
    target.groupBtm = null;
    target.groupVoice = null;
    target.ivCheckBox = null;
    target.ivPic = null;

    // Listeners are removed before the stored views are released, so the views no longer call back
    // into the activity.
    view2131362578.setOnClickListener(null);
    view2131362578 = null;
    view2131362641.setOnClickListener(null);
    view2131362641 = null;
    view2131362651.setOnClickListener(null);
    view2131362651 = null;
    view2131362611.setOnClickListener(null);
    view2131362611 = null;
    view2131362613.setOnClickListener(null);
    view2131362613 = null;
    view2131362639.setOnClickListener(null);
    view2131362639 = null;
    view2131362590.setOnClickListener(null);
    view2131362590 = null;
    view2131362668.setOnClickListener(null);
    view2131362668 = null;
    view2131362640.setOnClickListener(null);
    view2131362640 = null;
    view2131362570.setOnClickListener(null);
    view2131362570 = null;
    view2131362591.setOnClickListener(null);
    view2131362591 = null;
    view2131362672.setOnClickListener(null);
    view2131362672 = null;
    view2131362662.setOnClickListener(null);
    view2131362662 = null;

    // Base unbind runs last, after this class's bindings are cleared.
    super.unbind();
  }
}
