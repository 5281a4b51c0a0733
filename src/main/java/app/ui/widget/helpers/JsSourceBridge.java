/*
 * Gives page JavaScript a getSource(String) method that accepts the HTML and does nothing with it.
 */
package app.ui.widget.helpers;

import android.webkit.JavascriptInterface;

public final class JsSourceBridge {
   @JavascriptInterface
   public void getSource(String html) {
   }
}
