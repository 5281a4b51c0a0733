/*
 * Connects SystemTemplateActivity to its layout with ButterKnife: the constructor finds five views
 * in the source view, assigns them to the activity's fields, and routes clicks on text_usetemp to
 * the activity's onClick through a debouncing listener. unbind reverses this by nulling those
 * fields and the listener before handing off to the base binding, and it can run only once.
 */
package com.rallarex.peltavik.ui.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class SystemTemplateActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SystemTemplateActivity target;
    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    public View clickView;

    @UiThread
    public SystemTemplateActivity_ViewBinding(final SystemTemplateActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view has a different
        // type, and the quoted name appears in the error message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        target.mImgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'mImgTopBg'", ImageView.class);
        target.mImgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'mImgTemp'", ImageView.class);
        clickView = Utils.findRequiredView(source, R.id.text_usetemp, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SystemTemplateActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTextName = null;
        target.mTextDesc = null;
        target.mImgTopBg = null;
        target.mImgTemp = null;

        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
