/*
 * Callback contract for dragging RecyclerView rows: move one holder onto another, select a holder,
 * clear its state, and report its drag mode.
 */
package com.rallarex.peltavik.ui.home.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface DragItemHelper {
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemClearState(final RecyclerView.ViewHolder holder);

    void onItemSelect(RecyclerView.ViewHolder holder);

    int onDragMode(RecyclerView.ViewHolder holder);
}
