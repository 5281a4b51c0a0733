/*
 * Runs on the UI thread after YearTemplateFallback posts it and passes the template's child table
 * list to YearChildTask on the cpu executor, so the year build goes back off the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;

import app.diary.core.ThreadPoolManager;

import java.util.List;
import java.util.Objects;

public final class YearTemplateTask implements Runnable {
    public final YearFragment1 yearFragment;
    public final TemplateModel template;

    public YearTemplateTask(YearFragment1 yearFragment, TemplateModel templateModel) {
        this.yearFragment = yearFragment;
        this.template = templateModel;
    }

    @Override
    public final void run() {
        YearFragment1 yearFragment = this.yearFragment;
        TemplateModel templateModel = this.template;
        Objects.requireNonNull(yearFragment);
        // The template is dereferenced directly, so the value loaded by the fallback must be
        // non-null.
        List<TemplateChildTb> childTbList = templateModel.getChildTbList();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new YearChildTask(yearFragment, childTbList, templateModel));
    }
}
