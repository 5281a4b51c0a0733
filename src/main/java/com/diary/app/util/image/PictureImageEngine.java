/*
 * Holds one lazily built instance. Plain loads go straight into the ImageView, and thumbnails are
 * requested at fixed sizes with a center crop. The preview load decodes to a Bitmap inside a
 * custom target. There it reports loading state to the optional callback and decides, from the
 * bitmap's size, which of the two views shows it.
 */
package com.diary.app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine: the picker's grid, folder and preview images are loaded with
 * Glide. One instance serves every picker.
 */
public class PictureImageEngine implements ImageEngine {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PictureImageEngine instance;

    public static PictureImageEngine getInstance() {
        // The outer check avoids locking once the instance exists. The inner one stops two threads
        // that both saw null from each building one.
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the engine.
     */
    private PictureImageEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview page: a long image goes to the subsampling view, any other to the plain one.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because setResource reads the bitmap's width and height to pick the
        // view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // super keeps ImageViewTarget's placeholder handling. The callback may be null, so
                // each hook checks it.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failure hides the loading indicator but leaves both views' visibility as it
                // was.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // A null bitmap changes neither view, although loading has already been hidden.
                if (resource == null) {
                    return;
                }
                // Without a long-image view, every bitmap takes the plain path whatever its
                // proportions.
                boolean longImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImage) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Only one of the two views is visible at a time: here the subsampling view
                    // shows the decoded bitmap, with zoom and quick scale on.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // The long-image view may be absent on this path, hence the check.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as bitmaps at 180×180, while grid cells below use 200×200.
        // Both are center-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
