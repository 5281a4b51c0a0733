/*
 * Connects the diary editor activity to its layout. The constructor looks up each view in the root
 * view passed in and stores the ones the activity keeps in its fields. It also attaches a
 * debouncing click listener to 24 controls, all forwarding to the activity's single onClick(View).
 * Each clickable view is also held in a field of this class so unbind() can later detach its
 * listener and drop the reference. unbind() clears the activity's fields too and then hands over
 * to the base binding; it may succeed only once.
 */
package com.rallarex.peltavik.ui.home.newedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

/**
 * The base binding receives the same target and source first; this class adds only the editor's
 * own views on top of it.
 */
public class DiaryEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind(); a null here marks the binding as already
   * released.
   */
  public DiaryEditActivity target;

  /**
   * Each View field below holds one clickable control, kept so that unbind() can remove its click
   * listener; plain View is enough because only setOnClickListener is called on them.
   */
  public View backView;

  public View diaryNameView;

  public View diaryTypeView;

  public View previewView;

  public View checkBoxView;

  public View picView;

  public View fontView;

  public View writeCloseView;

  public View h1View;

  public View boldView;

  public View italicView;

  public View quoteView;

  public View underlineView;

  public View sequenceView;

  public View strikethroughView;

  /**
   * From here on the controls have no matching field in the activity, so this class is their only
   * holder.
   */
  public View saveView;

  public View fontSizeView;

  public View alignView;

  public View colorView;

  public View listView;

  public View voiceView;

  public View moreView;

  public View linkView;

  public View photoView;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field or
   * method from the description string when the id is absent from source, or for typed lookups
   * when the view has another class, so the layout must contain every id used here.
   */
  @UiThread
  public DiaryEditActivity_ViewBinding(DiaryEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.groupTop = Utils.findRequiredViewAsType(source, R.id.group_top_bar, "field 'groupTop'", Group.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_editor, "field 'groupEdit'", Group.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather_edit, "field 'ivWeather'", ImageView.class);
    // One local is reused for each click-bound lookup; it is written to the activity field when
    // there is one and to this class's own field before the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a rapid double tap reaches onClick once; every listener forwards the tapped
    // view, which is how the single onClick can tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For views that are both a field and a click target, findRequiredView fetches the raw view
    // and castView checks its class, so the same object lands in the activity field and in
    // diaryNameView.
    view = Utils.findRequiredView(source, R.id.tv_diary_name, "field 'tvDiaryName' and method 'onClick'");
    target.tvDiaryName = Utils.castView(view, R.id.tv_diary_name, "field 'tvDiaryName'", TextView.class);
    diaryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_diary_type, "field 'ivDiaryType' and method 'onClick'");
    target.ivDiaryType = Utils.castView(view, R.id.iv_diary_type, "field 'ivDiaryType'", ImageView.class);
    diaryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onClick'");
    // The castView result is not stored; the call only enforces that the control is an ImageView
    // before it is wired for clicks, and the check box, picture and formatting buttons below
    // follow the same pattern.
    Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_box, "field 'ivCheckBox' and method 'onClick'");
    Utils.castView(view, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font, "field 'ivFont' and method 'onClick'");
    target.ivFont = Utils.castView(view, R.id.iv_font, "field 'ivFont'", ImageView.class);
    fontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two Group widgets are plain fields with no click handling, so unbind() only nulls
    // them.
    target.groupDefault = Utils.findRequiredViewAsType(source, R.id.group_default, "field 'groupDefault'", Group.class);
    target.groupFont = Utils.findRequiredViewAsType(source, R.id.group_font_h, "field 'groupFont'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_write_close, "field 'ivWriteClose' and method 'onClick'");
    target.ivWriteClose = Utils.castView(view, R.id.iv_write_close, "field 'ivWriteClose'", ImageView.class);
    writeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_h1, "field 'ivH1' and method 'onClick'");
    Utils.castView(view, R.id.iv_h1, "field 'ivH1'", ImageView.class);
    h1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bold, "field 'ivBold' and method 'onClick'");
    Utils.castView(view, R.id.iv_bold, "field 'ivBold'", ImageView.class);
    boldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_italic, "field 'ivItalic' and method 'onClick'");
    Utils.castView(view, R.id.iv_italic, "field 'ivItalic'", ImageView.class);
    italicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quote, "field 'ivQuote' and method 'onClick'");
    Utils.castView(view, R.id.iv_quote, "field 'ivQuote'", ImageView.class);
    quoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_underline, "field 'ivUnderline' and method 'onClick'");
    Utils.castView(view, R.id.iv_underline, "field 'ivUnderline'", ImageView.class);
    underlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sequence, "field 'ivSequence' and method 'onClick'");
    Utils.castView(view, R.id.iv_sequence, "field 'ivSequence'", ImageView.class);
    sequenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_strikethrough, "field 'ivStrikethrough' and method 'onClick'");
    Utils.castView(view, R.id.iv_strikethrough, "field 'ivStrikethrough'", ImageView.class);
    strikethroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btm_shadow and voice_area are bound as untyped View, so any view class satisfies these
    // lookups.
    target.btmView = Utils.findRequiredView(source, R.id.btm_shadow, "field 'btmView'");
    // These two lookups keep no reference; they still make construction fail if the voice panel
    // group or its text view is missing or of the wrong type.
    Utils.findRequiredViewAsType(source, R.id.group_voice_panel, "field 'groupVoice'", Group.class);
    target.voiceArea = Utils.findRequiredView(source, R.id.voice_area, "field 'voiceArea'");
    Utils.findRequiredViewAsType(source, R.id.tv_voice_txt, "field 'tvGetVoice'", TextView.class);
    // The remaining controls bind only a click method, so the description string names no field
    // and the activity holds no reference to them.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_size, "method 'onClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align, "method 'onClick'");
    alignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color, "method 'onClick'");
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onClick'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases in a fixed order: first the target reference, so a repeated call fails, then the
   * activity's fields, then each listener, then the base class's bindings.
   */
  @Override
  public void unbind() {
    DiaryEditActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be collected even if the activity object
    // outlives this layout; anything in the activity that reads them afterwards sees null.
    target.groupTop = null;
    target.groupEdit = null;
    target.ivWeather = null;
    target.ivBack = null;
    target.tvDiaryName = null;
    target.ivDiaryType = null;
    target.ivFont = null;
    target.groupDefault = null;
    target.groupFont = null;
    target.ivWriteClose = null;
    target.btmView = null;
    target.voiceArea = null;

    // Each listener is removed before its field is cleared, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    backView.setOnClickListener(null);
    backView = null;
    diaryNameView.setOnClickListener(null);
    diaryNameView = null;
    diaryTypeView.setOnClickListener(null);
    diaryTypeView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    picView.setOnClickListener(null);
    picView = null;
    fontView.setOnClickListener(null);
    fontView = null;
    writeCloseView.setOnClickListener(null);
    writeCloseView = null;
    h1View.setOnClickListener(null);
    h1View = null;
    boldView.setOnClickListener(null);
    boldView = null;
    italicView.setOnClickListener(null);
    italicView = null;
    quoteView.setOnClickListener(null);
    quoteView = null;
    underlineView.setOnClickListener(null);
    underlineView = null;
    sequenceView.setOnClickListener(null);
    sequenceView = null;
    strikethroughView.setOnClickListener(null);
    strikethroughView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    alignView.setOnClickListener(null);
    alignView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    listView.setOnClickListener(null);
    listView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    photoView.setOnClickListener(null);
    photoView = null;

    // The base binding is released last, after this subclass has cleared everything it added.
    super.unbind();
  }
}
