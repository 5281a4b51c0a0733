/*
 * Binds NoteRankModel entries into ranking rows that show the rank, a running day count, the
 * praise count, a nickname and a rounded avatar, plus a medal for the top three ranks. The praise
 * icon is a child click view, so praise taps go to the host, and its image shows whether the
 * current user has already praised.
 */
package com.rallarex.peltavik.ui.find.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteRankModel;

public class NoteRankAdapter extends BaseQuickAdapter<NoteRankModel, BaseViewHolder> {

    public final RequestOptions options;

    public NoteRankAdapter() {
        super(R.layout.item_note_rank);
        addChildClickViewIds(R.id.notea_praise_select);
        // Built once and reused for every avatar load, with a corner radius of 36 pixels.
        options = RequestOptions.bitmapTransform(new RoundedCorners(36));
    }

    @Override
    public void convert(BaseViewHolder helper, NoteRankModel item) {
        helper.setText(R.id.tv_activity_num, item.getRange() + "").setText(R.id.tv_number,
                "累计记日记" + item.getMax_add_time() + "天").setText(R.id.tv_count, item.getPraise_count() + "").setText(
                R.id.user_name, item.getNickname());
        ImageView tags = helper.getView(R.id.img_activity_number);
        ImageView result = helper.getView(R.id.user_head);
        ImageView addPraise = helper.getView(R.id.notea_praise_select);
        // Only an is_my_praise value of 1 shows the red icon; any other value shows the small one.
        addPraise.setImageResource(item.getIs_my_praise() == 1 ? R.drawable.btn_praise_select_red : R.drawable.btn_praise_select_little);
        RequestManager requestManager = Glide.with(getContext());
        requestManager.load(item.getHeadimgurl()).apply(options).into(result);
        // Ranks 1 to 3 make the medal visible and pick p1 to p3, and other ranks hide it, which
        // also clears a medal left on a recycled row.
        if (item.getRange() == 1) {
            tags.setVisibility(View.VISIBLE);
            tags.setImageResource(R.drawable.p1);
        } else if (item.getRange() == 2) {
            tags.setVisibility(View.VISIBLE);
            tags.setImageResource(R.drawable.p2);
        } else if (item.getRange() == 3) {
            tags.setVisibility(View.VISIBLE);
            tags.setImageResource(R.drawable.p3);
        } else {
            tags.setVisibility(View.GONE);
        }
    }
}
