/*
 * Prepares a WebView whose page talks back to the app: configure registers the bridge, turns off
 * cached loading, enables DOM storage, and passes the touch slop into each loaded page. Page
 * scripts then call requestEvent to take over touch gestures.
 */
package app.ui.widget.helpers;

import android.util.Log;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewJsBridge {
   public final WebView webView;

   public WebViewJsBridge(WebView webView) {
      this.webView = webView;
   }

   public static void configure(final WebView webView) {
      // Page JavaScript reaches requestEvent as Android.requestEvent.
      webView.addJavascriptInterface(new WebViewJsBridge(webView), "Android");
      webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      webView.getSettings().setSavePassword(false);
      webView.getSettings().setDomStorageEnabled(true);
      webView.getSettings().setDatabaseEnabled(true);
      // 8388608 bytes is 8 MiB (8 × 1024 × 1024).
      webView.getSettings().setAppCacheMaxSize(8388608L);
      webView.getSettings().setAppCacheEnabled(true);
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Touch slop is how far in pixels a touch may move before it counts as a scroll; it is
            // sent inside quotes, so the page receives text.
            int touchSlop = ViewConfiguration.get(webView.getContext()).getScaledTouchSlop();
            webView.loadUrl("javascript:initTouchSlop('" + touchSlop + "')");
         }
      });
      webView.clearCache(true);
      webView.clearHistory();
      webView.setHapticFeedbackEnabled(false);
      webView.setWebChromeClient(new WebChromeClient() {
         @Override
         public void onProgressChanged(WebView view, int progress) {
         }
      });
   }

   @JavascriptInterface
   public void requestEvent(boolean disallow) {
      // true stops parent views from intercepting the current touch sequence, leaving it to the
      // WebView.
      Log.i("requestEvent", "" + disallow);
      this.webView.requestDisallowInterceptTouchEvent(disallow);
   }
}
