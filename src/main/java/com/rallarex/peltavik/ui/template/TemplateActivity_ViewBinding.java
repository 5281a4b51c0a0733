/*
 * Binds TemplateActivity's two recyclers and radio group from the source view with ButterKnife,
 * and routes clicks on fl_add to the activity's onClick through a debouncing listener. unbind
 * clears those fields and the listener and then calls the base unbind; calling it a second time
 * throws.
 */
package com.rallarex.peltavik.ui.template;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class TemplateActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TemplateActivity target;
    /**
     * Held so that unbind removes the listener from the same view it was set on.
     */
    public View clickView;

    @UiThread
    public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerSystem = Utils.findRequiredViewAsType(source, R.id.recycler_system, "field 'mRecyclerSystem'", RecyclerView.class);
        target.mRecyclerCustom = Utils.findRequiredViewAsType(source, R.id.recycler_custom, "field 'mRecyclerCustom'", RecyclerView.class);
        target.mRgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'mRgTop'", RadioGroup.class);
        clickView = Utils.findRequiredView(source, R.id.fl_add, "method 'onClick'");
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // double tap on add reaches onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerSystem = null;
        target.mRecyclerCustom = null;
        target.mRgTop = null;

        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
