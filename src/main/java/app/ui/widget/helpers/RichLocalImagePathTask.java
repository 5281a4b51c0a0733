/*
 * Runnable that, when run, calls a RichEditor.ImageClickListener once with its stored image path.
 */
package app.ui.widget.helpers;

import com.rallarex.peltavik.widget.RichEditor;

public final class RichLocalImagePathTask implements Runnable {
   public final String path;
   public final RichEditor.ImageClickListener callback;

   public RichLocalImagePathTask(String path, RichEditor.ImageClickListener callback) {
      this.path = path;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // hand over the path without its "file://" scheme
      this.callback.onImageClick(path.contains("file://") ? path.replace("file://", "") : path);
   }
}
