/*
 * Shows calendar cells of two kinds in one list, chosen per item by getMultiType: type 1 uses the
 * day layout and type 2 uses the week layout. The constructor installs the type delegate and
 * registers both layouts before any binding; convert tags every row with its model and fills it
 * according to the view type. Week cells show or hide a mark and change text color based on
 * isIshava.
 */
package com.rallarex.peltavik.ui.poster.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.SpCalendarModel;

import java.util.List;

public class SpCalendarAdapter extends BaseDelegateMultiAdapter<SpCalendarModel, BaseViewHolder> {
    public SpCalendarAdapter() {
        // The delegate must be installed before getMultiTypeDelegate() and addItemType are called
        // below, since those register layouts on it; a model returning a type other than 1 or 2
        // has no layout registered.
        this.setMultiTypeDelegate(new BaseMultiTypeDelegate<SpCalendarModel>() {
            @Override
            public int getItemType(List<? extends SpCalendarModel> data, int position) {
                return data.get(position).getMultiType();
            }
        });

        BaseMultiTypeDelegate<SpCalendarModel> delegate = getMultiTypeDelegate();
        delegate.addItemType(1, R.layout.item_sp_cday);
        delegate.addItemType(2, R.layout.item_sp_cweek);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SpCalendarModel item) {
        // Storing the model as the row's tag lets code that only holds the view, such as a click
        // handler, read the item back without a position lookup.
        helper.itemView.setTag(item);
        if(helper.getItemViewType() == 1){
            helper.setText(R.id.tv_day_text, item.getShowStr());
        }else  if(helper.getItemViewType() == 2){
            helper.setText(R.id.tv_month, item.getShowStr());
            // A marked week cell shows v_mark with a mostly opaque white month label; an unmarked
            // one hides the mark and uses a translucent black label, and both branches are set so
            // recycled cells do not keep the other style.
            if(item.isIshava()){
                helper.setVisible(R.id.v_mark, true);
                helper.setTextColor(R.id.tv_month, Color.parseColor("#E5FFFFFF"));
            }else{
                helper.setVisible(R.id.v_mark, false);
                helper.setTextColor(R.id.tv_month, Color.parseColor("#B2000000"));
            }
        }
    }
}
