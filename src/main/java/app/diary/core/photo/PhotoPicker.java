/*
 * AlbumPermissionAction and CameraPermissionAction call pickFromAlbum or takePhoto. Both of these
 * go through forResult, which configures the selector library. Its result listener chooses a file
 * path and passes it to onPicked, which copies the file, reads its size, queues the upload and
 * then calls the callback. The callback field must be set before a picture arrives, because
 * onPicked calls it without a check; cancelling the selector does nothing.
 */
package app.diary.core.photo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.diary.core.FileUtils;
import app.peltavik.sync.ServerSync;

import com.diary.app.util.image.PictureImageEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Takes one picture from the album or the camera (cropped to aspectX:aspectY when isCrop is set),
 * copies it into the app's imgs/ folder under a new name, queues it for upload and hands the
 * callback "thinking://name" and its size as "width*height".
 */
public class PhotoPicker {
    public final Activity activity;
    public final boolean isCircleCrop;
    public final boolean isCrop;
    /**
     * aspectX and aspectY are read only when isCrop is true, as the crop ratio; for example 1 and
     * 1 gives a square crop.
     */
    public final int aspectX;
    public final int aspectY;
    public Callback callback;

    public PhotoPicker(Activity activity, boolean isCircleCrop, boolean isCrop, int aspectX, int aspectY) {
        this.activity = activity;
        this.isCircleCrop = isCircleCrop;
        this.isCrop = isCrop;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public void pickFromAlbum() {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(false);
        forResult(model);
    }

    public void takePhoto() {
        forResult(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()));
    }

    public final void forResult(PictureSelectionModel model) {
        // Applied to both the album and the camera model, so cropping and the circular dimmed
        // layer behave the same for either source.
        model.imageEngine(PictureImageEngine.getInstance()).isEnableCrop(isCrop).circleDimmedLayer(isCircleCrop);
        if (isCrop) {
            model.withAspectRatio(aspectX, aspectY);
        }
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first selected item is used.
                LocalMedia media = result.get(0);
                // Path preference: the cropped file if the item was cut; otherwise the Android Q
                // copy if it is non-empty; otherwise the real path. For example, an uncropped pick
                // with an empty Android Q path falls through to getRealPath().
                String path = media.isCut() ? media.getCutPath()
                        : !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getRealPath();
                onPicked(path);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Copies the picked file to imgs/IMG_time.jpg; a copy that fails reports nothing.
     */
    public final void onPicked(String path) {
        File dir = new File(activity.getFilesDir(), "imgs");
        // The result of mkdirs is not checked; when the folder already exists it returns false and
        // the copy still goes ahead.
        dir.mkdirs();
        // The name comes from the current time in milliseconds, so a time of 12345 gives
        // IMG_12345.jpg.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File target = new File(dir, name);
        try {
            new FileUtils().copyStream(new FileInputStream(path), new FileOutputStream(target));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image header: no bitmap is
        // allocated, but outWidth and outHeight are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getPath(), options);
        // The upload is queued with the bare file name and the absolute path of the copy, not of
        // the source file.
        ServerSync.getInstance().enqueueImage(name, target.getAbsolutePath());
        // A 1080 by 1920 image gives "1080*1920"; if the copy can't be decoded, both dimensions
        // are -1 and the size is "-1*-1".
        callback.onPicked("thinking://" + name, options.outWidth + "*" + options.outHeight);
    }

    public interface Callback {
        void onPicked(String imageUrl, String size);
    }
}
