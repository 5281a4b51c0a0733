/*
 * Takes the child list from a loaded template and schedules BuildWeekChildrenRunnable on the
 * cpuExecutor with both. WeekTemplateLoader2 posts this runnable to the UI thread, so the building
 * step moves back off that thread.
 */
package app.ui.edit.callback;

import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;

import java.util.List;

/** 模板数据加载 */
public final class TemplateLoadRunnable2 implements Runnable{
    public final WeekFragment1 fragment;
    public final TemplateModel template;

    public TemplateLoadRunnable2(WeekFragment1 fragment, TemplateModel template){
        this.fragment = fragment;
        this.template = template;
    }

    @Override public void run(){
        WeekFragment1 fragment = this.fragment;
        TemplateModel template = this.template;
        // template must be non-null here, as getChildTbList is called on it directly.
        List<TemplateChildTb> children = template.getChildTbList();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new BuildWeekChildrenRunnable(fragment, children, template));
    }
}
