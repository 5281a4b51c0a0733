/*
 * Binds ClockListActivity's recycler view from the inflated layout and clears it again on unbind.
 */
package com.rallarex.peltavik.ui.home.clock;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ClockListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ClockListActivity target;

    @UiThread
    public ClockListActivity_ViewBinding(ClockListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if rv_clock_list is missing or not a RecyclerView, with the description string in
        // the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_clock_list, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClockListActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;

        super.unbind();
    }
}
