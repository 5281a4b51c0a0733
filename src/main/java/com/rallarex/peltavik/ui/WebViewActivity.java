/*
 * Shows a web page whose URL and optional title arrive as intent extras, with a progress bar that
 * follows the page's load progress. When no title was passed in, the page's own title is shown
 * instead, unless it looks like a bare URL.
 */
package com.rallarex.peltavik.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.CustomWebView;
import com.rallarex.peltavik.widget.WebProgress;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview_show)
    public CustomWebView mCWV;
    @BindView(R.id.progress_web)
    public WebProgress mProgerssBar;

    /**
     * Empty until initData replaces both fields with the extras, which are null when the caller
     * leaves them out.
     */
    public String title="";
    public String url="";

    @Override
    public void initData() {
        title=getIntent().getStringExtra("webviewloadTille");
        url=getIntent().getStringExtra("webviewloadUrl");
        setTitleText(title);
        mCWV.loadUrl(url);
        mProgerssBar.setColor("#FC3E35");
        mProgerssBar.start();
        mCWV.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                String localTitle = titles;
                // isEmpty treats null and "" alike, so a title passed in always takes priority
                // over the page title.
                if (TextUtils.isEmpty(title)) {
                    // Titles shorter than 9 characters are shown directly; longer ones are long
                    // enough for both substring calls below.
                    if (localTitle.length() < 9) {
                        if (tvTitle != null) {
                            tvTitle.setText(localTitle);
                        }
                    } else {
                        if (!localTitle.substring(0, 7).equals("http://") &&
                                !localTitle.substring(0, 8).equals("https://")) {
                            if (tvTitle != null) {
                                tvTitle.setText(localTitle);
                            }
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);

                // The web view reports progress from 0 to 100.
                if (mProgerssBar != null) {
                    mProgerssBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
