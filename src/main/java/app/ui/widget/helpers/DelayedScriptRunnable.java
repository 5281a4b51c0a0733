/*
 * Runs a script in a NoteDetailShowWebView once its page has loaded, by re-posting itself on the
 * view until isPageLoaded becomes true.
 */
package app.ui.widget.helpers;

import com.rallarex.peltavik.widget.NoteDetailShowWebView;

public class DelayedScriptRunnable implements Runnable {
   public final String script;
   public final NoteDetailShowWebView webView;

   public DelayedScriptRunnable(NoteDetailShowWebView webView, String script) {
      this.webView = webView;
      this.script = script;
   }

   @Override
   public void run() {
      // retry every 100 ms until the page is loaded
      if (webView.isPageLoaded) {
         // The null callback throws away whatever value the script returns.
         webView.evaluateJavascript(script, null);
      } else {
         // Each retry posts a fresh runnable with the same view and script.
         webView.postDelayed(new DelayedScriptRunnable(webView, script), 100L);
      }
   }
}
