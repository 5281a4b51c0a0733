/*
 * Preview counterpart of the list HTML loader. It loads HTML into the holder's web view, and when
 * the adapter's resetAudioPending flag is set it runs resetAllAudio once and clears the flag.
 */
package app.detail.actions.pager;

import com.rallarex.peltavik.ui.detail.fragment.adapter.PreviewAdapter;

/**
 * 预览 pager 载入 HTML，需要时重置所有音频。
 */
public final class LoadPreviewHtmlTask implements Runnable {
    public final PreviewAdapter.ContentCallback owner;
    public final PreviewAdapter.Holder holder;
    public final String html;

    public LoadPreviewHtmlTask(PreviewAdapter.ContentCallback owner, PreviewAdapter.Holder holder, String html) {
        this.owner = owner;
        this.holder = holder;
        this.html = html;
    }

    @Override
    public final void run() {
        // A null owner fails before any loading, since the flag check needs the owner's adapter.
        if (owner == null) throw new NullPointerException();
        holder.contentWebView.loadHtml(html);
        if (owner.adapter.resetAudioPending) {
            holder.contentWebView.evaluateScript("javascript:resetAllAudio();");
            owner.adapter.resetAudioPending = false;
        }
    }
}
