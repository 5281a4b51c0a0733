/*
 * Reads the template for argument 1 from the query repository and hands it to
 * LoadDayTemplateRunnable on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;

public final class FetchDayTemplateRunnable implements Runnable {
    public final DayFragment fragment;

    public FetchDayTemplateRunnable(DayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This is a repository query, so the task belongs on a background thread.
        final TemplateModel model = fragment.noteQueryRepository.getTemplate(1);
        fragment.activity.runOnUiThread(new LoadDayTemplateRunnable(fragment, model));
    }
}
