/*
 * Middle step of the week loading chain, posted to the UI thread by WeekTemplateLoader. It reads
 * the template's child rows and submits ListLoadTask to the CPU executor, so entries are built off
 * the UI thread. The template must be non-null.
 */
package app.ui.edit.callback;

import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;

import java.util.List;

/**
 * Builds the week entries from the template's children in the background.
 */
public final class WeekListLoader implements Runnable {
    
    public final WeekFragment fragment;
    public final TemplateModel template;

   public WeekListLoader(WeekFragment fragmentin, TemplateModel templatein) {
      this.fragment = fragmentin;
      this.template = templatein;
   }

   @Override
   public final void run() {
       List<TemplateChildTb> list = template.getChildTbList();
       ThreadPoolManager.getInstance().cpuExecutor.execute(new ListLoadTask(fragment, list, template));
   }
}
