/*
 * Observes a template list. When the list has items, the first is copied to a TemplateModel, the
 * whole list is converted through Gson into the type from YearTemplateToken, and both go to
 * YearDataRunnable on cpuExecutor. A null or empty list instead queues YearTemplateLoadTask, which
 * reads the template from the repository.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;

import java.util.List;

import app.diary.core.ThreadPoolManager;
import app.common.text.util.StringUtils;

public final class YearTemplateObserver implements Observer
{
    public final YearFragment fragment;

    @Override
    public final void onChanged(Object data) {
        List templates = (List)data;
        if (templates != null && templates.size() > 0) {
            TemplateModel template = StringUtils.copyItem(templates, 0, fragment.gson, TemplateModel.class);
            Gson gson = fragment.gson;
            // Writing the list to JSON and parsing it again turns the raw elements into the
            // element type that YearTemplateToken declares.
            List childList = (List)gson.fromJson(gson.toJson(templates), (new YearTemplateToken(fragment)).getType());
            ThreadPoolManager.getInstance().cpuExecutor.execute(new YearDataRunnable(fragment, childList, template));
        } else {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new YearTemplateLoadTask(fragment));
        }
    }

    public YearTemplateObserver(YearFragment fragment) {
        this.fragment = fragment;
    }
}
