/*
 * Keeps the poster activity's currentIndex equal to the page the pager last selected, so the
 * activity can read which page is showing without asking the pager.
 */
package app.ui.flow.setting;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.ui.setting.PosterActivity;

/** Poster页面改变后的回调操作 */
public class PosterPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    // 成员变量，用于引用关联的PosterActivity。
    public final PosterActivity activity;

    // 构造函数，创建一个PosterPageChangeCallback对象，并初始化成员变量activity。
    public PosterPageChangeCallback(PosterActivity activity) {
        this.activity = activity;
    }

    // 当页面切换完成时调用。设置索引
    @Override
    public void onPageSelected(int position) {
        // The log line is diagnostic only; the index update below is the effect.
        Log.e("aa", "initBanner2 onPageSelected " + position);

        // 记录当前页索引
        activity.currentIndex = position;
    }
}
