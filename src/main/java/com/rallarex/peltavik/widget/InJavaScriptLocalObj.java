/*
 * Exposes getSource to WebView JavaScript, which hands the received HTML to LogTool.e.
 */
package com.rallarex.peltavik.widget;

import android.webkit.JavascriptInterface;

import com.rallarex.peltavik.tool.LogTool;

final class InJavaScriptLocalObj {
    @JavascriptInterface
    public void getSource(String html) {
        LogTool.e("html=", html);

    }
}
