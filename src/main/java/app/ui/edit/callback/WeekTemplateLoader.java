package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;

/**
 * Loads the week template and hands it over on the UI thread.
 */
public final class WeekTemplateLoader implements Runnable {
    
    public final WeekFragment fragment;

   public WeekTemplateLoader(WeekFragment fragmentin) {
      this.fragment = fragmentin;
   }

   @Override
   public final void run() {
       // The lookup runs on the calling thread. Only the hand-off to WeekListLoader is posted to
       // the UI thread.
       TemplateModel template = fragment.noteQueryRepository.getTemplate(2);
       fragment.activity.runOnUiThread(new WeekListLoader(fragment, template));
   }
}
