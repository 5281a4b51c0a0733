/*
 * First step of the month loading chain. It reads the template's child rows and submits
 * ChildListRunnable to the CPU executor with the fragment, those rows and the template. The
 * template must be non-null, since its child list is read before anything is queued.
 */
package app.ui.edit.callback;

import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;

import java.util.List;

/**
 * Builds the month entries from the template's children in the background.
 */
public final class TemplateLoader implements Runnable {
    
    public final MonthFragment1 fragment;
    public final TemplateModel template;

   public TemplateLoader(MonthFragment1 fragmentin, TemplateModel templatein) {
      this.fragment = fragmentin;
      this.template = templatein;
   }

   @Override
   public final void run() {
       MonthFragment1 fragment = this.fragment;
       TemplateModel template = this.template;
       // The rows are read on the thread that runs this task; only the building of entries moves
       // to the executor.
       List<TemplateChildTb> list = template.getChildTbList();
       ThreadPoolManager.getInstance().cpuExecutor.execute(new ChildListRunnable(fragment, list, template));
   }
}
