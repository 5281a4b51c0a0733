/*
 * Binds SearchActivity's top group, search box and result list by id into its fields. It also
 * routes clicks on the close view through a debounced listener to target.onClick. The required
 * lookups throw with the quoted field or method text if a view is missing or has the wrong type.
 * unbind reverses this and may run only once.
 */
package com.rallarex.peltavik.ui.find;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SearchActivity target;
    /**
     * Kept so unbind can detach the click listener.
     */
    public View closeView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mTopGroup = Utils.findRequiredViewAsType(source,  R.id.top_group, "field 'mTopGroup'", ConstraintLayout.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEdtSearch'", EditText.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener ignores clicks that arrive right after one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears target first so any later unbind call fails fast.
            this.target = null;
            target.mTopGroup = null;
            target.mEdtSearch = null;
            target.mRecycler = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            super.unbind();
        }
    }
}
