/*
 * Hands content to WeCom through explicit ACTION_SEND intents aimed at its package. Both share
 * methods first run isInstalled, which shows a toast and stops when the package is missing.
 * sharePic writes the bitmap to a PNG in the app's external files folder and passes it on as a
 * content URI with read permission. shareUrl sends the title, description and link as one
 * plain-text message.
 */
package com.rallarex.peltavik.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares to WeCom (企业微信) through its app's share screen; when WeCom is not installed it says so.
 */
public class QywxShareTool {

    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static void sharePic(Activity activity, Bitmap bitmap) {
        if (!isInstalled(activity)) {
            return;
        }
        File file = new File(activity.getExternalFilesDir(null), "shareData/" + UUIDTool.createFileName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns on a failed write so no share starts with an incomplete file.
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.example.notes.fileprovider", file);
        // Grants read access to the package directly and again through the intent flag, so the
        // receiving screen can open the content URI.
        activity.grantUriPermission(WEWORK_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEWORK_PACKAGE);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void shareUrl(Activity activity, String title, String description, String url, Bitmap thumb) {
        if (!isInstalled(activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEWORK_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ToastManager.shortShow("你的设备没有安装企业微信，请先下载企业微信");
            return false;
        }
    }
}
