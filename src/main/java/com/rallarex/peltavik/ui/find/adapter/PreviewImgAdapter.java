/*
 * Pages a list of note images in a ViewPager. Each page loads its image through the picture
 * library's global image engine and measures the image's pixel size for a PreviewSizeCallback,
 * which gets this adapter, the container, the position and both image views. Local files are
 * measured at once by decoding only their bounds, and other paths are measured by an
 * ImageSizeFetcher on the shared thread pool. Inflated pages are cached by position in viewCache
 * and reused when a page returns. The images field is set from outside and may be null, which
 * yields zero pages.
 */
package com.rallarex.peltavik.ui.find.adapter;

import app.diary.core.ImageFileHelper;
import app.diary.core.ThreadPoolManager;
import app.ui.find.preview.ImageSizeFetcher;
import app.ui.find.preview.PreviewBackClickListener;
import app.ui.find.preview.PreviewSizeCallback;
import app.ui.find.preview.PreviewTapListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteImageModel;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class PreviewImgAdapter extends PagerAdapter {
    public List<NoteImageModel> images;
    public SparseArray<View> viewCache;
    public PictureSimpleFragmentAdapter.OnCallBackActivity callback;
    public Context context;

    /**
     * The context is later used to resolve image paths and to load images.
     */
    public PreviewImgAdapter(Context context, PictureSelectionConfig config, PictureSimpleFragmentAdapter.OnCallBackActivity onCallBackActivity) {
        this.context = context;
        this.callback = onCallBackActivity;
        viewCache = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged, so
        // visible pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // A cached view for this position is reused rather than inflated again, including one
        // whose page was destroyed but kept in the cache.
        View contentView = viewCache.get(position);
        if (null == contentView) {
            contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.picture_image_preview, container, false);
            viewCache.put(position, contentView);
        }
        final PhotoView imageView = contentView.findViewById(R.id.preview_image);
        final SubsamplingScaleImageView longImageView = contentView.findViewById(R.id.longImg);
        NoteImageModel media = null;
        // A position past the end of the list leaves media null, so the page is added empty and
        // gets no listeners.
        if ((images != null ? images.size() : 0) > 0 && position < (images != null ? images.size() : 0))
            media = images.get(position);
        if (media != null) {
            String path = ImageFileHelper.getInstance(context).getImagePath(media.getImage_url());
            PictureSelectionConfig.imageEngine.loadImage(context, path, imageView);
            PreviewSizeCallback sizeCallback = new PreviewSizeCallback(this, container, position, imageView, longImageView, path);
            // local files are measured here, everything else on the worker thread
            boolean sizeResolved = false;
            // A path containing the fixed remote bucket prefix is never read as a file; a missing
            // file or a failed read leaves sizeResolved false and falls through to the background
            // fetch.
            if (!path.contains("https://media-bucket.example")) {
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    try {
                        FileInputStream stream = new FileInputStream(file);
                        int[] size = getImageSize(stream);
                        sizeCallback.onSizeDetermined(size[0], size[1]);
                        stream.close();
                        sizeResolved = true;
                    } catch (Exception e) {
                    }
                }
            }
            if (!sizeResolved) {
                ThreadPoolManager.getInstance().executor.execute(new ImageSizeFetcher(path, sizeCallback));
            }
            imageView.setOnViewTapListener(new PreviewTapListener(this));
            longImageView.setOnClickListener(new PreviewBackClickListener(this));
        }
        // Index 0 puts the page at the front of the container's children.
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Views stay cached until more than 20 are held; after that, each destroyed page's entry
        // is dropped.
        if (viewCache.size() > 20) {
            viewCache.remove(position);
        }
    }

    public interface PreviewCallback {
        void onSizeDetermined(int width, int height);
    }

    /**
     * 获取图片的大小
     *
     * @param is 需要解析的图片的 InputStream
     * @return 返回图片长宽信息的数组，0：宽，1：高
     */
    public static int[] getImageSize(InputStream is) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the decoder fills only outWidth and outHeight and allocates no
        // pixels, so the bitmap is normally null; on a decode error both sizes come back as -1.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        int[] ret = new int[]{options.outWidth, options.outHeight};
        if (bitmap != null) {
            bitmap.recycle();
        }
        return ret;
    }
}
