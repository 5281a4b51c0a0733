/*
 * Loads HTML into a list pager holder's rich editor. The adapter's useJsUpdate flag chooses
 * between loadHtmlDocument and setRootHtml. If needResetAudio is set, the task then runs the
 * resetAllAudio script and clears the flag.
 */
package app.detail.actions.pager;

import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailListPagerAdapter;

/**
 * 列表 pager 载入 HTML，需要时重置所有音频。
 */
public final class LoadListHtmlTask implements Runnable {
    public final DetailListPagerAdapter.ContentCallback owner;
    public final DetailListPagerAdapter.Holder holder;
    public final String html;

    public LoadListHtmlTask(DetailListPagerAdapter.ContentCallback owner, DetailListPagerAdapter.Holder holder, String html) {
        this.owner = owner;
        this.holder = holder;
        this.html = html;
    }

    @Override
    public final void run() {
        if (owner.adapter.useJsUpdate) {
            holder.contentEditor.loadHtmlDocument(html);
        } else {
            holder.contentEditor.setRootHtml(html);
        }
        if (owner.adapter.needResetAudio) {
            holder.contentEditor.runScript("javascript:resetAllAudio();");
            // Clearing the flag makes the reset one-shot, so only the first load after it is set
            // runs the script.
            owner.adapter.needResetAudio = false;
        }
    }
}
