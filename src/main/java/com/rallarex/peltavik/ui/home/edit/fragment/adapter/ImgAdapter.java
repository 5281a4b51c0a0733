/*
 * Shows a capped grid of note images with RecyclerView, loading each file through Glide with
 * rounded corners. getItemCount caps the rows at maxVisible, and bindItem turns the last allowed
 * cell into a "+N more" cell when images are left out. isShowCount, set only by the three-argument
 * constructor, switches cells to a fixed small size with smaller corners. Views come from
 * item_note_img through ImgViewHolder.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import app.diary.core.ImageFileHelper;
import app.ui.widget.helpers.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

public class ImgAdapter extends BaseAdapter {
    /**
     * Rounded-corner transform with a radius of 6, used whenever isShowCount is false.
     */
    public RequestOptions cornerOptions;
    /**
     * When true, every cell gets a fixed 54.25 x 38.5 dp size and the smaller corner transform.
     */
    public boolean isShowCount;
    /**
     * Maximum number of cells shown; it starts at 0, so nothing is listed until a caller sets it
     * above zero.
     */
    public int maxVisible;
    /**
     * Radius-3 transform, built only by the three-argument constructor; that constructor is also
     * the only one that can set isShowCount to true.
     */
    public RequestOptions smallCornerOptions;

    public ImgAdapter(Context context, List items) {
        super(context, items);
        // Both constructors set cornerOptions. isShowCount stays false here, so binding
        // always uses the 6-pixel-radius options.
        cornerOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context, 6f, RoundedCornersTransform.CornerType.ALL));
    }

    public ImgAdapter(Context context, List<NoteImageTb> items, boolean isShowCount) {
        super(context, items);
        this.isShowCount = isShowCount;
        smallCornerOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context, 3f, RoundedCornersTransform.CornerType.ALL));
        cornerOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context, 6f, RoundedCornersTransform.CornerType.ALL));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // Caps the list, for example 7 images with maxVisible 4 gives 4 rows.
        return Math.min(maxVisible, items.size());
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ImgViewHolder holder = (ImgViewHolder) viewHolder;
        NoteImageTb imageTb = (NoteImageTb) items.get(position);
        String path = ImageFileHelper.getInstance(context).getImagePath(imageTb.getImage_url());
        // Number of images left out of the list; 0 or negative means all fit.
        int hidden = items.size() - maxVisible;
        // Positions never reach maxVisible, so only the last visible cell gets the label. With 7
        // images and maxVisible 4, position 3 shows 3.
        if (position >= maxVisible - 1 && hidden > 0) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(context.getString(R.string.image_total, hidden));
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        RequestBuilder<Drawable> builder;
        RequestOptions options;
        // Both branches load the same path and differ only in cell size and corner radius.
        if (isShowCount) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    DensityTool.dip2px(MyApplication.appContext, 54.25f),
                    DensityTool.dip2px(MyApplication.appContext, 38.5f));
            holder.imageView.setLayoutParams(layoutParams);
            builder = Glide.with(context).load(path);
            options = smallCornerOptions;
        } else {
            builder = Glide.with(context).load(path);
            options = cornerOptions;
        }
        builder.apply(options).into(holder.imageView);
    }

    public ImgViewHolder newViewHolder(ViewGroup parent) {
        return new ImgViewHolder(generateView2(R.layout.item_note_img, parent));
    }

    public static class ImgViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvCount;
        public final ImageView imageView;

        public ImgViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_count);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
