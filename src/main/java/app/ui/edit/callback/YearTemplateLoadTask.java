package app.ui.edit.callback;

import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;

/**
 * 加载年日记模板回调
 */
public final class YearTemplateLoadTask implements Runnable
{
    public final YearFragment fragment;

    /**
     * Runs on the pool from YearTemplateObserver. It reads template 4 from noteQueryRepository and passes it
     * to the UI thread.
     */
    @Override
    public final void run() {
        TemplateModel template = fragment.noteQueryRepository.loadTemplate(4);
        fragment.activity.runOnUiThread(new YearTemplateUiRunnable(fragment, template));
    }

    public YearTemplateLoadTask(YearFragment fragment) {
        this.fragment = fragment;
    }
}
