/*
 * Runs on the thread pool and hands a HomeRefreshTask, sharing the same animation listener, to
 * mainActivity's UI thread.
 */
package app.diary.home.task;

public final class HomePostTask implements Runnable {
    public final HomeAnimationListener animationListener;

    public HomePostTask(HomeAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public final void run() {
        animationListener.homeFragment.mainActivity.runOnUiThread(new HomeRefreshTask(animationListener));
    }
}
