/*
 * Binds label models into rows that show a title and a count; the row layout is given once to the
 * base adapter and the data is supplied later.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;

public class LabelAdapter extends BaseQuickAdapter {


    public LabelAdapter(){
        super(R.layout.label_item,null);
        // Taps on this child view are reported through the base adapter's child-click callback.
        addChildClickViewIds(R.id.ly_label);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        LabelModel data = (LabelModel) item;
        helper.setText(R.id.tv_label_content,data.getLabel_title())
                .setText(R.id.tv_label_num,data.getNum()+"");
    }
}
