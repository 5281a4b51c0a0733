/*
 * Shows a capped strip of note images as rounded thumbnails, with the last visible cell replaced
 * by a count of the images not shown. getItemCount limits the list to visibleCount. bindItem
 * resolves each item's image_url to a path through ImageFileHelper, then either loads that path
 * with Glide using the shared rounded-corner options or shows the remaining-count text.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import app.diary.core.ImageFileHelper;
import app.ui.widget.helpers.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

public class ChooseTempImgAdapter extends BaseAdapter {
    /**
     * Maximum number of cells to show. While it stays 0, getItemCount returns 0 and nothing is
     * bound.
     */
    public int visibleCount;
    /**
     * Built once per adapter and reused for every Glide load, so all thumbnails get the same 6.0F
     * rounding on all corners.
     */
    public final RequestOptions glideOptions =
            RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 6.0F, RoundedCornersTransform.CornerType.ALL));

    public ChooseTempImgAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ChooseTempImgViewHolder viewHolder = (ChooseTempImgViewHolder) holder;
        NoteImageTb item = (NoteImageTb) items.get(position);
        String imagePath = ImageFileHelper.getInstance(context).getImagePath(item.getImage_url());
        // Only cells before the last visible slot get an image. With visibleCount 4 and 10 items,
        // positions 0 to 2 load images and position 3 shows the count. With only 3 items the count
        // is 3, so every cell is an image.
        if (position < visibleCount - 1) {
            viewHolder.countText.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imagePath)
                    .apply(glideOptions)
                    .into(viewHolder.imageView);
        } else {
            // The last visible cell shows how many images are left instead of an image
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.countText.setVisibility(View.VISIBLE);
            // The count includes the image this cell replaces: 10 items with visibleCount 4 gives
            // 10 - 4 + 1 = 7.
            viewHolder.countText.setText(context.getString(R.string.bss_choose_all_attrs, items.size() - visibleCount + 1));
        }
    }

    @Override
    public int getItemCount() {
        // Capped by both values, so a list shorter than visibleCount shows all of its items.
        return Math.min(visibleCount, items.size());
    }

    public ChooseTempImgViewHolder createViewHolder(ViewGroup parent) {
        return new ChooseTempImgViewHolder(generateView2(R.layout.item_img_choose, parent));
    }

    public static class ChooseTempImgViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView countText;

        public ChooseTempImgViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_img);
            countText = itemView.findViewById(R.id.tvAllAttrsSize);
        }
    }
}
