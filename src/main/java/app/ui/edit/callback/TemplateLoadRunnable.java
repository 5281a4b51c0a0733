/*
 * Fetches the template for argument 3 from the fragment's template repository on a worker thread.
 * It hands the result, unchecked, to DefaultTemplateRunnable on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;

public final class TemplateLoadRunnable implements Runnable {

    public final MonthFragment1 fragment;

    public TemplateLoadRunnable(MonthFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TemplateModel model = fragment.templateRepository.getTemplate(3);
        fragment.activity.runOnUiThread(new DefaultTemplateRunnable(fragment, model));
    }

}
