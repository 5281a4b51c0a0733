/*
 * Callback contract for a sticky item: one method receives a scrollable container offset, the
 * other signals that the item is no longer visible.
 */
package com.rallarex.peltavik.widget.stickyitem;

public interface OnStickyChangeListener {

    void onScrollable(int scrollableContainerOffset);

    void onInVisible();

}
