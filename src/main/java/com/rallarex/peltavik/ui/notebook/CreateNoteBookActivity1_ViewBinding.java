/*
 * Wires the views of CreateNoteBookActivity1's layout to the activity and routes clicks on nine
 * views to its single onClick method. The constructor runs on the UI thread. It looks up each view
 * by id, assigns the typed ones to the activity's fields and keeps its own reference to every
 * clickable view. unbind later uses those references to detach the listeners and nulls both sets
 * of fields. unbind may run only once, because it clears target and throws when called again.
 */
package com.rallarex.peltavik.ui.notebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class CreateNoteBookActivity1_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; set by the constructor and cleared by unbind, which treats null here
     * as a sign of a second call.
     */
    public CreateNoteBookActivity1 target;

    /**
     * These views are kept only so unbind can remove their click listeners, since some of them,
     * such as the title and types rows, have no field on the activity.
     */
    public View viewTxtDel;

    public View viewLinearTitle;

    public View viewLinearTypes;

    public View viewLinearTypeDay;

    public View viewLinearTypeWeek;

    public View viewLinearTypeMonth;

    public View viewLinearTypeYear;

    public View viewTxtSave;

    public View viewTxtBack;

    @UiThread
    public CreateNoteBookActivity1_ViewBinding(CreateNoteBookActivity1 target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the inflated layout or the view is
        // not of the named class, so a layout mismatch surfaces at bind time rather than as a null
        // field later.
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTxtTypename = Utils.findRequiredViewAsType(source, R.id.txt_typename, "field 'mTxtTypename'", TextView.class);
        // Looked up only to make sure the view is present; the activity keeps no field for it.
        Utils.findRequiredViewAsType(source, R.id.txt_template, "field 'mTxtTemplate'", TextView.class);
        target.mTxtTempDay = Utils.findRequiredViewAsType(source, R.id.txt_temp_day, "field 'mTxtTempDay'", TextView.class);
        target.mTxtTempWeek = Utils.findRequiredViewAsType(source, R.id.txt_temp_week, "field 'mTxtTempWeek'", TextView.class);
        target.mTxtTempMonth = Utils.findRequiredViewAsType(source, R.id.txt_temp_month, "field 'mTxtTempMonth'", TextView.class);
        target.mTxtTempYear = Utils.findRequiredViewAsType(source, R.id.txt_temp_year, "field 'mTxtTempYear'", TextView.class);
        // For a view that is both a field and a click target, the untyped lookup comes first so
        // the same View can be kept for listener removal and then cast for the field.
        view = Utils.findRequiredView(source, R.id.txt_del, "field 'mTxtDel' and method 'onClick'");
        target.mTxtDel = Utils.castView(view, R.id.txt_del, "field 'mTxtDel'", TextView.class);
        viewTxtDel = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // dispatched and forwards the rest to the activity, which tells the sources apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle' and method 'onClick'");
        // The cast result is discarded, so this step only checks that linear_title is a
        // LinearLayout.
        Utils.castView(view, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
        viewLinearTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_types, "field 'mLinearTypes' and method 'onClick'");
        Utils.castView(view, R.id.linear_types, "field 'mLinearTypes'", LinearLayout.class);
        viewLinearTypes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_type_day, "field 'mLinearTypeDay' and method 'onClick'");
        target.mLinearTypeDay = Utils.castView(view, R.id.linear_type_day, "field 'mLinearTypeDay'", LinearLayout.class);
        viewLinearTypeDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_type_week, "field 'mLinearTypeWeek' and method 'onClick'");
        target.mLinearTypeWeek = Utils.castView(view, R.id.linear_type_week, "field 'mLinearTypeWeek'", LinearLayout.class);
        viewLinearTypeWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_type_month, "field 'mLinearTypeMonth' and method 'onClick'");
        target.mLinearTypeMonth = Utils.castView(view, R.id.linear_type_month, "field 'mLinearTypeMonth'", LinearLayout.class);
        viewLinearTypeMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_type_year, "field 'mLinearTypeYear' and method 'onClick'");
        target.mLinearTypeYear = Utils.castView(view, R.id.linear_type_year, "field 'mLinearTypeYear'", LinearLayout.class);
        viewLinearTypeYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Save and back are click-only bindings, with no cast and no activity field, just the
        // listener and the kept reference.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_back, "method 'onClick'");
        viewTxtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any clearing makes a second
        // unbind fail fast with IllegalStateException instead of touching views twice.
        CreateNoteBookActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the view hierarchy after
        // teardown.
        target.mTxtName = null;
        target.mImgCover = null;
        target.mTxtTypename = null;
        target.mTxtTempDay = null;
        target.mTxtTempWeek = null;
        target.mTxtTempMonth = null;
        target.mTxtTempYear = null;
        target.mTxtDel = null;
        target.mLinearTypeDay = null;
        target.mLinearTypeWeek = null;
        target.mLinearTypeMonth = null;
        target.mLinearTypeYear = null;

        // Each listener is detached before its reference is dropped, because the detach needs the
        // field still set; swapping any pair would throw NullPointerException.
        viewTxtDel.setOnClickListener(null);
        viewTxtDel = null;
        viewLinearTitle.setOnClickListener(null);
        viewLinearTitle = null;
        viewLinearTypes.setOnClickListener(null);
        viewLinearTypes = null;
        viewLinearTypeDay.setOnClickListener(null);
        viewLinearTypeDay = null;
        viewLinearTypeWeek.setOnClickListener(null);
        viewLinearTypeWeek = null;
        viewLinearTypeMonth.setOnClickListener(null);
        viewLinearTypeMonth = null;
        viewLinearTypeYear.setOnClickListener(null);
        viewLinearTypeYear = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
        viewTxtBack.setOnClickListener(null);
        viewTxtBack = null;

        // The base binding is cleared last, after this subclass's own fields.
        super.unbind();
    }
}
