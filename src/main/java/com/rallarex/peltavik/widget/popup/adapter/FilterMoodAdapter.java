/*
 * Shows each mood key as an icon loaded through GlideTool and marks as selected the key equal to
 * selectedMood.
 */
package com.rallarex.peltavik.widget.popup.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.GlideTool;

import java.util.List;

/**
 * The mood keys as icons; the key equal to selectedMood is on.
 */
public class FilterMoodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null selects no mood; after setting this field, the adapter must be notified for the rows to
     * redraw.
     */
    public String selectedMood;

    public FilterMoodAdapter(List<String> moods) {
        super(R.layout.item_filter_mood, moods);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView moodIcon = helper.getView(R.id.iv_mood);
        // GlideTool is given the mood key string itself to resolve into an image.
        GlideTool.loadMood(getContext(), item, moodIcon);
        helper.itemView.setSelected(TextUtils.equals(selectedMood, item));
    }
}
