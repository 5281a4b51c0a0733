/*
 * Lists labels, showing a check mark on the one whose uuid matches selectedUuid; the item list and
 * view inflation come from BaseAdapter.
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

public class AddLabelAdapter extends BaseAdapter {
    public AddLabelAdapter(Context context, List items) {
        super(context, items);
    }

    /**
     * Uuid of the label shown as checked, set by the caller; rows reflect a change only when they
     * are bound again. TextUtils.equals treats two nulls as equal, so while it is null any label
     * with a null uuid shows as checked.
     */
    public String selectedUuid;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView checkView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_label_name);
            checkView = itemView.findViewById(R.id.iv_label_check);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView2(R.layout.item_add_list_label, parent));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        // Items must be LabelModel instances; the raw list accepts anything, and another type
        // fails this cast.
        LabelModel labelModel = (LabelModel) items.get(position);
        viewHolder.titleView.setText(labelModel.getLabel_title());

        // Both branches set visibility, so a recycled row never keeps a stale check mark.
        if (TextUtils.equals(selectedUuid, labelModel.getLabel_uuid())) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.GONE);

        }
    }
}
