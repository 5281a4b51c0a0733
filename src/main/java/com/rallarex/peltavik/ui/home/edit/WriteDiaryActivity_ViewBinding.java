/*
 * Binds WriteDiaryActivity's views and click handling with ButterKnife, and undoes that in unbind.
 * The constructor fills the activity's view fields from source. It then finds each id in
 * CLICK_IDS, stores the view in clickViews at the same index, and attaches one debouncing listener
 * that forwards to target.onClick. unbind may run only once: it nulls those fields, detaches the
 * listener from every stored click view, and then hands over to the base binding.
 */
package com.rallarex.peltavik.ui.home.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.RichEditor;

public class WriteDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; once it is null, the binding counts as already released.
   */
  public WriteDiaryActivity target;

  /** The views that call onClick, in the order of the @OnClick list. */
  public static final int[] CLICK_IDS = {R.id.etTitle, R.id.ivFont, R.id.ivCheckBox, R.id.ivPic, R.id.ivMicroPhone,
      R.id.ivTime, R.id.ivArrowLeft, R.id.ivTransTool, R.id.ivWriteClose, R.id.ivH1, R.id.ivBold, R.id.ivItalic,
      R.id.ivQuote, R.id.tvVoiceCount, R.id.ivUnderline, R.id.ivSequence, R.id.ivStrikethrough, R.id.ivUndo,
      R.id.ivRevoce, R.id.ivDelete, R.id.tvCancel, R.id.tvDone};

  /**
   * Holds the view found for CLICK_IDS[i] at index i, so unbind can still detach listeners after
   * it has nulled the activity's fields. Some entries, such as etTitle and tvDone, are the same
   * views as those fields.
   */
  public final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public WriteDiaryActivity_ViewBinding(final WriteDiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error, so a layout change that drops or retypes one
    // of these views fails here, at bind time.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tvRecording, "field 'tvRecording'", TextView.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tvPageCount, "field 'tvPageCount'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditor.class);
    target.groupVoice = Utils.findRequiredViewAsType(source, R.id.groupVoice, "field 'groupVoice'", Group.class);
    target.groupRecording = Utils.findRequiredViewAsType(source, R.id.groupRecording, "field 'groupRecording'", Group.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivWriteClose = Utils.findRequiredViewAsType(source, R.id.ivWriteClose, "field 'ivWriteClose'", ImageView.class);
    // btmView, vLine and voiceArea are bound as plain View, so any view type works for them.
    target.btmView = Utils.findRequiredView(source, R.id.btmView, "field 'btmView'");
    target.groupFont = Utils.findRequiredViewAsType(source, R.id.groupFont, "field 'groupFont'", Group.class);
    target.groupDefault = Utils.findRequiredViewAsType(source, R.id.groupDefault, "field 'groupDefault'", Group.class);
    target.ivFont = Utils.findRequiredViewAsType(source, R.id.ivFont, "field 'ivFont'", ImageView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.ivH1 = Utils.findRequiredViewAsType(source, R.id.ivH1, "field 'ivH1'", ImageView.class);
    target.ivBold = Utils.findRequiredViewAsType(source, R.id.ivBold, "field 'ivBold'", ImageView.class);
    target.ivItalic = Utils.findRequiredViewAsType(source, R.id.ivItalic, "field 'ivItalic'", ImageView.class);
    target.ivQuote = Utils.findRequiredViewAsType(source, R.id.ivQuote, "field 'ivQuote'", ImageView.class);
    target.ivUnderline = Utils.findRequiredViewAsType(source, R.id.ivUnderline, "field 'ivUnderline'", ImageView.class);
    target.ivStrikethrough = Utils.findRequiredViewAsType(source, R.id.ivStrikethrough, "field 'ivStrikethrough'", ImageView.class);
    target.ivSequence = Utils.findRequiredViewAsType(source, R.id.ivSequence, "field 'ivSequence'", ImageView.class);
    target.tvGetVoice = Utils.findRequiredViewAsType(source, R.id.tvGetVoice, "field 'tvGetVoice'", TextView.class);
    target.tvVoiceCount = Utils.findRequiredViewAsType(source, R.id.tvVoiceCount, "field 'tvVoiceCount'", TextView.class);
    target.voiceArea = Utils.findRequiredView(source, R.id.voiceArea, "field 'voiceArea'");
    target.voiceRecycler = Utils.findRequiredViewAsType(source, R.id.voiceRecycler, "field 'voiceRecycler'", RecyclerView.class);
    // One debouncing listener serves every clickable view; onClick tells them apart by id.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's onClick receives the clicked view and has to tell the views apart by its
        // id.
        target.onClick(clicked);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Same lookup rule as the fields: a missing id throws with text naming onClick. Ids such as
      // ivMicroPhone, ivUndo or tvCancel are looked up only here and have no field on the
      // activity.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(clickListener);
    }
  }

  @Override
  public void unbind() {
    WriteDiaryActivity target = this.target;
    // A second unbind throws rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    target.etTitle = null;
    target.tvDone = null;
    target.tvRecording = null;
    target.tvPageCount = null;
    target.richEditor = null;
    target.groupVoice = null;
    target.groupRecording = null;
    target.ivPic = null;
    target.ivWriteClose = null;
    target.btmView = null;
    target.groupFont = null;
    target.groupDefault = null;
    target.ivFont = null;
    target.ivCheckBox = null;
    target.vLine = null;
    target.ivH1 = null;
    target.ivBold = null;
    target.ivItalic = null;
    target.ivQuote = null;
    target.ivUnderline = null;
    target.ivStrikethrough = null;
    target.ivSequence = null;
    target.tvGetVoice = null;
    target.tvVoiceCount = null;
    target.voiceArea = null;
    target.voiceRecycler = null;

    // The constructor set every entry, since it throws before finishing if any id is missing; each
    // entry is detached here and then dropped.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
