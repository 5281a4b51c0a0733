/*
 * Singleton that passes each text change from the rich editor to the static EditListPagerAdapter
 * listener as a title change. Nothing happens while that listener is null.
 */
package app.ui.edit.decoration;

import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

public final class DiaryDetailTextForwarder implements DiaryDetailRichEditor.TextChangeListener {
    public static final DiaryDetailTextForwarder instance = new DiaryDetailTextForwarder();

    @Override
    public final void onTextChanged(String text) {
        int pos = EditListPagerAdapter.PageViewHolder.defaultFlag;
        EditListPagerAdapter.PagerItemClickListener listener = EditListPagerAdapter.pagerItemClickListener;
        if (null != listener) listener.onTitleChanged(text);
    }
}
