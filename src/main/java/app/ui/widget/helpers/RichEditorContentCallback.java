/*
 * Takes the string returned by a JavaScript evaluation in a RichEditor, URL-decodes it, strips the
 * enclosing double quotes and stores the result as the editor's html.
 */
package app.ui.widget.helpers;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.rallarex.peltavik.widget.RichEditor;

public final class RichEditorContentCallback implements ValueCallback {
   public final RichEditor editor;

   public RichEditorContentCallback(RichEditor editor) {
      this.editor = editor;
   }

   @Override
   public final void onReceiveValue(Object value) {
      String html = Uri.decode((String) value);
      // strip the surrounding quotes of the returned value
      if (html.startsWith("\"") && html.endsWith("\"")) {
         // indexOf finds the leading quote at 0, so "\"abc\"" becomes abc.
         html = html.substring(html.indexOf("\"") + 1, html.length() - 1);
      }
      editor.html = html;
      html.contains("<img src=\"thinking://");
   }
}
