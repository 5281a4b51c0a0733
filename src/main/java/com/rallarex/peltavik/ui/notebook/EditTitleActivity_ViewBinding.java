/*
 * Binds EditTitleActivity's top group and title input to its fields and routes clicks on the save
 * view to onClick. It keeps that view so unbind can detach the listener; unbind runs once and
 * throws if repeated.
 */
package com.rallarex.peltavik.ui.notebook;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class EditTitleActivity_ViewBinding extends BaseActivity_ViewBinding {
    public EditTitleActivity target;

    public View viewTxtSave;

    @UiThread
    public EditTitleActivity_ViewBinding(EditTitleActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Both lookups throw at bind time if the layout lacks the id or holds another view class
        // there.
        target.mGroupTop = Utils.findRequiredViewAsType(source, R.id.group_top, "field 'mGroupTop'", ConstraintLayout.class);
        target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditTitleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with IllegalStateException.
        this.target = null;

        target.mGroupTop = null;
        target.mEdtTitle = null;

        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;

        super.unbind();
    }
}
