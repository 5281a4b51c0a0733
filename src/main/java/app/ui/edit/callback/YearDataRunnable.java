/*
 * Builds the year fragment's child notes from the template rows and the template, then passes them
 * to YearAdapterSetupTask on the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;

import java.util.List;

/**
 * 根据模板构建子笔记列表，
 * 然后在主线程中更新UI
 */
public final class YearDataRunnable implements Runnable {
    public final YearFragment fragment;
    public final List list;
    public final TemplateModel template;

    public YearDataRunnable(YearFragment fragment, List list, TemplateModel template) {
        this.fragment = fragment;
        this.list = list;
        this.template = template;
    }

    @Override
    public final void run() {
        // YearTemplateUiRunnable queues this task on the CPU executor, so the build runs there and
        // not on the UI thread.
        final List<NoteChildModel> baseModel = fragment.buildChildrenFromTemplate(list, template);
        fragment.activity.runOnUiThread(new YearAdapterSetupTask(fragment, baseModel));
    }
}
