/*
 * Reacts to changes in week template data. For a non-empty list, the first entry is copied as a
 * TemplateModel and the whole list is read back through Gson, and both go to ListLoadTask on the
 * cpuExecutor. A null or empty list schedules WeekTemplateLoader there instead.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;

import java.util.List;
import app.common.text.util.StringUtils;

public final class WeekDataObserver implements Observer{
    public final WeekFragment fragment;

    public WeekDataObserver(WeekFragment fragment){this.fragment = fragment;}

    @Override public void onChanged(Object data){
        List templates = (List)data;
        int defaultValue = WeekFragment.defaultValue;
        if(templates != null && templates.size() > 0){
            TemplateModel template;
            // copyItem is given index 0, so only the first template becomes the TemplateModel.
            template = StringUtils.copyItem(templates, 0, fragment.gson, TemplateModel.class);
            // A Gson round trip builds new objects under the WeekTemplateTypeToken type, so the
            // background task does not share the observed instances.
            List copiedList = fragment.gson.fromJson(
                    fragment.gson.toJson(templates), new WeekTemplateTypeToken(fragment).getType()
            );
            ThreadPoolManager.getInstance().cpuExecutor.execute(new ListLoadTask(fragment, copiedList, template));
        }else{
            ThreadPoolManager.getInstance().cpuExecutor.execute(new WeekTemplateLoader(fragment));
        }
    }
}
