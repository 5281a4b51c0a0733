/*
 * Loads labels through owner.yearProvider on whichever thread runs this task, then hands them to a
 * PartYearUpdateTask on owner.activity's UI thread.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 标签加载任务
 */
public final class LabelLoadTask implements Runnable {

    public LabelLoadTask(YearPickerDialog dialog, RecyclerView recyclerView) {
        owner = dialog;
        this.recyclerView = recyclerView;
    }

    public final YearPickerDialog owner;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        owner.activity.runOnUiThread(new PartYearUpdateTask(owner, owner.yearProvider.loadLabels(), recyclerView));
    }
}
