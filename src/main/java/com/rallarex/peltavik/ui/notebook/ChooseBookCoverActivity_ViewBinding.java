/*
 * Binds the cover-choosing screen's views. The constructor looks up the recycler and the
 * custom-cover button in the source view, stores the recycler on the activity and routes debounced
 * clicks on the button to the activity's onClick. unbind undoes these steps in reverse and may run
 * only once.
 */
package com.rallarex.peltavik.ui.notebook;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ChooseBookCoverActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChooseBookCoverActivity target;
    public View customControlsView;

    @UiThread
    public ChooseBookCoverActivity_ViewBinding(final ChooseBookCoverActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks this id or the view has another type,
        // so a layout change shows up at bind time.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_custom_controls, "method 'onClick'");
        this.customControlsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // com.rallarex.basisframe.base.BaseActivity_ViewBinding
    public void unbind() {
        ChooseBookCoverActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecycler = null;
        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer keeps it alive.
        this.customControlsView.setOnClickListener(null);
        this.customControlsView = null;
        super.unbind();
    }
}
