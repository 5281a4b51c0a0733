/*
 * Runs on the UI thread after HomePostTask posts it, and calls updateLunarCalendar on the home
 * fragment reached through the listener.
 */
package app.diary.home.task;

public final class HomeRefreshTask implements Runnable {
    public final HomeAnimationListener animationListener;

    public HomeRefreshTask(HomeAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public final void run() {
        animationListener.homeFragment.updateLunarCalendar();
    }
}
