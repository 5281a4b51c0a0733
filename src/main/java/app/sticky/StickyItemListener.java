/*
 * Two callbacks: one receives the new position, the other reports an adapter data refresh.
 */
package app.sticky;

public interface StickyItemListener {

    /**
     * 当前正在置顶的view,position变化
     */
    void onPositionChanged(int position);

    /**
     * adapter 数据刷新了
     */
    void onDataRefreshed();
}
