/*
 * Binds TimeLineFragment's three required views by ID in the constructor and clears them in
 * unbind, which throws IllegalStateException if called again.
 */
package com.rallarex.peltavik.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarex.peltavik.widget.stickyitem.StickyHeadContainer;

public class TimeLineFragment_ViewBinding implements Unbinder {
    public TimeLineFragment target;

    @UiThread
    public TimeLineFragment_ViewBinding(TimeLineFragment timeLineFragment, View view) {
        this.target = timeLineFragment;
        timeLineFragment.rvTimeline = Utils.findRequiredViewAsType(view, 2131363118, "field 'rvTimeline'", RecyclerView.class);
        timeLineFragment.shContainer = Utils.findRequiredViewAsType(view, 2131363363, "field 'shContainer'", StickyHeadContainer.class);
        timeLineFragment.shContainerTxt = Utils.findRequiredViewAsType(view, 2131362426, "field 'shContainerTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLineFragment timeLineFragment = this.target;
        if (timeLineFragment != null) {
            // Clearing target first makes any later unbind call reach the exception.
            this.target = null;
            timeLineFragment.rvTimeline = null;
            timeLineFragment.shContainer = null;
            timeLineFragment.shContainerTxt = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
