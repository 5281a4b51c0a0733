/*
 * Binds CreateNoteBookActivity's layout. Three RecyclerViews, the cover image and the book-name
 * input become activity fields, and the delete, save and back views forward clicks to the
 * activity's onClick. References to those three clickable views are kept so unbind can detach
 * their listeners. unbind clears everything once and throws if called again.
 */
package com.rallarex.peltavik.ui.notebook;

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

public class CreateNoteBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CreateNoteBookActivity target;

    public View viewTxtDel;

    public View viewTxtSave;

    public View viewTxtBack;

    @UiThread
    public CreateNoteBookActivity_ViewBinding(CreateNoteBookActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The recycler, image and edit-text lookups throw at bind time if the layout lacks the id
        // or holds a different view class under it.
        target.mRecyclerTimeType = Utils.findRequiredViewAsType(source, R.id.recycler_timetype, "field 'mRecyclerTimeType'", RecyclerView.class);
        target.mRecyclerNoteLayout = Utils.findRequiredViewAsType(source, R.id.recycler_notelayout, "field 'mRecyclerNoteLayout'", RecyclerView.class);
        target.mRecyclerTemp = Utils.findRequiredViewAsType(source, R.id.recycler_temp, "field 'mRecyclerTemp'", RecyclerView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        // txt_del is needed twice, as the typed mTxtDel field and as a click source, so the raw
        // View is fetched first, cast for the field and kept in viewTxtDel.
        view = Utils.findRequiredView(source, R.id.txt_del, "field 'mTxtDel' and method 'onClick'");
        target.mTxtDel = Utils.castView(view, R.id.txt_del, "field 'mTxtDel'", TextView.class);
        viewTxtDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEdtBookName = Utils.findRequiredViewAsType(source, R.id.edt_book_name, "field 'mEdtBookName'", EditText.class);
        // Save and back only have click handlers; the activity has no fields for them.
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
        CreateNoteBookActivity target = this.target;
        // A null target marks an already unbound instance, so a repeat call throws rather than
        // reaching the view fields below, which have already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerTimeType = null;
        target.mRecyclerNoteLayout = null;
        target.mRecyclerTemp = null;
        target.mImgCover = null;
        target.mTxtDel = null;
        target.mEdtBookName = null;

        viewTxtDel.setOnClickListener(null);
        viewTxtDel = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
        viewTxtBack.setOnClickListener(null);
        viewTxtBack = null;

        super.unbind();
    }
}
