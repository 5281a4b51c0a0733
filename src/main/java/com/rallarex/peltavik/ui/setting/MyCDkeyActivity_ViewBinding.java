/*
 * Binds MyCDkeyActivity's redeemed-codes label and list, and wires label clicks to the activity's
 * onClick through a debouncing listener. unbind reverses this once: it clears target, nulls both
 * activity fields and detaches the listener from the view kept in viewTxtCdkeyed. It then lets the
 * base binding release its own views. Calling it a second time throws.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class MyCDkeyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyCDkeyActivity target;

    /**
     * Holds the clickable label only so unbind can remove its listener after the activity field is
     * nulled.
     */
    public View viewTxtCdkeyed;

    @UiThread
    public MyCDkeyActivity_ViewBinding(MyCDkeyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fetched once as a plain View so the same object can be cast into the field, stored for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.txt_cdkeyed, "field 'mTxtCdkeyed' and method 'onClick'");
        target.mTxtCdkeyed = Utils.castView(view, R.id.txt_cdkeyed, "field 'mTxtCdkeyed'", TextView.class);
        viewTxtCdkeyed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCDkeyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind reports the bindings as already
        // cleared.
        this.target = null;

        target.mTxtCdkeyed = null;
        target.mRecycler = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        viewTxtCdkeyed.setOnClickListener(null);
        viewTxtCdkeyed = null;

        super.unbind();
    }
}
