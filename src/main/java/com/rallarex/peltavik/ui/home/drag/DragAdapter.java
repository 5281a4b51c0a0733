/*
 * Base adapter that lets rows be reordered by dragging. It answers the drag callback with the
 * allowed directions and, on each move, shifts the backing list and tells RecyclerView which row
 * moved. Subclasses still supply holder creation and binding.
 */
package com.rallarex.peltavik.ui.home.drag;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.drag.DragActionCallback;

import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.Collections;
import java.util.List;

public abstract class DragAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter<T,VH> implements DragActionCallback {
    public DragAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // All four drag directions let items move across rows and columns; swipe flags of zero
        // turn swiping off.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int srcPosition = srcHolder.getLayoutPosition();
        int targetPosition = targetHolder.getLayoutPosition();
        // Adjacent swaps shift every item in between by one instead of exchanging only the ends.
        // For example, moving 1 to 3 swaps (1,2) and then (2,3), so the dragged item lands at 3.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {

    }
}
