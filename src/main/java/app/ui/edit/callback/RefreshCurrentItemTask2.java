/*
 * Redraws the page the pager shows at the moment the runnable runs, not when it was built. Unlike
 * RangeChangedNotifier it does not check for a missing adapter, so pagerAdapter must already be
 * set.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Redraws the page currently shown in the pager.
 */
public final class RefreshCurrentItemTask2 implements Runnable {
    
    public final BaseSwitchFragment1 fragment;

   public RefreshCurrentItemTask2(BaseSwitchFragment1 fragmentin) {
      this.fragment = fragmentin;
   }

   @Override
   public final void run() {
       BaseSwitchFragment1 fragment = this.fragment;
       fragment.pagerAdapter.notifyItemChanged(fragment.pager.getCurrentItem());
   }
}
