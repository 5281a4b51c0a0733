/*
 * Binds redeem-code models into rows whose look depends on the viewType given at construction.
 * Type 1 shows the type name with a total and hides the unused tag. Any other type shows the code
 * itself, coloured white while unused, and dimmed with a formatted use time once used.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.MyCDkeyModel;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MyCDkeyAdapter extends BaseQuickAdapter {

    /**
     * Fixed per adapter instance, so one adapter shows only one of the two row styles.
     */
    public int viewType;

    public MyCDkeyAdapter(int viewType){
        super(R.layout.layout_item_lay_my_cdkey,null);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        MyCDkeyModel data = (MyCDkeyModel) item;
        if(viewType == 1){
            helper.setText(R.id.tv_cdkey_type,data.getType_name());
            helper.setText(R.id.tv_cdkey_time,data.getTotal());
            helper.setGone(R.id.tv_cdkey_no_use,true);
            helper.setVisible(R.id.tv_cdkey_time_type,true);
            helper.setVisible(R.id.tv_cdkey_time,true);
        }else{
            helper.setText(R.id.tv_cdkey_type,data.getType_name());
            TextView code = (TextView) helper.getView(R.id.tv_cn_code);
            TextView no_use = (TextView) helper.getView(R.id.tv_cdkey_no_use);
            TextView used = (TextView) helper.getView(R.id.tv_cdkey_used);
            code.setVisibility(View.VISIBLE);
            code.setText(data.getCode());
            //判断是否被使用
            if(data.getIs_used() == 0){
                //未被使用
                helper.setTextColorRes(R.id.tv_cdkey_type, R.color.white);
                code.setTextColor(getContext().getResources().getColor(R.color.white));
                no_use.setVisibility(View.VISIBLE);
                used.setVisibility(View.GONE);
                // Unused codes have no use time, so that view is hidden; the used branch shows it
                // again, which recycled rows need.
                helper.setGone(R.id.tv_cdkey_use_time,true);
            }else{
                //已被使用
                helper.setTextColorRes(R.id.tv_cdkey_type,R.color.color_80FFFFFF);
                code.setTextColor(getContext().getResources().getColor(R.color.color_80FFFFFF));
                no_use.setVisibility(View.GONE);
                used.setVisibility(View.VISIBLE);
                // The server time must match a year-month-day pattern with time and seconds, or
                // Joda's parse throws. It is rewritten with dots and without seconds.
                helper.setText(R.id.tv_cdkey_use_time,DateTime.parse(data.getUpdate_time(),DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyy.MM.dd HH:mm"));
                helper.setGone(R.id.tv_cdkey_use_time,false);
            }
        }
    }
}
