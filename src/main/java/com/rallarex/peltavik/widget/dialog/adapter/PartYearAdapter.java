/*
 * Lists year labels for picking one, and marks the row whose label equals selectedYear with a
 * check icon. There is a single view type, so createItemViewHolder always inflates the same row.
 * bindItem reads each item as a LabelModel.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

public class PartYearAdapter extends BaseAdapter {
    /**
     * Compared against each row's label title on bind. Changing it does not redraw rows by itself,
     * so the caller has to notify the adapter.
     */
    public String selectedYear;
    public PartYearAdapter( Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView(R.layout.item_date_choice, parent));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        Object o=items.get(position);
        // The raw list is cast per item, so every element must be a LabelModel or binding throws a
        // ClassCastException.
        String year = ((LabelModel)o).getLabel_title();
        h.yearText.setText(year);
        // The visibility is set in both branches because holders are recycled. With a null
        // selectedYear no row matches unless a label title is also null.
        if (TextUtils.equals(selectedYear,year)) {
            h.checkIcon.setVisibility(View.VISIBLE);
        } else {
            h.checkIcon.setVisibility(View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView yearText;
        public final ImageView checkIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
            checkIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
