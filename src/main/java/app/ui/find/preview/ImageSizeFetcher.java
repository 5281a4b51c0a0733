/*
 * Runnable that opens a connection to the image URL, reads the width and height from the stream
 * through PreviewImgAdapter.getImageSize, and reports them to the callback. The network work
 * blocks whichever thread runs the task. On an IOException, the stack trace is printed, the stream
 * and connection are closed, and the callback is never called.
 */
package app.ui.find.preview;

import com.rallarex.peltavik.ui.find.adapter.PreviewImgAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageSizeFetcher implements Runnable {
    public final String url;
    public final PreviewImgAdapter.PreviewCallback callback;

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        int width;
        int height;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            inputStream = connection.getInputStream();
            int[] size = PreviewImgAdapter.getImageSize(inputStream);
            width = size[0];
            height = size[1];
        } catch (IOException e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            return;
        }
        try {
            // The callback runs on this task's thread, and before the stream is closed and the
            // connection released.
            callback.onSizeDetermined(width, height);
            inputStream.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ImageSizeFetcher(String url, PreviewImgAdapter.PreviewCallback previewCallback) {
        this.url = url;
        this.callback = previewCallback;
    }
}
