/*
 * Takes the child rows of a loaded day template and queues DayTemplateLoader on the CPU executor
 * with the rows and the template, so the build runs off the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;

import java.util.List;

import app.diary.core.ThreadPoolManager;

public final class LoadDayTemplateRunnable implements Runnable {
    public final DayFragment fragment;
    public final TemplateModel template;

    public LoadDayTemplateRunnable(DayFragment fragment, TemplateModel template) {
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    public final void run() {
        // template must be non-null, because getChildTbList is called without a check.
        List<TemplateChildTb> list = template.getChildTbList();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new DayTemplateLoader(fragment, list, template));
    }
}
