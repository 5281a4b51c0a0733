package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;

import java.util.List;

/** 构建子笔记列表 */
public final class DayTemplateLoader implements Runnable{
    public final DayFragment fragment;
    public final List list;
    public final TemplateModel template;

    public DayTemplateLoader(DayFragment fragment, List list, TemplateModel template){
        this.fragment = fragment;
        this.list = list;
        this.template = template;
    }

    /**
     * Runs on cpuExecutor, so building the children stays off the UI thread. Only the finished
     * list is posted to SetupDayAdapterRunnable.
     */
    @Override public void run(){
        List<NoteChildModel> children = fragment.buildChildrenFromTemplate(list, template);
        fragment.activity.runOnUiThread(new SetupDayAdapterRunnable(fragment, children));
    }
}
