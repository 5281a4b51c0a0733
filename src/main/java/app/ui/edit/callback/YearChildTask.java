/*
 * Builds the year page's note child models from a template item list and template, then posts
 * YearListUpdater with the result to the UI thread. The callers shown here run it on the cpu
 * executor, which keeps the build off the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;

import java.util.List;

public final class YearChildTask implements Runnable {
    public final YearFragment1 yearFragment;
    public final List items;
    public final TemplateModel template;

    public YearChildTask(YearFragment1 yearFragment, List list, TemplateModel templateModel) {
        this.yearFragment = yearFragment;
        this.items = list;
        this.template = templateModel;
    }

    @Override
    public final void run() {
        YearFragment1 yearFragment = this.yearFragment;
        List items = this.items;
        TemplateModel templateModel = this.template;
        List<NoteChildModel> notes = yearFragment.buildNotesFromTemplate(items, templateModel);
        yearFragment.activity.runOnUiThread(new YearListUpdater(yearFragment, notes));
    }
}
