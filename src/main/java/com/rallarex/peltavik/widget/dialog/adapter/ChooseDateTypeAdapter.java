/*
 * Shows the four date-period choices, day, week, month and year, each with its label, its icon and
 * a chosen or not-chosen marker.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookTempModel;

public class ChooseDateTypeAdapter extends BaseQuickAdapter<NoteBookTempModel, BaseViewHolder> {
    public ChooseDateTypeAdapter() {
        super(R.layout.item_mv_date_type,null);

    }

    @Override
    public void convert(BaseViewHolder helper, NoteBookTempModel item) {
        // Time types 1 to 4 pick the label and icon; any other value sets neither, so a recycled
        // row would keep the previous item's text and icon.
        if(item.getTime_type()==1){
            helper.setText(R.id.tv_name,"日").setImageResource(R.id.iv_default,R.drawable.ic_day);

        }else if(item.getTime_type()==2){
            helper.setText(R.id.tv_name,"周").setImageResource(R.id.iv_default,R.drawable.ic_week);
        }else if(item.getTime_type()==3){
            helper.setText(R.id.tv_name,"月").setImageResource(R.id.iv_default,R.drawable.ic_month);
        }else if(item.getTime_type()==4){
            helper.setText(R.id.tv_name,"年").setImageResource(R.id.iv_default,R.drawable.ic_year);
        }
        // Set on every bind whatever the type, so the marker always matches isChoose.
        helper.setImageResource(R.id.iv_choose, item.isChoose()? R.drawable.ic_choose :R.drawable.ic_not_choose);
    }
}
