/*
 * When an animation starts, the home fragment's lunar calendar is updated. A HomePostTask goes to
 * the shared thread pool, and it posts a HomeRefreshTask back to the UI thread to call
 * updateLunarCalendar.
 */
package app.diary.home.task;

import android.view.animation.Animation;

import app.diary.core.ThreadPoolManager;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment;

public class HomeAnimationListener implements Animation.AnimationListener {
    public final HomeFragment homeFragment;

    public HomeAnimationListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ThreadPoolManager.getInstance().executor.execute(new HomePostTask(this));

    }
    @Override
    public void onAnimationEnd(Animation animation) {}
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
