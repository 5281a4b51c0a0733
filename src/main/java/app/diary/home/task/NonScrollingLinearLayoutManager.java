/*
 * A linear layout manager that reports it cannot scroll vertically, so the list lays out its items
 * but never scrolls them itself. The fragment argument is not kept.
 */
package app.diary.home.task;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

public class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    public NonScrollingLinearLayoutManager(StatisticalFragment fragment, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
