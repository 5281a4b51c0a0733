/*
 * Looks up BatchExportActivity's views in the inflated layout, assigns them to its fields, and
 * routes taps on the confirm button to its onClick. unbind reverses all of this.
 */
package com.rallarex.peltavik.ui.setting.batchexport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class BatchExportActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BatchExportActivity target;

  public View viewSure;

  @UiThread
  public BatchExportActivity_ViewBinding(final BatchExportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the view is missing from the layout or has a different type,
    // so a layout change to any of these ids fails at bind time.
    target.mRecyclerNoteBook = Utils.findRequiredViewAsType(source, R.id.mRecyclerNoteBook, "field 'mRecyclerNoteBook'", RecyclerView.class);
    target.mRecyclerTimeType = Utils.findRequiredViewAsType(source, R.id.mRecyclerTimeType, "field 'mRecyclerTimeType'", RecyclerView.class);
    target.mRecyclerLabel = Utils.findRequiredViewAsType(source, R.id.mRecyclerLabel, "field 'mRecyclerLabel'", RecyclerView.class);
    target.mRecyclerMood = Utils.findRequiredViewAsType(source, R.id.mRecyclerMood, "field 'mRecyclerMood'", RecyclerView.class);
    target.mRecyclerYear = Utils.findRequiredViewAsType(source, R.id.mRecyclerYear, "field 'mRecyclerYear'", RecyclerView.class);
    target.mTxtNoteNum = Utils.findRequiredViewAsType(source, R.id.mTxtNoteNum, "field 'mTxtNoteNum'", TextView.class);
    // The confirm view is kept in viewSure so that unbind can detach its listener later.
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled.
    View view = Utils.findRequiredView(source, R.id.mTxtSure, "field 'mTxtSure' and method 'onClick'");
    target.mTxtSure = Utils.castView(view, R.id.mTxtSure, "field 'mTxtSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchExportActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerNoteBook = null;
    target.mRecyclerTimeType = null;
    target.mRecyclerLabel = null;
    target.mRecyclerMood = null;
    target.mRecyclerYear = null;
    target.mTxtNoteNum = null;
    target.mTxtSure = null;

    // Detaching the listener stops the view from calling back into the activity after unbinding.
    viewSure.setOnClickListener(null);
    viewSure = null;

    super.unbind();
  }
}
