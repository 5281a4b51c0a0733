/*
 * Binds the template-choosing screen's views. The constructor looks up both recyclers and the
 * radio group in the source view and stores them on the activity. It also sends debounced clicks
 * on the right title button to the activity's onClick. unbind nulls those fields, detaches the
 * click listener and then lets the base class clear its own bindings. It may run only once.
 */
package com.rallarex.peltavik.ui.notebook;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class ChooseTempActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChooseTempActivity target;
    public View tvRightView;

    @UiThread
    public ChooseTempActivity_ViewBinding(final ChooseTempActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the activity
        // never gets these fields as null while it is bound.
        target.mRecyclerSystem = Utils.findRequiredViewAsType(source, R.id.m_recycler_system, "field 'mRecyclerSystem'", RecyclerView.class);
        target.mRecyclerCustom = Utils.findRequiredViewAsType(source, R.id.m_recycler_custom, "field 'mRecyclerCustom'", RecyclerView.class);
        target.mRgTop = Utils.findRequiredViewAsType(source, R.id.m_rg_top, "field 'mRgTop'", RadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        this.tvRightView = view;
        // The debounced listener ignores rapid repeat taps, so double taps do not launch the
        // create page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // com.rallarex.basisframe.base.BaseActivity_ViewBinding
    public void unbind() {
        ChooseTempActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerSystem = null;
        target.mRecyclerCustom = null;
        target.mRgTop = null;
        // Clearing the listener breaks the link from the button back to the activity before the
        // base class unbinds.
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
        super.unbind();
    }
}
