/*
 * Binds CreateTemplateActivity's views by id. Each required view is looked up in the source view
 * and cast to its type. Where the activity keeps a view, it is stored in the activity's field. Six
 * clickable views get DebouncingOnClickListener wrappers that forward to target.onClick, which
 * switches on the view id. The binding keeps its own references to those six so that unbind can
 * detach their listeners, clear the activity's fields and then let the base class finish. unbind
 * may run only once; a second call throws.
 */
package com.rallarex.peltavik.ui.template;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;

public class CreateTemplateActivity_ViewBinding extends BaseActivity_ViewBinding {


    public CreateTemplateActivity target;


    /**
     * findRequiredView throws when an id is missing from the layout, so every id used here must
     * exist. The base class binds its own views first.
     */
    @UiThread
    public CreateTemplateActivity_ViewBinding(CreateTemplateActivity target, View source) {
        super(target, source);

        this.target = target;


        // The finish, panel and add buttons are not stored on the activity; only this binding
        // keeps them.
        finishButton = Utils.castView(Utils.findRequiredView(source, R.id.img_finish, "field 'mImgFinish' and method 'onClick'"), R.id.img_finish, "field 'mImgFinish'", ImageView.class);
        // The debouncing wrapper ignores further clicks until the current one has been handled, so
        // a quick double tap reaches onClick once.
        finishButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        target.mImgDelEdt = Utils.castView(Utils.findRequiredView(source, R.id.img_del_edt, "field 'mImgDelEdt' and method 'onClick'"), R.id.img_del_edt, "field 'mImgDelEdt'", ImageView.class);
        // The same view is set on the activity field and also kept here, because unbind nulls the
        // activity field before detaching listeners.
        deleteTextButton = target.mImgDelEdt;
        deleteTextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
        target.mImgMood = Utils.castView(Utils.findRequiredView(source, R.id.img_mood, "field 'mImgMood' and method 'onClick'"), R.id.img_mood, "field 'mImgMood'", ImageView.class);
        moodButton = target.mImgMood;
        moodButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        target.mTxtLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_label, "field 'mTxtLabel' and method 'onClick'"), R.id.txt_label, "field 'mTxtLabel'", TextView.class);
        labelButton = target.mTxtLabel;
        labelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        panelButton = Utils.castView(Utils.findRequiredView(source, R.id.img_panel, "field 'mImgPanel' and method 'onClick'"), R.id.img_panel, "field 'mImgPanel'", ImageView.class);
        panelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        addButton = Utils.castView(Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onClick'"), R.id.img_add, "field 'mImgAdd'", ImageView.class);
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        Utils.findRequiredViewAsType(source, R.id.txt_shake_notice, "field 'mTxtshakeNotice'", TextView.class);

    }


    /**
     * These six references are held only so that unbind can detach their listeners.
     */
    public View finishButton;
    public View deleteTextButton;
    public View moodButton;
    public View labelButton;
    public View panelButton;
    public View addButton;

    @Override
    public void unbind() {
        final CreateTemplateActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first, so any later unbind call fails fast.
        this.target = null;

        target.mImgDelEdt = null;
        target.mEdtTitle = null;
        target.mImgMood = null;
        target.mTxtLabel = null;
        target.mRecycler = null;

        // Removing the listeners drops the views' references to the activity through the
        // forwarding lambdas.
        finishButton.setOnClickListener(null);
        finishButton = null;
        deleteTextButton.setOnClickListener(null);
        deleteTextButton = null;
        moodButton.setOnClickListener(null);
        moodButton = null;
        labelButton.setOnClickListener(null);
        labelButton = null;
        panelButton.setOnClickListener(null);
        panelButton = null;
        addButton.setOnClickListener(null);
        addButton = null;


        // The base class unbinds its own views last.
        super.unbind();
    }


}
