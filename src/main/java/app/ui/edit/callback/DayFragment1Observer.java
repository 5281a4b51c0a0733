/*
 * Reacts to a changed template list for the day fragment. With no templates, it queues a
 * background load. Otherwise, it takes a copy of the first template and a deep copy of the whole
 * list through the fragment's Gson, and queues a loader task with both.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;

import java.util.List;

import app.diary.core.ThreadPoolManager;
import app.common.text.util.StringUtils;

public final class DayFragment1Observer implements Observer {
    public final DayFragment1 fragment;

    @Override
    public final void onChanged(Object obj) {
        List templates = (List) obj;
        // Null and empty both mean there are no templates; the method returns after queueing the
        // load.
        if (templates == null || templates.size() <= 0) {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new DayTemplateLoadTask(fragment));
            return;
        }
        // Index 0 is taken as the template to use.
        TemplateModel template = (TemplateModel) StringUtils.copyItem(templates, 0, fragment.gson, TemplateModel.class);
        Gson gson = fragment.gson;
        // Serializing to JSON and parsing back creates new objects, so the loader works on copies
        // rather than the observed list.
        List templateList = (List) gson.fromJson(gson.toJson(templates), new EditDayTemplateListToken(fragment).getType());
        ThreadPoolManager.getInstance().cpuExecutor.execute(new LoadTemplateListTask(fragment, templateList, template));
    }
    public DayFragment1Observer(DayFragment1 fragment) {
        this.fragment = fragment;
    }
}
