/*
 * Binds rows that compare membership features. Each row shows a title, then either a free-tier
 * icon or a free-tier text, and a divider on every row except the last.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.BuyVipDescModel;

import java.util.List;

public final class VipCompareAdapter extends BaseQuickAdapter {


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        BuyVipDescModel model = (BuyVipDescModel) item;
        TextView item_compare_name = (TextView) holder.itemView.findViewById(R.id.item_compare_name);
        item_compare_name.setText(model.getTitle());
        String freeDesc = model.getFreeDesc();
        // A null or empty free description shows the icon and hides the text; otherwise the
        // reverse happens and the text is set. Both views are updated every time, so recycled rows
        // stay correct.
        if (freeDesc == null || freeDesc.length() == 0) {
            ImageView item_compare_free_img = (ImageView) holder.itemView.findViewById(R.id.item_compare_free_img);
            item_compare_free_img.setVisibility(View.VISIBLE);
            TextView item_compare_free_desc = (TextView) holder.itemView.findViewById(R.id.item_compare_free_desc);
            item_compare_free_desc.setVisibility(View.GONE);
        } else {
            ImageView item_compare_free_img2 = (ImageView) holder.itemView.findViewById(R.id.item_compare_free_img);
            item_compare_free_img2.setVisibility(View.GONE);
            TextView item_compare_free_desc2 = (TextView) holder.itemView.findViewById(R.id.item_compare_free_desc);
            item_compare_free_desc2.setVisibility(View.VISIBLE);
            TextView item_compare_free_desc3 = (TextView) holder.itemView.findViewById(R.id.item_compare_free_desc);
            item_compare_free_desc3.setText(model.getFreeDesc());
        }
        // Hides the divider only on the last row: with 5 items, that is the row at position 4. The
        // check compares the layout position with the adapter's item count.
        holder.setGone(R.id.view_line, holder.getLayoutPosition() == getItemCount() - 1);
    }

    public VipCompareAdapter(List<BuyVipDescModel> data) {
        super(R.layout.item_vip_compare, data);
    }
}
