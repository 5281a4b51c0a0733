/*
 * Tells the fragment's pager adapter that a run of items starting at the current page has changed,
 * one item per ID.
 */
package app.ui.edit.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class NotifyRangeRunnable implements Runnable{
    public final BaseSwitchFragment fragment;
    public final String[] ids;

    public NotifyRangeRunnable(BaseSwitchFragment fragment, String[] ids){
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override public void run(){
        int length = ids.length;
        RecyclerView.Adapter adapter = fragment.pagerAdapter;
        if(adapter != null){
            // Example: current item 4 and three IDs mark positions 4, 5 and 6; a null adapter
            // skips the call.
            adapter.notifyItemRangeChanged(fragment.pager.getCurrentItem(), length);
        }
    }
}
