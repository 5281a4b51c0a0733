/*
 * Reads the template that getTemplate returns for 2 from the fragment's templateRepo on the
 * running thread, then posts a TemplateLoadRunnable2 with it to the UI thread.
 * WeekTemplateObserver runs this on the cpuExecutor when no templates are observed.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;

public final class WeekTemplateLoader2 implements Runnable{
    public final WeekFragment1 fragment;

    public WeekTemplateLoader2(WeekFragment1 fragment){this.fragment = fragment;}

    @Override public void run(){
        WeekFragment1 fragment = this.fragment;
        TemplateModel template = fragment.templateRepo.getTemplate(2);
        fragment.activity.runOnUiThread(new TemplateLoadRunnable2(fragment, template));
    }
}
