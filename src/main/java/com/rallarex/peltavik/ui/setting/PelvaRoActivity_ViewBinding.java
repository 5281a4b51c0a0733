/*
 * Binds PelvaRoActivity's add button and RecyclerView from source, and unbind clears both fields.
 * No click listeners are set here, because the activity attaches its own in initData. Since target
 * is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class PelvaRoActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PelvaRoActivity target;

    @UiThread
    public PelvaRoActivity_ViewBinding(PelvaRoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivAddNote = Utils.findRequiredViewAsType(source, R.id.ivAddNote, "field 'ivAddNote'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PelvaRoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAddNote = null;
        target.recyclerView = null;

        super.unbind();
    }
}
