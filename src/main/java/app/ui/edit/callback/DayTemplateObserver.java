/*
 * Reacts to changes in the day template data. A non-empty list is copied and handed, with its
 * first entry as a TemplateModel, to DayTemplateLoader on the cpuExecutor, which builds the
 * children and posts them back to the UI. A null or empty list schedules FetchDayTemplateRunnable
 * there instead.
 */
package app.ui.edit.callback;

import androidx.lifecycle.Observer;

import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;

import java.util.List;
import app.common.text.util.StringUtils;

public final class DayTemplateObserver implements Observer{
    public final DayFragment fragment;

    public DayTemplateObserver(DayFragment fragment){this.fragment = fragment;}

    @Override public void onChanged(Object data){
        List templates = (List)data;
        int defaultValue = DayFragment.defaultValue;
        if(templates != null && templates.size() > 0){
            TemplateModel template;
            template = StringUtils.copyItem(templates, 0, fragment.gson, TemplateModel.class);
            // Serializing the whole list and reading it back through Gson with
            // DayTemplateListToken gives the background task new TemplateChildTb objects rather
            // than the observed ones.
            List<TemplateChildTb> copiedList = fragment.gson.fromJson(
                    fragment.gson.toJson(templates),
                    new DayTemplateListToken(fragment).getType()
            );
            ThreadPoolManager.getInstance().cpuExecutor.execute(new DayTemplateLoader(fragment, copiedList, template));
        }else{
            ThreadPoolManager.getInstance().cpuExecutor.execute(new FetchDayTemplateRunnable(fragment));
        }
    }
}
