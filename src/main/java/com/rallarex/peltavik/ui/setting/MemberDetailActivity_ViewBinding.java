/*
 * Binds the single RecyclerView of MemberDetailActivity by resource id and clears it again in
 * unbind, which throws if it is called a second time.
 */
package com.rallarex.peltavik.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;

public class MemberDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MemberDetailActivity target;

    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view, or one that is not a RecyclerView, under this id fails here at bind time
        // rather than later in initData.
        target.mRecycler = Utils.findRequiredViewAsType(source, 2131362833, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberDetailActivity target = this.target;
        // target doubles as the bound flag: it is non-null only between construction and the first
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;

        super.unbind();
    }
}
