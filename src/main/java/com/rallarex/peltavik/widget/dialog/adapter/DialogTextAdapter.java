/*
 * Binds the rows of a dialog's option list from DialogTextModel items: an optional icon, main
 * text, right-hand text and an optional arrow. BaseAdapter creates rows through
 * createItemViewHolder and fills them through bindItem. bindItem sets every view on each call, so
 * recycled rows show no stale state.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

public class DialogTextAdapter extends BaseAdapter {
    public DialogTextAdapter(Context context, List items) {
        super(context, items);
    }


    /**
     * Looks up the four row views once, when the holder is created, so binding does no view
     * searches.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView contentView;
        public final TextView rightContentView;
        public final ImageView arrowView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            rightContentView = (TextView) itemView.findViewById(R.id.tv_right_content);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView2(R.layout.item_dialog_text, parent));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        DialogTextModel dialogTextModel = (DialogTextModel) items.get(position);
        // An image resource id of -1 means no icon; the view is set to GONE so it takes no space
        // rather than showing as an empty slot.
        if (dialogTextModel.getImgResouceId() != -1) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setImageResource(dialogTextModel.getImgResouceId());// icon

        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }

        // Both texts are set on every bind, even when the model's text is empty, so old text never
        // remains.
        viewHolder.contentView.setText(dialogTextModel.getItemContent());// content

        viewHolder.rightContentView.setText(dialogTextModel.getItemRightContent());// right content

        // The arrow is shown only when the model asks for it, and hidden otherwise so a recycled
        // row does not keep it.
        if (dialogTextModel.isShowRightArrow()) {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrowView.setVisibility(View.GONE);
        }

    }
}
