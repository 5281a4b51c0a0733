package app.ui.find.preview;

import android.view.View;

import com.rallarex.peltavik.ui.find.adapter.PreviewImgAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Runs on the UI thread once the image size is known. It shows one of the two views, then loads
 * the image into the visible view.
 */
public final class PreviewImageLoader implements Runnable {
    public final PreviewImgAdapter adapter;
    public final int width;
    public final int height;
    public final int position;
    public final PhotoView photoView;
    public final SubsamplingScaleImageView longImageView;
    public final String imageUrl;

    @Override
    public final void run() {
        // An image more than three times as tall as it is wide counts as a long image
        boolean isLongImage = width > 0 && height > 0 && height > width * 3;
        // A zero or negative size always selects the normal view. For example, 300 by 1000 is long
        // because 1000 is more than 900.
        photoView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
        longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
        if (isLongImage) {
            PictureSelectionConfig.imageEngine.loadImage(adapter.context, imageUrl, photoView, longImageView, null);
        } else {
            PictureSelectionConfig.imageEngine.loadImage(adapter.context, imageUrl, photoView);
        }
    }

    public PreviewImageLoader(PreviewImgAdapter previewImgAdapter, int width, int height, int position, PhotoView photoView, SubsamplingScaleImageView subsamplingScaleImageView, String imageUrl) {
        this.adapter = previewImgAdapter;
        this.width = width;
        this.height = height;
        this.position = position;
        this.photoView = photoView;
        this.longImageView = subsamplingScaleImageView;
        this.imageUrl = imageUrl;
    }
}
