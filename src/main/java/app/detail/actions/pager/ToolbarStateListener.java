/*
 * Responds to style changes at the editor's cursor by enabling or dimming the detail activity's
 * checkbox and picture buttons, then records the editor's selected index on the fragment. It
 * reaches the fragment through the static editorChangeListener, which must be the fragment's
 * EditorCallback, and does nothing while that listener is null.
 */
package app.detail.actions.pager;

import android.widget.ImageView;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailListPagerAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 编辑器工具条状态监听：按当前光标处的样式启用或禁用待办、图片按钮，并记录选中位置。
 */
public final class ToolbarStateListener implements DiaryDetailRichEditor.DecorationListener {

    /**
     * The listener holds no state, so one shared instance serves every editor.
     */
    public static final ToolbarStateListener instance = new ToolbarStateListener();

    @Override
    public final void onDecorationChanged(String html, List types) {
        int index = DetailListPagerAdapter.Holder.defaultType;
        DetailListPagerAdapter.OnEditorChangeListener listener = DetailListPagerAdapter.editorChangeListener;
        if (listener != null) {
            DetailListFragment.EditorCallback callback = (DetailListFragment.EditorCallback) listener;
            DetailListFragment fragment = callback.fragment;
            int noIndex = DetailListFragment.NO_INDEX;
            Objects.requireNonNull(fragment);
            ArrayList names = new ArrayList<>();
            boolean fallback = false;
            for (int i = 0; i < types.size(); i++) {
                // Style types are compared by their enum names.
                names.add(((DiaryDetailRichEditor.StyleType) types.get(i)).name());
            }
            names.toString();
            boolean hasHeading = names.contains("H1");
            boolean hasTodo = names.contains("TODO");
            boolean hasImage = names.contains("IMAGE");
            boolean hasQuote = names.contains("BLOCKQUOTE");
            boolean hasList = names.contains("UNORDEREDLIST");
            fragment.diaryActivity.ivCheckBox.setClickable(!hasQuote && !hasList && !hasHeading && !hasImage);
            if (!fragment.diaryActivity.ivCheckBox.isClickable()) {
                fragment.diaryActivity.ivCheckBox.setAlpha(0.5F);
            } else {
                fragment.diaryActivity.ivCheckBox.setAlpha(1.0F);
            }
            fragment.diaryActivity.ivPic.setClickable(!hasTodo && !hasList && !hasQuote && !hasHeading ? true : fallback);
            boolean clickable = fragment.diaryActivity.ivPic.isClickable();
            ImageView ivPic = fragment.diaryActivity.ivPic;
            if (!clickable) {
                ivPic.setAlpha(0.5F);
            } else {
                ivPic.setAlpha(1.0F);
            }
            // The selected index is read from the fragment's current rich editor after the buttons
            // are updated and is copied to editorIndex only when it differs.
            int selectedIndex = callback.fragment.getRichEditor().getSelectedIndex();
            DetailListFragment current = callback.fragment;
            if (current.editorIndex != selectedIndex) {
                current.editorIndex = selectedIndex;
            }
        }
    }
}
