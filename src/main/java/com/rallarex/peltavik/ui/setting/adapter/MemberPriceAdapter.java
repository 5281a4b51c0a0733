/*
 * Binds membership price options into rows that show the amount, a header, an old-price area and a
 * corner tag. The permanent flag picks one of two layouts for the old-price area. The model's
 * chosen flag sets the row's selected state.
 */
package com.rallarex.peltavik.ui.setting.adapter;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.BuyVipPriceModel;
import com.rallarex.peltavik.widget.DrawLineTextView;
import com.rallarex.peltavik.tool.DensityTool;

public class MemberPriceAdapter extends BaseQuickAdapter {

    public MemberPriceAdapter(){
        super(R.layout.layout_item_member_price,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BuyVipPriceModel data = (BuyVipPriceModel) item;
        //读取尺寸
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        DensityTool.dip2px(getContext(),64.0F);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ly_main_layout);
        //获取到各个控件
        TextView title = (TextView) helper.getView(R.id.tv_item_member_time);
        TextView rightupcorner = (TextView) helper.getView(R.id.tv_item_member_corner);
        TextView tv_old_text = (TextView) helper.getView(R.id.tv_old_price_content);
        TextView tv_old_price = (DrawLineTextView) helper.getView(R.id.tv_old_price);
        helper.setText(R.id.tv_item_member_amount,data.getMoney());
        title.setText(data.getContent_header());
        //判断是否为永久
        if(data.getIs_permanent() != 1){
            tv_old_text.setText("原价¥");
            rightupcorner.setVisibility(View.VISIBLE);
            tv_old_price.setVisibility(View.VISIBLE);
            tv_old_price.setText(data.getOld_money());
            rightupcorner.setText(data.getRight_upper_corner_header());
        }else{
            tv_old_text.setText(data.getContent_footer());
            tv_old_price.setVisibility(View.GONE);
            rightupcorner.setVisibility(View.GONE);
        }
        //是否被选中
        layout.setSelected(data.isChoosed());

    }
}
