/*
 * Lists notebooks by name and marks as selected the one whose uuid matches selectedUuid.
 */
package com.rallarex.peltavik.widget.popup.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;

/**
 * The notebooks as choices; the one whose uuid equals selectedUuid is on.
 */
public class FilterDiaryAdapter extends BaseQuickAdapter<NoteBookModel, BaseViewHolder> {

    /**
     * Compared with TextUtils.equals, so null selects nothing unless a notebook's uuid is also
     * null. Rows redraw only after the adapter is notified.
     */
    public String selectedUuid;

    public FilterDiaryAdapter(Activity activity) {
        // With null data, the base adapter starts from an empty list.
        super(R.layout.item_filter_diary, null);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteBookModel item) {
        helper.setText(R.id.tv_notebook_name, item.getNotebook_name());
        helper.itemView.setSelected(TextUtils.equals(selectedUuid, item.getNotebook_uuid()));
    }
}
