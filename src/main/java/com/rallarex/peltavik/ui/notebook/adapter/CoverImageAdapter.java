/*
 * Binds cover image URLs into image views through GlideTool.loadCover, using one rounded-corner
 * transform shared by every item.
 */
package com.rallarex.peltavik.ui.notebook.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
import com.bumptech.glide.request.RequestOptions;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.GlideTool;

public class CoverImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RequestOptions requestOptions;

    public CoverImageAdapter() {
        super(R.layout.item_bookcover_image, null);
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {
        // Built on the first bind because it needs the adapter's context. Every later image then
        // reuses the same options instead of creating a transform per row.
        if (requestOptions == null) {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(getContext(), 3.0F, 8.0F, 8.0F, 3.0F, -1.0F, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
        }

        ImageView imageView = helper.getView(R.id.iv_notebook_cover);
        GlideTool.loadCover(getContext(), item, imageView, requestOptions);

    }
}
