/*
 * Middle step of the day template chain, run on cpuExecutor. It turns the template's child rows
 * into note children off the UI thread, then posts them to DayAdapterSetupTask.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;

import java.util.List;

/**
 * 加载日记日模板
 */
public final class LoadTemplateListTask implements Runnable
{
    public final DayFragment1 fragment;
    public final List list;
    public final TemplateModel template;

    @Override
    public final void run() {
        DayFragment1 fragment = this.fragment;
        // The pager adapter receives this built list, not the raw template rows.
        List<NoteChildModel> children = fragment.buildChildren(list, template);
        fragment.activity.runOnUiThread(new DayAdapterSetupTask(fragment, children));
    }

    public LoadTemplateListTask(DayFragment1 fragment, List list, TemplateModel template) {
        this.fragment = fragment;
        this.list = list;
        this.template = template;
    }
}
