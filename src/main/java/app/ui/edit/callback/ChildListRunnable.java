/*
 * Turns a template list into note children off the UI thread, then hands the result back to the
 * fragment's activity.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;

import java.util.List;

public final class ChildListRunnable implements Runnable {

    public final MonthFragment1 fragment;

    public final List list;

    public final TemplateModel template;

    public ChildListRunnable(MonthFragment1 fragment, List list, TemplateModel template) {
        this.fragment = fragment;
        this.list = list;
        this.template = template;
    }

    @Override
    public final void run() {
        List<NoteChildModel> childList = fragment.buildChildList(list, template);
        // ChildListLoadedRunnable is posted to the UI thread only after buildChildList has
        // returned, so it always gets the finished list.
        fragment.activity.runOnUiThread(new ChildListLoadedRunnable(fragment, childList));
    }

}
