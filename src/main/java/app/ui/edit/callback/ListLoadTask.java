/*
 * Second step of the week loading chain, submitted to the CPU executor by WeekListLoader. It
 * builds the entries with the fragment's buildChildrenFromTemplate, then posts
 * ShowPagerAdapterRunnable so that the pager is touched only on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;

import java.util.List;

/**
 * Turns the template's children into entries and shows them on the UI thread.
 */
public final class ListLoadTask implements Runnable {
    
    public final WeekFragment fragment;
    public final List list;
    public final TemplateModel template;

   public ListLoadTask(WeekFragment fragmentin, List listin, TemplateModel templatein) {
      this.fragment = fragmentin;
      this.list = listin;
      this.template = templatein;
   }

   @Override
   public final void run() {
       List<NoteChildModel> children = fragment.buildChildrenFromTemplate(list, template);
       fragment.activity.runOnUiThread(new ShowPagerAdapterRunnable(fragment, children));
   }
}
