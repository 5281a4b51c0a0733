/*
 * Binds the web view and the progress bar of WebViewActivity by id and clears them on unbind. It
 * attaches no click handlers. A second unbind call throws instead of clearing twice.
 */
package com.rallarex.peltavik.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.CustomWebView;
import com.rallarex.peltavik.widget.WebProgress;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding{

    public WebViewActivity target4;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);
        this.target4 = target;
        // Throws if the id is absent or the view is not of the requested type.
        target.mCWV = Utils.findRequiredViewAsType(source, R.id.webview_show, "field 'mCWV'", CustomWebView.class);
        target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.progress_web, "field 'mProgerssBar'", WebProgress.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target4;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a repeated call finds null and throws.
            this.target4 = null;
            target.mCWV = null;
            target.mProgerssBar = null;
            super.unbind();
        }
    }

}
