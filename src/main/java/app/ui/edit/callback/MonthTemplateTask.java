/*
 * Takes the child table list of a loaded template and queues MonthChildTask with it on the cpu
 * executor. MonthTemplateFallback posts this task to the UI thread, so this hop moves the build
 * back off that thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;

import app.diary.core.ThreadPoolManager;

import java.util.List;
import java.util.Objects;

public final class MonthTemplateTask implements Runnable {
    public final MonthFragment monthFragment;
    public final TemplateModel template;

    public MonthTemplateTask(MonthFragment monthFragment, TemplateModel templateModel) {
        this.monthFragment = monthFragment;
        this.template = templateModel;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(monthFragment);
        // The template is read without a null check, so it must be non-null.
        List<TemplateChildTb> childTbList = template.getChildTbList();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new MonthChildTask(monthFragment, childTbList, template));
    }
}
