package app.ui.widget.helpers;

import com.rallarex.peltavik.widget.RichEditor;

public final class RichLocalImagePathTask implements Runnable {
   public final String path;
   public final RichEditor.RichEditorImagePathCallback callback;

   public RichLocalImagePathTask(String path, RichEditor.RichEditorImagePathCallback callback) {
      this.path = path;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String path = this.path;
      // hand over the path without its "file://" scheme
      this.callback.onPathResolved(path.contains("file://") ? path.replace("file://", "") : path);
   }
}
