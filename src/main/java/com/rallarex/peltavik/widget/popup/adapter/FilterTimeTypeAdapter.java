package com.rallarex.peltavik.widget.popup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.TimeTypeModel;

/**
 * The period types 1 to 4 (日/周/月/年) as choices. In mode 1 each item shows its own select flag,
 * so several may be on; otherwise the one item whose type equals selectedType is on.
 */
public class FilterTimeTypeAdapter extends BaseQuickAdapter<TimeTypeModel, BaseViewHolder> {

    public int selectedType;
    public final int mode;

    public FilterTimeTypeAdapter() {
        this(0);
    }

    public FilterTimeTypeAdapter(int mode) {
        super(R.layout.item_filter_time_type, null);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, TimeTypeModel item) {
        helper.setText(R.id.tv_time_type, "日周月年".substring(item.getTimeType() - 1, item.getTimeType()));
        helper.itemView.setSelected(mode == 1 ? item.isSelect() : selectedType == item.getTimeType());
    }
}
