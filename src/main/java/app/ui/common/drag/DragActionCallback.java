/*
 * Contract for drag and swipe handling of RecyclerView rows: allowed movements, reordering from
 * source to target, selection change, swipe, and the end of a drag.
 */
package app.ui.common.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface DragActionCallback {
    int getMovementFlags(RecyclerView.ViewHolder viewHolder);

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    void onDragFinished();
}
