/*
 * Takes the string result of a JavaScript evaluation in a DiaryDetailRichEditor, URL-decodes it,
 * drops the enclosing double quotes, and stores the HTML on the editor as noImgHtml and in the
 * NoteChildModel.
 */
package app.ui.widget.helpers;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

public final class EditorContentCallback implements ValueCallback {
   public final DiaryDetailRichEditor editor;
   public final NoteChildModel model;

   public EditorContentCallback(DiaryDetailRichEditor editor, NoteChildModel model) {
      this.editor = editor;
      this.model = model;
   }

   @Override
   public final void onReceiveValue(Object value) {
      String html = Uri.decode((String) value);
      // strip the surrounding quotes of the returned value
      if (html.startsWith("\"") && html.endsWith("\"")) {
         // The string starts with a quote, so indexOf returns 0; for "\"<p>a</p>\"" the substring
         // runs from 1 to length-1 and gives <p>a</p>.
         html = html.substring(html.indexOf("\"") + 1, html.length() - 1);
      }
      editor.noImgHtml = html;
      model.setContent_h5_noimg(html);
      editor.noImgHtml.contains("<img src=\"thinking://");
   }
}
