package com.rallarex.peltavik.ui.notebook.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
import app.diary.core.ImageLoader;
import a.f.a.p.e_2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;

public class CoverImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public e_2 requestOptions;

    public CoverImageAdapter() {
        super(R.layout.item_bookcover_image, null);
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {
        if (requestOptions == null) {
            requestOptions = e_2.s(new RoundedCornersTransform(getContext(), 3.0F, 8.0F, 8.0F, 3.0F, -1.0F, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
        }

        ImageView imageView = helper.getView(R.id.iv_notebook_cover);
        ImageLoader.loadImage(getContext(), item, imageView, requestOptions);

    }
}
