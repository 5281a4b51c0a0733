/*
 * Implements the editor's text-change callback. It reads the static editorChangeListener and, when
 * one is set, casts it to the fragment's EditorCallback, but it changes no state; a listener of
 * another type makes the cast throw ClassCastException.
 */
package app.detail.actions.pager;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

/**
 * 编辑器文本变化监听：只取出当前的编辑器回调，不做其它处理。
 */
public final class EmptyEditorListener implements DiaryDetailRichEditor.TextChangeListener {

    /**
     * The listener holds no state, so one shared instance serves every editor.
     */
    public static final EmptyEditorListener instance = new EmptyEditorListener();

    @Override
    public final void onTextChanged(String text) {
        int index = DetailListPagerAdapter.Holder.defaultType;
        DetailListPagerAdapter.OnEditorChangeListener listener = DetailListPagerAdapter.editorChangeListener;
        if (listener != null) {
            DetailListPagerAdapter.OnEditorChangeListener callback = (DetailListFragment.EditorCallback) listener;
        }
    }
}
