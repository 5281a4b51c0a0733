/*
 * Loads template 4 from the query repository when the observed year template list was empty, then
 * posts YearTemplateTask to the UI thread to continue the build from that template.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;

public final class YearTemplateFallback implements Runnable {
    public final YearFragment1 fragment;

    public YearTemplateFallback(YearFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        YearFragment1 yearFragment = this.fragment;
        TemplateModel templateModel = yearFragment.noteQueryRepository.getTemplate(4);
        yearFragment.activity.runOnUiThread(new YearTemplateTask(yearFragment, templateModel));
    }
}
