/*
 * Wires DiaryGridActivity to its layout. The constructor looks up each view the activity keeps in
 * a field, then attaches one debouncing listener to each clickable view; every listener forwards
 * to the activity's onClick. unbind reverses both steps and may run only once, after which the
 * activity's view fields are null. The field lookups and the click ids are separate lists, so
 * iv_back is both a field and a click source.
 */
package com.rallarex.peltavik.ui.home.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.BgTextView;

/**
 * Binds the activity's views and routes every clickable view to the single onClick handler.
 */
public class DiaryGridActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  public DiaryGridActivity target;

  /**
   * The views of onClick, in the order of its @OnClick ids; kept so that unbind can detach them.
   */
  public final View[] clickViews;

  @UiThread
  public DiaryGridActivity_ViewBinding(DiaryGridActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is absent from source or the view is not of the
    // given class, naming the field in the message.
    target.ivDiary = Utils.findRequiredViewAsType(source, R.id.iv_diary, "field 'ivDiary'", ImageView.class);
    target.tvDiaryName = Utils.findRequiredViewAsType(source, R.id.tv_diary_name, "field 'tvDiaryName'", TextView.class);
    target.tvDiaryCount = Utils.findRequiredViewAsType(source, R.id.tv_diary_count, "field 'tvDiaryCount'", BgTextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivDiaryType = Utils.findRequiredViewAsType(source, R.id.iv_diary_type, "field 'ivDiaryType'", ImageView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", Group.class);
    target.groupWeek = Utils.findRequiredViewAsType(source, R.id.group_week, "field 'groupWeek'", Group.class);
    target.groupMonth = Utils.findRequiredViewAsType(source, R.id.group_month, "field 'groupMonth'", Group.class);
    target.groupYear = Utils.findRequiredViewAsType(source, R.id.group_year, "field 'groupYear'", Group.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'groupEdit'", Group.class);
    target.groupTop = Utils.findRequiredViewAsType(source, R.id.group_top, "field 'groupTop'", Group.class);
    // The four backgrounds are bound as plain Views, so no type is checked for them.
    target.bgDay = Utils.findRequiredView(source, R.id.bg_day, "field 'bgDay'");
    target.bgWeek = Utils.findRequiredView(source, R.id.bg_week, "field 'bgWeek'");
    target.bgMonth = Utils.findRequiredView(source, R.id.bg_month, "field 'bgMonth'");
    target.bgYear = Utils.findRequiredView(source, R.id.bg_year, "field 'bgYear'");

    // Every id listed here routes to the same onClick, which receives the clicked view as its
    // argument; clickViews keeps the same order.
    int[] ids = {R.id.tv_save, R.id.iv_back, R.id.tv_diary_name, R.id.iv_share, R.id.iv_diary_type,
        R.id.iv_refresh, R.id.iv_preview, R.id.iv_cancel, R.id.tv_done, R.id.tv_day, R.id.tv_week,
        R.id.tv_month, R.id.tv_year, R.id.iv_diary};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
      // tap on any of these views is dropped until the main thread re-enables it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Clears all bound fields and listeners so the views no longer point back at the activity.
   */
  @Override
  public void unbind() {
    DiaryGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any repeat call.
    this.target = null;

    target.ivDiary = null;
    target.tvDiaryName = null;
    target.tvDiaryCount = null;
    target.ivBack = null;
    target.ivDiaryType = null;
    target.ivWeather = null;
    target.ivPreview = null;
    target.groupDay = null;
    target.groupWeek = null;
    target.groupMonth = null;
    target.groupYear = null;
    target.groupEdit = null;
    target.groupTop = null;
    target.bgDay = null;
    target.bgWeek = null;
    target.bgMonth = null;
    target.bgYear = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener drops the reference to target held by its closure.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
