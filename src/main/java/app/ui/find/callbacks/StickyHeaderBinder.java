/*
 * Updates the sticky header for the row at the given position by showing the container and copying
 * that row's notebook_name into its text, or hides both when the adapter has no rows.
 */
package app.ui.find.callbacks;

import android.view.View;

import com.rallarex.peltavik.ui.find.NoteListActivity;
import com.rallarex.peltavik.widget.stickyitem.StickyHeadContainer;

/**
 * 绑定头部视图与分组标题文本
 */
public class StickyHeaderBinder implements StickyHeadContainer.HeaderUpdateListener {

    public final NoteListActivity activity;

    public StickyHeaderBinder(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateHeader(int position) {
        activity.shContainer.setVisibility(View.VISIBLE);
        if (activity.timeLineAdapter.getData().size() >= 1) {
            // For the year header entries the loaders insert, notebook_name holds the year;
            // position must be a valid index.
            String notebook_name = activity.timeLineAdapter.getData().get(position).getNotebook_name();
            activity.shContainerTxt.setText(notebook_name);
            activity.shContainerTxt.setVisibility(View.VISIBLE);
        } else {
            activity.shContainer.setVisibility(View.GONE);
            activity.shContainerTxt.setVisibility(View.GONE);
        }
    }
}
