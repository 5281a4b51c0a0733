/*
 * Binds NoteImageModel rows to a thumbnail, loaded by Glide from the path ImageFileHelper resolves
 * for the image url, and to one or two time labels built from the item's day string by its time
 * type.
 */
package com.rallarex.peltavik.ui.find.adapter;

import app.diary.core.ImageFileHelper;
import com.bumptech.glide.Glide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteImageModel;

public class PicAdapter extends BaseQuickAdapter<NoteImageModel, BaseViewHolder> {
    public PicAdapter() {
        super(R.layout.item_pic);
    }


    @Override
    public void convert(BaseViewHolder helper, NoteImageModel item) {
        ImageView photo_img = helper.getView(R.id.photo_img);
        String newFinalPath = ImageFileHelper.getInstance(getContext()).getImagePath(item.getImage_url());
        Glide.with(getContext()).load(newFinalPath).into(photo_img);

        TextView time = helper.getView(R.id.photo_time);
        TextView weekTime = helper.getView(R.id.photo_week_time);
        weekTime.setVisibility(View.VISIBLE);
        String selectTime = item.getDay();
        if (item.getTime_type() == 1) {
            // Types 1 to 3 show the last two characters of the day, with 周 or 月 added for types 2
            // and 3, and the second label shows the day minus its last three; for XXXX-07 with
            // type 2 this is 07周 over XXXX.
            selectTime = selectTime.substring(selectTime.length() - 2);
        } else if (item.getTime_type() == 2) {
            selectTime = selectTime.substring(selectTime.length() - 2) + "周";
        } else if (item.getTime_type() == 3) {
            selectTime = selectTime.substring(selectTime.length() - 2) + "月";
        } else if (item.getTime_type() == 4) {
            time.setText(item.getDay());
            weekTime.setVisibility(View.GONE);
            return;
        } else {
            // Unknown types return right after the image load, so both labels keep what the
            // recycled view had and the second stays visible.
            return;
        }
        time.setText(selectTime);
        weekTime.setText(item.getDay().substring(0, item.getDay().length() - 3));
    }
}
