/*
 * Writes the bitmap to a PNG file and passes it to WeChat sharing, either as a FileProvider
 * content URI or as a plain file path. The content URI route is used only when the installed
 * WeChat reports an API level at or above a fixed threshold and the device runs Android N or
 * newer. Otherwise the file goes into a shared directory and its full path is passed.
 * callback.onComplete runs at the end in every case, including after a failed write.
 */
package app.diary.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.storage.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.rallarex.peltavik.tool.WXShareTool;

public final class ShareImageTask implements Runnable {
    public final Context context;
    public final Bitmap bitmap;
    public final boolean sendToMoments;
    public final ExportCallback callback;

    @Override
    public final void run() {
        final ShareImageTask this_ = this;
        final Context context = this_.context;
        final Bitmap bitmap = this_.bitmap;
        boolean shareToWx = this_.sendToMoments;
        final ExportCallback callback = this_.callback;

        String URL_;
        String shareUri;

        boolean useFileProvider = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false).getWXAppSupportAPI() >= 654314752 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        if (useFileProvider) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(context.getExternalFilesDir(null));
            pathBuilder.append("/shareData/");
            pathBuilder.append(System.currentTimeMillis());
            pathBuilder.append(".png");
            String URL = pathBuilder.toString();
            File file = new File(URL);
            // PNG is lossless, so the quality value 60 has no effect. An IOException is only
            // printed, and execution moves on to the existence check.
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut);
                fOut.flush();
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            File imagePath = new File(URL);
            // If the write failed and no file exists, shareUri is null, and sharePic still
            // receives the bitmap itself.
            if (imagePath.exists()) {
                // The authority must match a FileProvider declared for this app, and the file must
                // sit under one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(context, "com.example.notes.fileprovider", imagePath);
                // FLAG_GRANT_READ_URI_PERMISSION gives read access only.
                context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareUri = contentUri.toString();
            } else {
                shareUri = null;
            }
            WXShareTool.sharePic(context, shareToWx, bitmap, shareUri);
        } else {
            URL_ = StoragePaths.SHARE_IMAGE_DIR;
            File destinationDir = new File(URL_);
            // The share directory is created on first use, before the file is written into it.
            if (!destinationDir.exists()) {
                File savePath = new File(URL_);
                savePath.mkdirs();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis());
            sb.append(".png");
            String fileName = sb.toString();
            File file2 = new File(URL_, fileName);
            try (FileOutputStream fOut2 = new FileOutputStream(file2)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut2);
                fOut2.flush();
                fOut2.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            StringBuilder s = new StringBuilder();
            s.append(StoragePaths.SHARE_IMAGE_DIR);
            s.append("/");
            s.append(fileName);
            WXShareTool.sharePic(context, shareToWx, bitmap, s.toString());
        }
        callback.onComplete();
    }

    public ShareImageTask(Context context, Bitmap bitmap, boolean sendToMoments, ExportCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.sendToMoments = sendToMoments;
        this.callback = callback;
    }
}
