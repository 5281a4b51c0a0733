/*
 * Feeds Banner's pager one full-size ImageView page per bitmap, in list order.
 */
package com.rallarex.peltavik.widget.banner;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One page per poster bitmap. */
public class PosterBannerAdapter extends RecyclerView.Adapter<PosterBannerAdapter.Holder> {
    /**
     * This is the caller's list itself, not a copy; changes to it show only after the adapter is
     * notified.
     */
    public final List<Bitmap> bitmaps;

    public PosterBannerAdapter(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 requires its pages to fill it and throws otherwise, so MATCH_PARENT is needed
        // here.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER shows the whole bitmap, leaving bars where its shape differs from the page's.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(bitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages instead of failing.
        return bitmaps == null ? 0 : bitmaps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
