package com.rallarex.peltavik.widget.popup.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;

/**
 * The years that have notes (each a LabelModel whose label_title is the year) as chips; the year
 * equal to selectedYear is on.
 */
public class FilterYearAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public String selectedYear;

    public FilterYearAdapter() {
        super(R.layout.item_filter_year, null);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelModel item) {
        helper.setText(R.id.tv_year, item.getLabel_title());
        helper.itemView.setSelected(TextUtils.equals(selectedYear, item.getLabel_title()));
    }
}
