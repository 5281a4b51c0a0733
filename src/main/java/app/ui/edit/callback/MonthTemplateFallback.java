/*
 * Loads template 3 from the query repository when the observed template list was empty, then posts
 * MonthTemplateTask to the UI thread, which queues the child build back onto the cpu executor.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;

public final class MonthTemplateFallback implements Runnable {
    public final MonthFragment monthFragment;

    public MonthTemplateFallback(MonthFragment monthFragment) {
        this.monthFragment = monthFragment;
    }

    @Override
    public final void run() {
        TemplateModel templateModel = monthFragment.noteQueryRepository.getTemplate(3);
        monthFragment.activity.runOnUiThread(new MonthTemplateTask(monthFragment, templateModel));
    }
}
