/*
 * Builds a capped strip of notebook indicators with a leading add cell, ordinary cells and a
 * trailing more cell, and tracks a single selected cell. Position decides the view type.
 * selectPosition clamps the choice and refreshes only the old and new cells.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;

import java.util.List;

public final class DiaryIndicatorAdapter extends BaseAdapter<NoteBookModel, RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() {
        // Caps the strip at 11 cells, positions 0 to 10; 15 notebooks still give 11 cells, while 4
        // give 4.
        return items.size() > 10 ? 11 : items.size();
    }
    /**
     * 标签View类型
     */
    public final int typeAdd = 1;
    public final int typeItem = 2;
    public final int typeMore = 3;

    public int lastSelectedPosition = -1;

    public int selectedPosition = -1;
    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View v) {
            super(v);
        }

    }

    public DiaryIndicatorAdapter(Context context, List<? extends NoteBookModel> datas) {
        super(context, (List<NoteBookModel>) datas);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {


        if (holder == null || holder.itemView == null) return;
        // The second setSelected overrides the first, so the cell's state follows
        // lastSelectedPosition, which selectPosition sets equal to selectedPosition before
        // returning.
        holder.itemView.setSelected(selectedPosition == position);
        if (holder == null || holder.itemView == null) return;
        holder.itemView.setSelected(lastSelectedPosition == position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeAdd) {
            View view = generateView2(R.layout.item_indicator_add, parent);
            return new Holder(view);
        }

        if (viewType == typeMore) {
            View view = generateView2(R.layout.item_indicator_more, parent);
            return new Holder(view);
        }
        View view = generateView2(R.layout.item_indicator, parent);
        return new Holder(view);
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the add cell, 10 and above is the more cell, and 1 to 9 are ordinary
        // cells.
        return (position == 0) ? typeAdd : ((position >= 10) ? typeMore : typeItem);
    }

    public final void selectPosition(int position) {
        // Positions past the cap map to the more cell: selecting 3 and then 14 sets 10 and
        // refreshes cells 3 and 10.
        int selected = position >= 10 ? 10 : position;
        this.selectedPosition = selected;
        // -1 means nothing has been selected yet; an unchanged position is refreshed just once,
        // below.
        if (this.lastSelectedPosition != -1 && this.lastSelectedPosition != selected) {
            this.notifyItemChanged(this.lastSelectedPosition);
        }

        this.notifyItemChanged(this.selectedPosition);
        this.lastSelectedPosition = this.selectedPosition;
    }
}
