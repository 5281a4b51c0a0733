/*
 * Forwards a click on the item at a fixed position to whichever of the adapter's two item
 * callbacks are set. Both get the item and the position, and itemCallback also gets the clicked
 * view.
 */
package app.home.listeners;

import android.view.View;

import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

/**
 * Click listener for an indexed item in a {@link BaseAdapter}.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final int position;

    public AdapterItemClickListener(BaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is built, so items may have shrunk by the time of
        // the click, and then get throws.
        try {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(adapter,
                    adapter.items.get(position), position);
            }
            if (adapter.itemCallback != null) {
                adapter.itemCallback.onItemClick(adapter,
                    adapter.items.get(position), position, view);
            }
        } catch (IndexOutOfBoundsException ex) {
            // In that case each callback that is set still fires, with a null item, so receivers
            // must accept null.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(adapter, null, position);
            }
            if (adapter.itemCallback != null) {
                adapter.itemCallback.onItemClick(adapter, null, position, view);
            }
            ex.printStackTrace();
        }
    }
}
