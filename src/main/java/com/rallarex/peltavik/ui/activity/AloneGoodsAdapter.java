/*
 * Binds each purchase option to a list row showing its active header as the title and its money as
 * the price. The buy button is registered as a child click view, so the screen reacts to it
 * through the adapter's child click listener rather than a row click.
 */
package com.rallarex.peltavik.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.BuyVipPriceModel;

public class AloneGoodsAdapter extends BaseQuickAdapter<BuyVipPriceModel, BaseViewHolder> {
    public AloneGoodsAdapter() {
        super(R.layout.item_alone_goods, null);
        addChildClickViewIds(R.id.buy_tv);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BuyVipPriceModel buyVipPriceModel) {
        // the first item has no divider line above it
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.getView(R.id.tv_line).setVisibility(View.INVISIBLE);
        } else {
            // Reset on every bind because holders are recycled; a holder that once showed row 0
            // would otherwise keep its divider hidden in a later row.
            baseViewHolder.getView(R.id.tv_line).setVisibility(View.VISIBLE);
        }
        baseViewHolder
                .setText(R.id.tv_title, buyVipPriceModel.getActive_header())
                .setText(R.id.tv_price, buyVipPriceModel.getMoney());
    }
}
