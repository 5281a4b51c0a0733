/*
 * Decodes a QR or other barcode from an image file on a worker thread and hands the text, or null,
 * back to the scan activity on the UI thread. The image is first measured without loading pixels,
 * then loaded with a sample size that keeps it near 450 by 800, and its pixels go to a reader set
 * up for all known formats. Decoding tries up to four variants in order, normal, inverted, global
 * histogram and, where supported, rotated, stopping at the first success. A caught failure,
 * including an unreadable file, ends with a null result.
 */
package app.ui.flow.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.util.LogUtils;
import com.rallarex.peltavik.ui.setting.ScanQrCodeActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

/** 处理二维码回显示 */
public final class QrCodeDecoder implements Runnable {
    public final ScanQrCodeActivity activity;
    public final String path;

    public QrCodeDecoder(ScanQrCodeActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
       * 开始通过图片检测二维码。
       */
    @Override
    public final void run() {
        // Starting from null lets a caught exception fall through to a null scan result.
        Result result = null;
        // 定义一个解码结果，初始为null。
        // 创建HashMap以保存解码所需提示信息。
        HashMap hints = new HashMap();
        // 创建集合添加解码格式。
        Vector decodeFormats = new Vector();
        // Every format the library knows is allowed, and the set is passed to the reader as a
        // hint.
        decodeFormats.addAll((Collection) DecodeFormatManager.ALL_HINTS.get(DecodeHintType.POSSIBLE_FORMATS));

        // 设置解码提示信息：字符集为UTF-8。
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // 设置解码提示信息：尝试更难的解码方式。
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // 设置解码提示信息：可能的格式为添加的解码格式集合。
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        try {
            // 创建MultiFormatReader对象用于解码。
            MultiFormatReader reader = new MultiFormatReader();
            // Hints are set once so the decodeWithState calls below reuse them.
            reader.setHints(hints);
            // 创建图像解码选项。
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 设置图像解码选项：只解码图像边界，不加载像素信息。
            options.inJustDecodeBounds = true;
            // 解码图像文件，但不加载像素信息。
            BitmapFactory.decodeFile(path, options);

            // 获取原始图像的宽度和高度。
            float width = options.outWidth;
            // If the file cannot be read, the bounds come back as -1, giving a scale of 1, and the
            // full decode then fails into the outer catch.
            float height = options.outHeight;
            // 目标宽度和高度。
            float targetWidth = 450;
            float targetHeight = 800;

            // 计算宽度和高度的缩放比。
            int scaleX = width > targetWidth ? (int) (width / targetWidth) : 1;
            // Integer division of the ratios, e.g. a 3000 by 4000 photo gives 6 across and 5 down,
            // so 6 is used; the decoder may round that to a power of two.
            int scaleY = height > targetHeight ? (int) (height / targetHeight) : 1;
            // 选择较大的缩放比。
            int scale = Math.max(scaleX, scaleY);
            if (scale <= 0) {
                scale = 1;
            }

            // 设置解码选项中的缩放比。
            options.inSampleSize = scale;
            // 设置解码选项：加载像素信息。
            options.inJustDecodeBounds = false;
            // 重新解码图像文件，加载像素信息。
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            // 获取位图的宽度和高度。
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // 创建intArray用于存储像素数据。
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            // 获取位图的像素数据。
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // 创建RGBLuminanceSource对象用于处理图像。
            RGBLuminanceSource luminanceSource = new RGBLuminanceSource(bitmapWidth, bitmapHeight, pixels);
            // 创建BinaryBitmap对象用于解码。
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));

            // 尝试使用HybridBinarizer进行解码。
            // 标志变量
            boolean flag = true;
            try {
                // 使用HybridBinarizer进行解码
                result = reader.decodeWithState(binaryBitmap);
                // The flag stays true only while every attempt so far has failed, and each later
                // stage runs only in that case.
                flag = false;
            } catch (Exception e) {
                result = null;
            }


            // 反转解码方式
            if (flag) {
                flag = true;
                try {
                    // 使用反转后的图像进行解码
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(luminanceSource.invert())));
                    flag = false;
                } catch (Exception e) { }
            }

            // 使用GlobalHistogramBinarizer进行解码
            if (flag) {
                try {
                    // 使用GlobalHistogramBinarizer进行解码
                    result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(luminanceSource)));
                    flag = false;
                } catch (Exception e) { }
            }

            // 如果前面的解码方式都失败，但luminanceSource支持旋转图像，则尝试在旋转后进行解码。
            if (flag && luminanceSource.isRotateSupported()) {
                // Rotation is the last fallback, so its success does not need to clear the flag.
                try {
                    // 在旋转后的图像上进行解码
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(luminanceSource.rotateCounterClockwise())));
                } catch (Exception e) { }
            }

            // Resets the reader's internal decoders once the attempts are done.
            reader.reset();
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            // Errors such as a missing file are only logged; the result then stays null.
            LogUtils.d(errorMessage);
        }

        // 解码结果
        String bookId;
        if (result != null) {
            bookId = result.getText();
        }else {
            bookId = null;
        }

          // The result is delivered on the UI thread, as null when no code was found.
          activity.runOnUiThread(() -> activity.handleScanResult(bookId));
    }
}
