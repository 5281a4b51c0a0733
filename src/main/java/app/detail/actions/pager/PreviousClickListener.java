/*
 * Forwards a tap on the attached view to the grid pager adapter's OnPagerItemClickListener as
 * onExpressionClick; the view gets no other handling.
 */
package app.detail.actions.pager;

import android.view.View;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailGridPagerAdapter;

/**
 * 上一条点击监听。
 */
public class PreviousClickListener implements View.OnClickListener {

    /**
     * The listener is read from the adapter at click time, so a listener set after this object is
     * built is still used.
     */
    public final DetailGridPagerAdapter adapter;

    public PreviousClickListener(DetailGridPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until a pager listener is set.
        if (adapter.pagerItemClickListener != null) {
            DetailGridPagerAdapter.OnPagerItemClickListener listener = adapter.pagerItemClickListener;
            listener.onExpressionClick();
        }
    }
}
