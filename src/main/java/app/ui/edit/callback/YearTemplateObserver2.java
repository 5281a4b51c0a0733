/*
 * Reacts to a new template list for the year page. A non-empty list gives a TemplateModel copied
 * from its first item plus a Gson round-trip copy of the whole list typed by YearChildToken. Both
 * are passed to YearChildTask on the cpu executor, while a null or empty list falls back to
 * YearTemplateFallback.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;

import app.diary.core.ThreadPoolManager;

import java.util.List;
import java.util.Objects;
import app.common.text.util.StringUtils;

public final class YearTemplateObserver2 implements Observer {
    public final YearFragment1 fragment;

    public YearTemplateObserver2(YearFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        YearFragment1 yearFragment = this.fragment;
        List list = (List) obj;
        int defaultValue = YearFragment1.defaultValue;
        Objects.requireNonNull(yearFragment);
        if (list != null && list.size() > 0) {
            TemplateModel templateModel = (TemplateModel) StringUtils.copyItem(list, 0, yearFragment.gson, TemplateModel.class);
            Gson gson = yearFragment.gson;
            // The JSON round trip yields new objects, so the build task shares no items with the
            // observed list.
            ThreadPoolManager.getInstance().cpuExecutor.execute(new YearChildTask(yearFragment, (List) gson.fromJson(gson.toJson(list), new YearChildToken(yearFragment).getType()), templateModel));
        } else {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new YearTemplateFallback(yearFragment));
        }
    }
}
