/*
 * Takes the child rows of a loaded year template and queues YearDataRunnable on the CPU executor
 * with the rows and the template, moving the build off the current thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;

import java.util.List;

import app.diary.core.ThreadPoolManager;

public final class YearTemplateUiRunnable implements Runnable {
    public final YearFragment fragment;
    public final TemplateModel template;

    public YearTemplateUiRunnable(YearFragment fragment, TemplateModel template) {
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    public final void run() {
        // template must be non-null, because getChildTbList is called without a check.
        final List<TemplateChildTb> list = template.getChildTbList();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new YearDataRunnable(fragment, list, template));
    }
}
