/*
 * Builds the week fragment's child note list from a template on the thread that runs this task,
 * then passes the result to SetupWeekAdapterRunnable on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;

import java.util.List;

public final class BuildWeekChildrenRunnable implements Runnable {
    public final WeekFragment1 fragment;
    public final List list;

    public BuildWeekChildrenRunnable(WeekFragment1 fragment, List list, TemplateModel template) {
        this.fragment = fragment;
        this.list = list;
        this.template = template;
    }

    @Override
    public final void run() {
        // Only the adapter step is moved to the UI thread; the build itself stays on the current
        // thread.
        final List<NoteChildModel> baseModel = fragment.buildNotesFromTemplate(list, template);
        fragment.activity.runOnUiThread(new SetupWeekAdapterRunnable(fragment, baseModel));
    }

    /**
     * This field is assigned in the constructor even though it is declared after run.
     */
    public final TemplateModel template;
}
