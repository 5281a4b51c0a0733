/*
 * Binds each LabelModel in the find screen's summary list to a row showing its title and count.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;

/**
 * @Describe 查找页面的摘要列表 adapter
 * <p>
 */
public class FindTitleAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public FindTitleAdapter() {
        super(R.layout.item_find_title, null);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelModel item) {
        // num + "" turns the int count into text, e.g. 7 becomes "7", so setText shows the number
        // itself.
        helper.setText(R.id.label_title, item.getLabel_title())
                .setText(R.id.label_num, item.getNum() + "");
    }
}
