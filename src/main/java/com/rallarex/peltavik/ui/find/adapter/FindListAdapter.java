/*
 * Binds LabelModel rows into one shared label layout, and the public mode field decides what each
 * bind shows. The field is read on every bind, so it must be set before data is bound, and a later
 * change affects only rows that are rebound.
 */
package com.rallarex.peltavik.ui.find.adapter;


import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.tool.GlideTool;

public class FindListAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {
    public int mode;

    public FindListAdapter() {
        super(R.layout.item_label_type);
    }


    @Override
    public void convert(BaseViewHolder helper, LabelModel item) {
        // Modes 1, 3 and 4 show the title and the count; any value other than 1 to 4 binds
        // nothing.
        if (mode == 1) {
            helper.setText(R.id.label, item.getLabel_title()).setText(R.id.label_num, item.getNum() + "");
        } else if (mode == 2) {
            helper.setText(R.id.label_num, item.getNum() + "");
            ImageView book_cover = helper.getView(R.id.book_cover);
            book_cover.setVisibility(View.VISIBLE);
            // In mode 2 the label title is passed to GlideTool as the cover source and is not
            // shown as text.
            GlideTool.loadMood(getContext(), item.getLabel_title(), book_cover);
        } else if (mode == 3) {
            helper.setText(R.id.label, item.getLabel_title()).setText(R.id.label_num, item.getNum() + "");
        } else if (mode == 4) {
            helper.setText(R.id.label, item.getLabel_title()).setText(R.id.label_num, item.getNum() + "");
        }
    }
}
