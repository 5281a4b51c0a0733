/*
 * Fills the statistics rows of the find screen from LabelModel items, drawing each row according
 * to the public labelStyle field. convert casts each untyped item to LabelModel, so the list must
 * hold only LabelModel objects.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;


import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.tool.GlideTool;

/**
 * @Describe 查找页面统计列表的 adapter
 * <p>
 */
public class FindLabelAdapter extends BaseQuickAdapter {

    /**
     * 0 shows title and count, 1 appends 年 to the title, and 2 shows the count with an icon; any
     * other value sets nothing on the row.
     */
    public int labelStyle = 0;

    public FindLabelAdapter() {
        super(R.layout.item_find_label, null);
    }

    // labelStyle 决定 label_name、label_content 的显示方式及 label_icon 是否可见
    // label_name、label_content 的内容来自 label_title 与 num
    @Override
    public void convert(final BaseViewHolder helper, Object item) {
        LabelModel labelModel = (LabelModel) item;
        switch (labelStyle) {
            case 0:
                helper.setText(R.id.label_name, labelModel.getLabel_title())
                        .setText(R.id.label_content, labelModel.getNum() + "");
                break;
            case 1:
                helper.setText(R.id.label_name, labelModel.getLabel_title() + "年")
                        .setText(R.id.label_content, labelModel.getNum() + "");
                break;
            case 2:
                // Style 2 sets no label_name text and turns the icon view visible before loading
                // into it.
                helper.setText(R.id.label_content, labelModel.getNum() + "");
                ImageView iv = helper.getView(R.id.label_icon);
                iv.setVisibility(View.VISIBLE);
                // 以 label_title 加载图标
                GlideTool.loadMood(getContext(), labelModel.getLabel_title(), iv);
                break;
        }
    }
}
