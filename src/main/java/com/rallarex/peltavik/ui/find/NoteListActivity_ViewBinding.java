/*
 * Butter Knife binding for NoteListActivity. The constructor finds six views by id in the source
 * view and stores them in the activity's public fields, and unbind sets those fields back to null
 * before the base binding's own cleanup. The fields can be used only after construction, and
 * unbind may run just once.
 */
package com.rallarex.peltavik.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.stickyitem.StickyHeadContainer;

public class NoteListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind reads it to detect a second call.
   */
  public NoteListActivity target;

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.mTopGroup, "field 'mTopGroup'", ConstraintLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.notelist_recycler, "field 'mRecycler'", RecyclerView.class);
    target.shContainer = Utils.findRequiredViewAsType(source, R.id.shContainer, "field 'shContainer'", StickyHeadContainer.class);
    target.shContainerTxt = Utils.findRequiredViewAsType(source, R.id.shContainerTxt, "field 'shContainerTxt'", TextView.class);
    target.mTxtExport = Utils.findRequiredViewAsType(source, R.id.mTxtExport, "field 'mTxtExport'", TextView.class);
    target.mImgMood = Utils.findRequiredViewAsType(source, R.id.mImgMood, "field 'mImgMood'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGroup = null;
    target.mRecycler = null;
    target.shContainer = null;
    target.shContainerTxt = null;
    target.mTxtExport = null;
    target.mImgMood = null;

    super.unbind();
  }
}
