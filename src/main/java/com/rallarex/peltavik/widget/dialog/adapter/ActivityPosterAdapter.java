/*
 * Binds poster thumbnails in a selection list: each row loads the model's bitmap with Glide and
 * shows a mask and check mark over a chosen poster.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.ActivityPosterModel;

import java.util.List;

public class ActivityPosterAdapter extends BaseQuickAdapter<ActivityPosterModel, BaseViewHolder> {


    public ActivityPosterAdapter(@Nullable List<ActivityPosterModel> data) {
        super(R.layout.poster_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityPosterModel item) {

        View mask = helper.getView(R.id.view_mask);
        ImageView check = helper.getView(R.id.iv_check);

        ImageView imageView = helper.getView(R.id.iv_poster);
        // Hidden first on every bind because rows are recycled; without this a reused row would
        // keep the previous item's selection marks.
        mask.setVisibility(View.INVISIBLE);
        check.setVisibility(View.INVISIBLE);
        // Corners of the loaded image are rounded by 16 px; the application context ties the load
        // to the app's lifecycle rather than to a screen's.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        Glide.with(MyApplication.appContext)
                .load(item.getBitmap())
                .apply(options)
                .into(imageView);
        if (item.isChoose()) {
            mask.setVisibility(View.VISIBLE);
            check.setVisibility(View.VISIBLE);
        }
    }
}
