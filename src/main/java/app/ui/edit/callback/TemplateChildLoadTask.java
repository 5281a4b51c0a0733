/*
 * Runs on the UI thread after DayTemplateLoadTask has read the template. It hands the template and
 * its child rows to LoadTemplateListTask on cpuExecutor, keeping list building off the UI thread;
 * the result returns through DayAdapterSetupTask.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;

import java.util.List;

import app.diary.core.ThreadPoolManager;

public final class TemplateChildLoadTask implements Runnable
{
    public final DayFragment1 fragment;
    public final TemplateModel template;

    @Override
    public final void run() {
        DayFragment1 fragment = this.fragment;
        TemplateModel template = this.template;
        List<TemplateChildTb> childList = template.getChildTbList();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new LoadTemplateListTask(fragment, childList, template));
    }

    public TemplateChildLoadTask(DayFragment1 fragment, TemplateModel template) {
        this.fragment = fragment;
        this.template = template;
    }
}
