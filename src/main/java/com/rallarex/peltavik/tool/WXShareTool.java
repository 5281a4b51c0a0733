package com.rallarex.peltavik.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.rallarex.peltavik.constants.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.diary.core.ShareImageTask;
import app.diary.core.ThreadPoolManager;

/**
 * Shares pictures and web pages to WeChat. isFriend true sends to a chat, false to Moments;
 * a picture already written to a file (ShareImageTask) goes to Moments when sendToMoments is true.
 */
public class WXShareTool {

    /**
     * Writes the picture to a file off the main thread (ShareImageTask), then sends it.
     */
    public static void sharePic(Context context, boolean isFriend, Bitmap bitmap) {
        if (getInstalledApi(context) == null) {
            return;
        }
        ThreadPoolManager.getInstance().serialExecutor.execute(new ShareImageTask(context, bitmap, !isFriend, () -> { }));
    }

    /**
     * Sends a picture already written to imagePath; bitmap gives the thumbnail.
     */
    public static void sharePic(Context context, boolean sendToMoments, Bitmap bitmap, String imagePath) {
        IWXAPI api = getInstalledApi(context);
        if (api == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imagePath);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        message.setThumbImage(thumbOf(bitmap));
        send(api, "img", message, !sendToMoments);
    }

    public static void shareUrl(Context context, String title, String description, String url, boolean isFriend, Bitmap thumb) {
        IWXAPI api = getInstalledApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumbOf(thumb));
        }
        send(api, "webpage", message, isFriend);
    }

    /**
     * The registered API, or null with a hint when WeChat is not installed.
     */
    private static IWXAPI getInstalledApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastManager.shortShow("你的设备没有安装微信，请先下载微信");
            return null;
        }
        api.registerApp(Constant.WX_APP_ID);
        return api;
    }

    private static void send(IWXAPI api, String type, WXMediaMessage message, boolean isFriend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * WeChat takes thumbnails under 32 KB: 150 px wide keeps it there.
     */
    private static Bitmap thumbOf(Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * 150 / Math.max(1, bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, 150, Math.min(height, 300), true);
    }
}
