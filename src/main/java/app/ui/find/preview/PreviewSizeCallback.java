/*
 * Receives the measured image size from whatever thread measured it, and uses View.post so the
 * PreviewImageLoader does its view work on the main thread.
 */
package app.ui.find.preview;

import android.view.ViewGroup;

import com.rallarex.peltavik.ui.find.adapter.PreviewImgAdapter;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class PreviewSizeCallback implements PreviewImgAdapter.PreviewCallback {
    public final PreviewImgAdapter adapter;
    public final ViewGroup container;
    public final int maxSize;
    public final PhotoView photoView;
    public final SubsamplingScaleImageView longImageView;
    public final String imageUrl;

    @Override
    public final void onSizeDetermined(int width, int height) {
        // maxSize is passed into the loader's position argument. All fields are fixed at
        // construction, so every call loads the same URL into the same PhotoView and long-image
        // view pair.
        container.post(new PreviewImageLoader(adapter, width, height, maxSize, photoView, longImageView, imageUrl));
    }

    public PreviewSizeCallback(PreviewImgAdapter previewImgAdapter, ViewGroup viewGroup, int maxSize, PhotoView photoView, SubsamplingScaleImageView subsamplingScaleImageView, String imageUrl) {
        this.adapter = previewImgAdapter;
        this.container = viewGroup;
        this.maxSize = maxSize;
        this.photoView = photoView;
        this.longImageView = subsamplingScaleImageView;
        this.imageUrl = imageUrl;
    }
}
