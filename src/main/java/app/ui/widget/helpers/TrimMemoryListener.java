/*
 * Memory callback that saves the note in a WriteDiaryActivity when the system reports
 * TRIM_MEMORY_UI_HIDDEN, meaning the app's UI is no longer visible; configuration and low-memory
 * callbacks do nothing.
 */
package app.ui.widget.helpers;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public class TrimMemoryListener implements ComponentCallbacks2 {
   /**
    * Set through setOnItemClickListener; while it is null, trim events are ignored.
    */
   public TrimMemoryCallback listener;

   @Override
   public void onConfigurationChanged(@NonNull Configuration configuration) {
   }

   @Override
   public void onLowMemory() {
   }

   @Override
   public void onTrimMemory(int level) {
      if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
         TrimMemoryListener.TrimMemoryCallback callback = this.listener;
         if (callback != null) {
            // The stored callback must be a WriteDiaryActivity.WriteDiaryActivityCallback, or this
            // cast throws ClassCastException.
            WriteDiaryActivity activity = ((WriteDiaryActivity.WriteDiaryActivityCallback) callback).getActivity();
            // Checking isSaving keeps a second save from starting while one is running.
            if (!activity.isSaving) {
               activity.saveNote(false);
            }
         }
      } else {
         TrimMemoryListener.TrimMemoryCallback callback = this.listener;
         if (callback != null) {
            TrimMemoryListener.TrimMemoryCallback writeCallback = (WriteDiaryActivity.WriteDiaryActivityCallback) callback;
         }
      }

   }

   public void setOnItemClickListener(TrimMemoryListener.TrimMemoryCallback listener) {
      this.listener = listener;
   }

   public interface TrimMemoryCallback {
   }
}
