package app.ui.edit.decoration;

import android.view.View;

import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;

/**
 * Removes the clicked holder's item from the grid adapter.
 */
public final class GridDeleteClickListener implements View.OnClickListener {

    public final GridDiaryAdapter gridAdapter;
    public final GridDiaryAdapter.GridViewHolder holder;

    public GridDeleteClickListener(GridDiaryAdapter gridAdapter, GridDiaryAdapter.GridViewHolder holder) {
        this.gridAdapter = gridAdapter;
        this.holder = holder;
    }

    /**
     * Removes the item at the holder's layout position at click time; a holder with no position
     * removes nothing. notifyDataSetChanged then rebinds every item.
     */
    @Override
    public final void onClick(View view) {
        // getLayoutPosition can return NO_POSITION (-1) while the holder has no current position.
        int pos = holder.getLayoutPosition();
        if (pos < 0) {
            return;
        }
        gridAdapter.items.remove(pos);
        gridAdapter.notifyDataSetChanged();
    }
}
