/*
 * Stand-in for the zlw audio recorder (served by no registry; its MP3 mode needs a native
 * encoder). It records mono PCM with AudioRecord on a background thread into a WAV file named by
 * start(fileName) plus the asked format's extension (as the library names it) in the record
 * directory, whatever format was asked for, and on stop() hands the file to the result listener
 * on the main thread. Reads are paced by the clock, so a source that
 * never blocks (as under Robolectric) still gives a file of the recorded length.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

public class RecordManager {
    private static final String TAG = "RecordManager";
    private static RecordManager instance;

    private RecordConfig config = new RecordConfig();
    private RecordResultListener resultListener;
    private volatile boolean recording;
    private volatile long stoppedAt;
    private Thread thread;
    private File file;

    public static synchronized RecordManager getInstance() {
        if (instance == null) instance = new RecordManager();
        return instance;
    }

    public void init(Application application, boolean showLog) {
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String dir) {
        config.setRecordDir(dir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public synchronized void start(String fileName) {
        if (recording) return;
        File dir = new File(config.getRecordDir());
        dir.mkdirs();
        file = new File(dir, fileName + "." + config.getFormat().name().toLowerCase(Locale.ROOT));
        recording = true;
        final File target = file;
        final int sampleRate = config.getSampleRate();
        final int encoding = config.getEncodingConfig();
        final long startedAt = SystemClock.elapsedRealtime();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(target, sampleRate, encoding, startedAt);
            }
        }, "RecordManager");
        thread.start();
    }

    public synchronized void stop() {
        if (!recording) return;
        stoppedAt = SystemClock.elapsedRealtime();
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        final File result = file.exists() ? file : null;
        final RecordResultListener listener = resultListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        }
    }

    private void record(File target, int sampleRate, int encoding, long startedAt) {
        int channel = AudioFormat.CHANNEL_IN_MONO;
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, channel, encoding);
        if (minBuffer <= 0) {
            // 8-bit capture is not available everywhere; fall back to 16-bit.
            encoding = AudioFormat.ENCODING_PCM_16BIT;
            minBuffer = Math.max(AudioRecord.getMinBufferSize(sampleRate, channel, encoding), 2048);
        }
        int bytesPerSample = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int byteRate = sampleRate * bytesPerSample;
        AudioRecord audioRecord = null;
        try (RandomAccessFile out = new RandomAccessFile(target, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channel, encoding, minBuffer);
            audioRecord.startRecording();
            byte[] buffer = new byte[minBuffer];
            long written = 0;
            while (true) {
                // After stop, what is due up to the stop time is still written.
                boolean running = recording;
                long now = running ? SystemClock.elapsedRealtime() : stoppedAt;
                long due = (now - startedAt) * byteRate / 1000 / bytesPerSample * bytesPerSample;
                if (written >= due) {
                    if (!running) break;
                    Thread.sleep(10);
                    continue;
                }
                int n = audioRecord.read(buffer, 0, (int) Math.min(buffer.length, due - written));
                if (n <= 0) {
                    if (!running) break;
                    Thread.sleep(10);
                    continue;
                }
                out.write(buffer, 0, n);
                written += n;
            }
            writeWavHeader(out, sampleRate, bytesPerSample, written);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording failed", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
        }
    }

    private static void writeWavHeader(RandomAccessFile out, int sampleRate, int bytesPerSample, long dataLength)
            throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(sampleRate));
        out.writeInt(Integer.reverseBytes(sampleRate * bytesPerSample));
        out.writeShort(Short.reverseBytes((short) bytesPerSample));
        out.writeShort(Short.reverseBytes((short) (bytesPerSample * 8)));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }
}
