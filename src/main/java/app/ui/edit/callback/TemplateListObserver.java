/*
 * Reacts to a new template list. A non-empty list has its first item copied and the whole list
 * deep-copied through Gson, and ChildListRunnable then builds children from them on the shared
 * executor. A null or empty list queues TemplateLoadRunnable to load a template instead.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import app.diary.core.ThreadPoolManager;
import com.google.gson.Gson;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;

import java.util.List;
import app.common.text.util.StringUtils;

public final class TemplateListObserver implements Observer {

    public final MonthFragment1 fragment;

    public TemplateListObserver(MonthFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list != null && list.size() > 0) {
            // Only the item at index 0 is passed on as the template.
            TemplateModel model = (TemplateModel) StringUtils.copyItem(list, 0, fragment.gson, TemplateModel.class);
            Gson gson = fragment.gson;
            // deep copy of the list through JSON
            List copy = (List) gson.fromJson(gson.toJson(list), new ModelListTypeToken(fragment).getType());
            ThreadPoolManager.getInstance().executor.execute(new ChildListRunnable(fragment, copy, model));
        } else {
            ThreadPoolManager.getInstance().executor.execute(new TemplateLoadRunnable(fragment));
        }
    }

}
