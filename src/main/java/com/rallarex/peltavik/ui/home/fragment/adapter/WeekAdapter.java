/*
 * Shows a row of week days in a RecyclerView, one cell per WeekModel, through the hooks of
 * BaseAdapter. createItemViewHolder builds a WeekViewHolder, and bindItem fills it from the item
 * at the given position, highlighting today and marking other days that have a diary.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.WeekModel;

import java.util.List;

public class WeekAdapter
        extends BaseAdapter {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {

        WeekViewHolder viewHolder = (WeekViewHolder) holder;
        // items must hold only WeekModel items, or this cast throws ClassCastException.
        WeekModel item = (WeekModel) items.get(position);
        viewHolder.dayText.setText(item.getDay());
        // Both texts take their selected state from isToday, so the layout can style the current
        // day differently from the rest of the row.
        viewHolder.dayText.setSelected(item.isToday());
        viewHolder.weekText.setText(item.getWeek());
        viewHolder.weekText.setSelected(item.isToday());
        // INVISIBLE rather than GONE keeps the dot's space, so cells with and without a dot stay
        // the same size. Today never shows the dot, even when it has a diary.
        viewHolder.dotView.setVisibility(item.isHasDiary() && !item.isToday() ? View.VISIBLE : View.INVISIBLE);
    }

    public WeekViewHolder createHolder(ViewGroup parent) {
        return new WeekViewHolder(generateView2(R.layout.item_progress_week,parent));
    }

    public WeekAdapter(Context context, List<WeekModel> items) {
        super(context, items);
    }

    /**
     * Looks up the three child views once per holder, so binding does not repeat findViewById.
     */
    public static class WeekViewHolder extends RecyclerView.ViewHolder {
        public final TextView  weekText;
        public final TextView  dayText;
        public final ImageView dotView;

        public WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            this.weekText = itemView.findViewById(R.id.tv_week_day);
            this.dayText = itemView.findViewById(R.id.tv_day);
            this.dotView = itemView.findViewById(R.id.iv_point);
        }
    }
}
