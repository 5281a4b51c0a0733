/*
 * Binds one note image per cell from the item_note_timeline_img layout. On each bind, convert sets
 * the image view's width to half the screen width minus 99dp, less a further 10dp, resolves the
 * image key to a local path with ImageFileHelper, and loads it with Glide using a rounded-corner
 * transform.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
import app.diary.core.ImageFileHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.tool.DensityTool;

public class TimelineImgsAdapter extends BaseQuickAdapter<NoteImageTb, BaseViewHolder> {
    /**
     * Built on the first bind and reused for every later cell.
     */
    public RequestOptions imageOptions;

    public TimelineImgsAdapter() {
        super(R.layout.item_note_timeline_img, null);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, NoteImageTb noteImageTb) {
        if (imageOptions == null) {
            imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(getContext(), 4, RoundedCornersTransform.CornerType.ALL));
        }

        // The space for images is the full screen width in pixels minus 99dp.
        float width = getContext().getResources().getDisplayMetrics().widthPixels-DensityTool.dip2px(getContext(), 99);

        ImageView iv = baseViewHolder.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Each cell takes half the available width minus 10dp. If dip2px gives 297 for 99dp and 30
        // for 10dp, a 1080-pixel-wide screen gives (1080 - 297) / 2 - 30 = 361.5, which the cast
        // truncates to 361.
        layoutParams.width =(int) (width/2-DensityTool.dip2px(getContext(), 10));
        iv.setLayoutParams(layoutParams);

        String realPath = ImageFileHelper.getInstance(getContext()).getImagePath(noteImageTb.getImage_url());

        Glide.with(getContext())
                .load(realPath)
                .apply(imageOptions)
                .into(iv);
    }


}
