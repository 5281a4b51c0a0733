/*
 * Relays every RecyclerView adapter change notification to one StickyItemDecoration. Each of the
 * six overrides ignores its positions, counts and payload, and calls the static
 * StickyItemDecoration.notifyDataChanged with the stored decoration. A full refresh, a range
 * change, an insert, a move and a removal are therefore all treated alike. It has an effect only
 * once it is registered on an adapter.
 */
package app.sticky;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.widget.stickyitem.StickyItemDecoration;

public class StickyDataObserver extends RecyclerView.AdapterDataObserver {

    public final StickyItemDecoration decoration;

    public StickyDataObserver(StickyItemDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        StickyItemDecoration.notifyDataChanged(decoration);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        StickyItemDecoration.notifyDataChanged(decoration);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        StickyItemDecoration.notifyDataChanged(decoration);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        StickyItemDecoration.notifyDataChanged(decoration);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        StickyItemDecoration.notifyDataChanged(decoration);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        StickyItemDecoration.notifyDataChanged(decoration);
    }

}
