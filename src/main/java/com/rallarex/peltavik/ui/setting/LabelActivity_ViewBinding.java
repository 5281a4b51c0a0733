/*
 * Binding for LabelActivity. The constructor looks up the RecyclerView and the two clickable views
 * in source, and routes both clicks through debounced listeners to target.onClick. unbind detaches
 * those listeners and clears every reference. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class LabelActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LabelActivity target;

    public View viewAddLabel;
    public View viewMore;

    @UiThread
    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        // The clickable views are kept in fields so unbind can remove their listeners later.
        view = Utils.findRequiredView(source, R.id.mLlAddLabel, "method 'onClick'");
        viewAddLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mImgMore, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LabelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind fails the null check above.
        this.target = null;

        target.mRecycler = null;

        viewAddLabel.setOnClickListener(null);
        viewAddLabel = null;
        viewMore.setOnClickListener(null);
        viewMore = null;

        super.unbind();
    }
}
