/*
 * Adapts ItemTouchHelper's callback to a DragActionCallback listener. A long press starts a drag
 * and swiping is disabled. Movement flags come from the listener, and each move is handed to it
 * and accepted. Selection-state changes become drag-start and drag-finished calls, and clearView
 * reports that the row was released.
 */
package com.rallarex.peltavik.ui.home.drag;

import app.ui.common.drag.DragActionCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ITHCallBack extends ItemTouchHelper.Callback {

    public final DragActionCallback listener;

    public ITHCallBack(DragActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return listener.getMovementFlags(viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcHolder, @NonNull RecyclerView.ViewHolder targetHolder) {
        listener.onItemMove(srcHolder, targetHolder);
        // Returning true tells ItemTouchHelper the move was applied, so dragging continues from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The start of a drag is reported through onItemSwiped. A return to the idle state is
        // reported through onDragFinished.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            listener.onItemSwiped(viewHolder);
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onDragFinished();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This is skipped while RecyclerView is computing a layout, because RecyclerView rejects
        // adapter notifications the listener might make during that pass.
        if (!recyclerView.isComputingLayout()) {
            listener.onSelectedChanged(viewHolder);
        }

    }

}
