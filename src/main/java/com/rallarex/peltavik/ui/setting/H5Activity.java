package com.rallarex.peltavik.ui.setting;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.CustomWebView;

/**
 * Campaign page: shows the web page passed as "showUrl" (the activity link of the user info, the
 * campaign pop-up and pushed "active" notices).
 */
public class H5Activity extends BaseActivity {
    public CustomWebView webView;

    @Override
    public void initData() {
        webView = findViewById(R.id.webview_show);
        webView.loadUrl(getIntent().getStringExtra("showUrl"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
