/*
 * Drives a StickyHeadContainer from RecyclerView drawing. On every onDrawOver it walks back from
 * the first visible row to the nearest row of stickyViewType, and tells the container and listener
 * when that position changes. It also translates the container up by how far the next visible
 * group row overlaps it. notifyDataChanged forgets the cached position, so the next draw looks it
 * up again.
 */
package com.rallarex.peltavik.widget.stickyitem;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.StickyDataObserver;
import app.sticky.StickyItemListener;

/**
 * Keeps the group row (item view type stickyViewType) above the first visible row shown in a
 * StickyHeadContainer, and lets the next group row push that header up as it scrolls in.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public final StickyHeadContainer container;
    public final int stickyViewType;
    public StickyItemListener listener;
    public RecyclerView.Adapter<?> adapter;
    /**
     * -1 means no header yet, so the next draw always reports a found position.
     */
    public int stickyPosition = -1;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        this.container = container;
        this.stickyViewType = stickyViewType;
    }

    public void setOnStickyChangeListener(StickyItemListener listener) {
        this.listener = listener;
    }

    /** The adapter's data changed: the header is looked up again on the next draw. */
    public static void notifyDataChanged(StickyItemDecoration decoration) {
        decoration.stickyPosition = -1;
        if (decoration.listener != null) {
            decoration.listener.onDataRefreshed();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> current = parent.getAdapter();
        // Nothing is computed while the list has no adapter or no rows.
        if (current == null || parent.getChildCount() == 0) {
            return;
        }
        // A new adapter resets the cached header and gets an observer; comparing by identity
        // registers the observer once per adapter.
        if (current != adapter) {
            adapter = current;
            stickyPosition = -1;
            adapter.registerAdapterDataObserver(new StickyDataObserver(this));
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        // The first child can lack a position, for instance while it is being removed; that draw
        // is skipped.
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int position = first;
        // If the first visible row is 7 and rows 5 and 2 are group rows, the header is row 5.
        while (position >= 0 && adapter.getItemViewType(position) != stickyViewType) {
            position--;
        }
        if (position < 0) {
            // With no group row above, the header slides back to its rest position.
            container.reset();
            return;
        }
        if (position != stickyPosition) {
            stickyPosition = position;
            container.onDataChange(position);
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
        int offset = 0;
        // The loop starts at the second child, since the next group row below the top one is what
        // pushes the header.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(childPosition) == stickyViewType) {
                // With a header 40 px high, a group row whose top is at 25 gives −15, lifting the
                // header by 15 px; a top at 60 or lower gives 0.
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        container.scrollChild(offset);
    }
}
