/*
 * On every change, whatever the Boolean is, re-registers notebookObserver on noteBooksData with
 * mainActivity as the owner.
 */
package app.diary.home.task;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment;

public final class HomeObserver implements Observer<Boolean> {
    public final HomeFragment homeFragment;

    public HomeObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Boolean switching) {
        homeFragment.noteBooksData.removeObserver(homeFragment.notebookObserver);
        // A newly added observer receives LiveData's latest value, so this delivers the current
        // notebooks again.
        homeFragment.noteBooksData.observe(homeFragment.mainActivity, homeFragment.notebookObserver);
    }
}
