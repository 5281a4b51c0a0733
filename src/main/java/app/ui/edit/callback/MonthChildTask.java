/*
 * Builds the month page's child models from a template item list and hands them to
 * AdapterInitRunnable on the UI thread. The callers shown here queue it on the cpu executor, so
 * the build stays off the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;

import java.util.List;

public final class MonthChildTask implements Runnable {
    public final MonthFragment monthFragment;
    public final List items;
    public final TemplateModel template;

    public MonthChildTask(MonthFragment monthFragment, List list, TemplateModel templateModel) {
        this.monthFragment = monthFragment;
        this.items = list;
        this.template = templateModel;
    }

    @Override
    public final void run() {
        List<NoteChildModel> children = monthFragment.buildChildrenFromTemplate(items, template);
        // Only the finished list crosses to the UI thread.
        monthFragment.activity.runOnUiThread(new AdapterInitRunnable(monthFragment, children));
    }
}
