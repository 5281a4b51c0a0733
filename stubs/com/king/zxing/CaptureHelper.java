/*
 * Stand-in for zxing-lite 1.x's CaptureHelper (1.x is served by no registry; 2.x has no such
 * class). It previews the back camera on the SurfaceView (android.hardware.Camera), decodes preview
 * frames with ZXing core on a background thread and hands the text to the OnCaptureCallback on the
 * main thread. A result the callback does not handle is returned to the calling activity, which is
 * finished, unless continuous scanning is on. Two fingers zoom the camera.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnCaptureCallback onCaptureCallback;
    private Camera camera;
    private boolean hasSurface;
    private volatile boolean decoding;
    private boolean playBeep;
    private boolean fullScreenScan;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;
    private boolean continuousScan;
    private float lastSpan;
    private ToneGenerator tone;

    /**
     * viewfinderView and ivTorch are ignored: no scan frame is drawn and no torch button is wired,
     * whereas the library's CaptureHelper drives the viewfinder and toggles the flashlight through
     * ivTorch.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.putAll(DecodeFormatManager.ALL_HINTS);
        reader.setHints(hints);
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        if (hasSurface) openCamera(surfaceView.getHolder());
    }

    public void onPause() {
        closeCamera();
    }

    public void onDestroy() {
        closeCamera();
        decoder.shutdownNow();
        if (tone != null) tone.release();
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) return false;
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
            Camera.Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                int zoom = params.getZoom() + (span > lastSpan ? 1 : -1);
                params.setZoom(Math.max(0, Math.min(params.getMaxZoom(), zoom)));
                camera.setParameters(params);
            }
        }
        lastSpan = span;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) return;
        try {
            // The camera is opened with its default focus mode and preview size, and the display
            // orientation is fixed at 90 degrees for every device, whereas the library configures
            // focus, preview size and orientation for the device.
            camera = Camera.open();
            if (camera == null) return;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            decoding = true;
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.e(TAG, "camera unavailable", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        decoding = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (!decoding || data == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(data, width, height);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) onResult(result.getText());
                        else if (decoding && camera != null) camera.setOneShotPreviewCallback(CaptureHelper.this);
                    }
                });
            }
        });
    }

    /** Decodes the luminance (Y) plane of an NV21 frame, within the centre square unless full screen. */
    private Result decode(byte[] data, int width, int height) {
        int side = fullScreenScan ? 0 : Math.min(width, height) * 3 / 4;
        int left = fullScreenScan ? 0 : (width - side) / 2;
        int top = fullScreenScan ? 0 : (height - side) / 2;
        int w = fullScreenScan ? width : side;
        int h = fullScreenScan ? height : side;
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
        Result result = tryDecode(source);
        if (result == null && supportLuminanceInvert) result = tryDecode(source.invert());
        if (result == null && supportVerticalCode) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            result = tryDecode(new PlanarYUVLuminanceSource(rotated, height, width, top, left, h, w, false));
        }
        return result;
    }

    private Result tryDecode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onResult(String text) {
        if (playBeep) {
            // The beep is a system tone from ToneGenerator, and there is no vibration, whereas the
            // library's beep manager plays its own sound file and can vibrate on a result.
            if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        boolean handled = onCaptureCallback != null && onCaptureCallback.onResultCallback(text);
        if (continuousScan) {
            if (decoding && camera != null) camera.setOneShotPreviewCallback(this);
            return;
        }
        decoding = false;
        if (!handled && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
            activity.finish();
        }
    }
}
