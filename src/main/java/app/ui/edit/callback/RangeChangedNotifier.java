/*
 * Posted runnable that redraws a run of pager pages starting at the current item, one page for
 * each entry in the stored array. Example: three items with the pager on page 10 redraw pages 10
 * to 12. Nothing happens while the fragment has no adapter.
 */
package app.ui.edit.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Redraws as many pages as there are items, starting at the current one.
 */
public final class RangeChangedNotifier implements Runnable {
    
    public final BaseSwitchFragment1 fragment;
    public final String[] items;

   public RangeChangedNotifier(BaseSwitchFragment1 fragmentin, String[] itemsin) {
      this.fragment = fragmentin;
      this.items = itemsin;
   }

   @Override
   public final void run() {
       BaseSwitchFragment1 fragment = this.fragment;
       String[] items = this.items;
       int itemCount = items.length;
       RecyclerView.Adapter adapter = fragment.pagerAdapter;
       if (adapter != null) {
           adapter.notifyItemRangeChanged(fragment.pager.getCurrentItem(), itemCount);
       }
   }
}
