/*
 * Reacts to a new template list for the month page. A non-empty list yields a template copied from
 * its first item and a typed copy of the whole list, and both go to MonthChildTask on the cpu
 * executor. A null or empty list falls back to loading template 3.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;

import app.diary.core.ThreadPoolManager;

import java.util.List;
import java.util.Objects;
import app.common.text.util.StringUtils;

public final class MonthTemplateObserver implements Observer {
    public final MonthFragment fragment;

    public MonthTemplateObserver(MonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MonthFragment monthFragment = this.fragment;
        List list = (List) obj;
        int defaultValue = MonthFragment.defaultValue;
        Objects.requireNonNull(monthFragment);
        if (list != null && list.size() > 0) {
            // Example: a list of two entries gives a TemplateModel copied from entry 0, while the
            // round trip below keeps both entries.
            TemplateModel templateModel = StringUtils.copyItem(list, 0, monthFragment.gson, TemplateModel.class);
            Gson gson = monthFragment.gson;
            // Serializing and parsing back with Gson makes new objects of the token's list type,
            // so the task shares no items with the observed list.
            ThreadPoolManager.getInstance().cpuExecutor.execute(new MonthChildTask(monthFragment, (List) gson.fromJson(gson.toJson(list), new MonthTemplateListToken(monthFragment).getType()), templateModel));
        } else {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new MonthTemplateFallback(monthFragment));
        }
    }
}
