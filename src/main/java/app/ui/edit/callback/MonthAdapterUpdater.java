/*
 * Builds or refreshes the month pager. The first run creates the adapter from the given list with
 * mode 3, attaches it, jumps to the middle page shifted by the selected position and sets the
 * click listener. Later runs only tell the existing adapter that its data changed; the list passed
 * in is used only when the adapter is created.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;

import java.util.List;

/**
 * Creates the month pager adapter on first load, otherwise refreshes it.
 */
public final class MonthAdapterUpdater implements Runnable {
    
    public final MonthFragment1 fragment;
    public final List list;

   public MonthAdapterUpdater(MonthFragment1 fragmentin, List listin) {
      this.fragment = fragmentin;
      this.list = listin;
   }

   @Override
   public final void run() {
       MonthFragment1 fragment = this.fragment;
       List list = this.list;
       EditListPagerAdapter adapter;
       if (fragment.pagerAdapter == null) {
           fragment.pagerAdapter = new EditListPagerAdapter(fragment.getActivity(), fragment.notebookUuid, list, 3);
           fragment.pager.setAdapter(fragment.pagerAdapter);
           // start in the middle so the user can page both ways
           fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
           fragment.pager.setCurrentItem(fragment.pageIndex + fragment.selectedPosition, false);
           // The click listener is set only once, together with the adapter.
           fragment.pagerAdapter.setOnPagerItemClickListener(new MonthEditPagerListener(fragment));
       } else {
           adapter = fragment.pagerAdapter;
           adapter.notifyDataSetChanged();
       }
   }
}
