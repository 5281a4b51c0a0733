/*
 * Lists labels by title and marks as selected the one whose uuid matches selectedUuid.
 */
package com.rallarex.peltavik.widget.popup.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;

/**
 * The labels as chips; the one whose uuid equals selectedUuid is on.
 */
public class FilterLabelAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    /**
     * Null matches only a label whose uuid is also null. After changing this field, notify the
     * adapter so the rows rebind.
     */
    public String selectedUuid;

    public FilterLabelAdapter() {
        super(R.layout.item_filter_label, null);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelModel item) {
        helper.setText(R.id.tv_label, item.getLabel_title());
        // The selected state lets the item layout's state drawables show the choice.
        helper.itemView.setSelected(TextUtils.equals(selectedUuid, item.getLabel_uuid()));
    }
}
