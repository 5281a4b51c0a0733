/*
 * Fills the three view fields of WebTestActivity from its layout and routes taps on the toolbar
 * title to the activity's onClick. unbind nulls those fields again, so the activity's views cannot
 * be used after it.
 */
package com.rallarex.peltavik.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.NoteShowWebView;

public class WebTestActivity_ViewBinding extends BaseActivity_ViewBinding{
    public WebTestActivity target3;
    public View titleClickView;

    @UiThread
    public WebTestActivity_ViewBinding(final WebTestActivity target, View source) {
        super(target, source);
        this.target3 = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different class,
        // and names the field in its message.
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.webshow, "field 'mWeb'", NoteShowWebView.class);
        target.mTxt = Utils.findRequiredViewAsType(source, R.id.sdsdsdsd, "field 'mTxt'", TextView.class);

        // The title view is both a field and a click source, so one lookup serves both. It is also
        // kept in titleClickView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.title_toolbar_title, "field 'mTxttitle' and method 'onClick'");
        target.mTxttitle = Utils.castView(view, R.id.title_toolbar_title, "field 'mTxttitle'", TextView.class);
        this.titleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        WebTestActivity target = this.target3;
        // A null target marks a binding that was already unbound, and a repeated call fails at
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target3 = null;
            // Nulling the activity's fields stops it holding views from a torn-down layout.
            target.mWeb = null;
            target.mTxt = null;
            target.mTxttitle = null;
            this.titleClickView.setOnClickListener(null);
            this.titleClickView = null;
            super.unbind();
        }
    }
}
