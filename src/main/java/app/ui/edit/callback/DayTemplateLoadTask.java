/*
 * Starts the day fragment's template chain. The repository read happens on whatever thread runs
 * this task, and all fragment and view work moves to TemplateChildLoadTask on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;

public final class DayTemplateLoadTask implements Runnable
{
    public final DayFragment1 fragment;

    /**
     * Reads template 1 from noteQueryRepository and continues on the UI thread with TemplateChildLoadTask.
     */
    @Override
    public final void run() {
        DayFragment1 fragment = this.fragment;
        TemplateModel template = fragment.noteQueryRepository.loadTemplate(1);
        fragment.activity.runOnUiThread(new TemplateChildLoadTask(fragment, template));
    }

    public DayTemplateLoadTask(DayFragment1 fragment) {
        this.fragment = fragment;
    }
}
