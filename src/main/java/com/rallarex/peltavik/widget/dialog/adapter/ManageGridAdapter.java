/*
 * Renders a list of dialog menu entries in which a marker item's text turns it into a separator
 * line. getItemViewType maps that marker to type 0, and createItemViewHolder inflates a line row
 * for type 0 and an icon-text-arrow row for everything else. bindItem fills only the full rows,
 * because line rows have no views to set.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

/**
 * 管理 适配器
 */
public final class ManageGridAdapter extends BaseAdapter<DialogTextModel, RecyclerView.ViewHolder> {

    public ManageGridAdapter( Context context,  List<? extends DialogTextModel> datas) {
        // The wildcard list is cast to the base type so that lists of DialogTextModel subclasses
        // can be passed. The base adapter then holds that same list reference.
        super(context, (List<DialogTextModel>) datas);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = generateView(R.layout.item_dialog_line, parent);
            holder = new LineHolder(view);
        } else {
            View view = generateView(R.layout.item_manage_grid, parent);
            holder = new Holder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        DialogTextModel model = items.get(position);
        // An exact match on the item text selects the separator type. Any other text, null
        // included, gives a normal row.
        if (TextUtils.equals(model.getItemContent(), "分割线")) {
            return 0;
        }
        return 1;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Line holders carry no data, so binding skips them.
        if (holder instanceof Holder) {
            DialogTextModel dialogTextModel = items.get(position);
            Holder h = (Holder) holder;
            h.icon.setImageResource(dialogTextModel.getImgResouceId());
            h.text.setText(dialogTextModel.getItemContent());
            // The arrow is set in both directions because holders are recycled, and a row that
            // shows the arrow could otherwise leave it visible on a row that does not.
            h.arrow.setVisibility(dialogTextModel.isShowRightArrow() ? View.VISIBLE : View.GONE);
        }
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;
        public final ImageView arrow;

        public Holder( View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_manage);
            icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_manage);
            text = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.iv_right_arrow);
            arrow = (ImageView) findViewById3;
        }

    }

    public final class LineHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the separator view only, with no child references, since nothing is bound into it.
         */
        public LineHolder( View view) {
            super(view);
        }
    }
}
