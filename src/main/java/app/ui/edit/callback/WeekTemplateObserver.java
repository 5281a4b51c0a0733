/*
 * Reacts to week template changes for WeekFragment1. A non-empty list yields its first entry as a
 * TemplateModel and a Gson-copied List<TemplateChildTb>, and both go to BuildWeekChildrenRunnable
 * on the cpuExecutor. A null or empty list schedules WeekTemplateLoader2, whose result reaches the
 * same runnable through TemplateLoadRunnable2.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;

import java.util.List;
import app.common.text.util.StringUtils;

public final class WeekTemplateObserver implements Observer{
    public final WeekFragment1 fragment;

    public WeekTemplateObserver(WeekFragment1 fragment){this.fragment = fragment;}

    @Override public void onChanged(Object data){
        WeekFragment1 fragment = this.fragment;
        List templates = (List)data;
        int defaultValue = WeekFragment1.defaultValue;
        if(templates != null && templates.size() > 0){
            TemplateModel template;
            template = (TemplateModel)StringUtils.copyItem(templates, 0, fragment.gson, TemplateModel.class);
            // The Gson round trip through TemplateChildListToken gives the background task new
            // objects instead of the observed instances.
            List<TemplateChildTb> copiedList = fragment.gson.fromJson(
                    fragment.gson.toJson(templates),
                    new TemplateChildListToken(fragment).getType()
            );
            ThreadPoolManager.getInstance().cpuExecutor.execute(new BuildWeekChildrenRunnable(fragment, copiedList, template));
        }else{
            ThreadPoolManager.getInstance().cpuExecutor.execute(new WeekTemplateLoader2(fragment));
        }
    }
}
