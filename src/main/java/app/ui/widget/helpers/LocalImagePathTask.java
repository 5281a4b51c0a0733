/*
 * Runnable that, when run, calls a DiaryDetailRichEditor.ImageClickListener once with its stored
 * image path.
 */
package app.ui.widget.helpers;

import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

public final class LocalImagePathTask implements Runnable {
   public final DiaryDetailRichEditor.ImageClickListener callback;
   public final String path;

   public LocalImagePathTask(String path, DiaryDetailRichEditor.ImageClickListener callback) {
      this.path = path;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // hand over the path without its "file://" scheme
      this.callback.onImageClick(path.contains("file://") ? path.replace("file://", "") : path);
   }
}
