/*
 * Singleton that passes each decoration change from the rich editor, with its tag and text list,
 * to the static pager listener in EditListPagerAdapter as a content change. While that listener is
 * null, the change is dropped.
 */
package app.ui.edit.decoration;

import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.List;

public final class DiaryDetailListForwarder implements DiaryDetailRichEditor.DecorationListener {
    public static final DiaryDetailListForwarder instance = new DiaryDetailListForwarder();

    @Override
    public final void onDecorationChanged(String tag, List texts) {
        int pos = EditListPagerAdapter.PageViewHolder.defaultFlag;
        EditListPagerAdapter.PagerItemClickListener listener = EditListPagerAdapter.pagerItemClickListener;
        if (null != listener) listener.onContentChanged(tag, texts);
    }
}
