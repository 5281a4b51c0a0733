/*
 * Detects a shake from accelerometer readings. Once start2 registers the listener, onSensorChanged
 * samples at most every 100 ms and estimates speed from the change across the three axes. On a
 * fast enough change it vibrates, plays a sound and calls the ShakeListener. Another shake is not
 * counted for 2 seconds after that.
 */
package app.diary.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.rallarex.peltavik.R;

public class ShakeDetector
        implements SensorEventListener {
    public ShakeDetector.ShakeListener listener;
    public SensorManager sensorManager = null;
    public Vibrator vibrator = null;
    public Context context;
    public float lastX;
    public float lastY;
    public float lastZ;
    public long lastTime;
    public long lastShakeTime;

    public ShakeDetector(Context mContext) {
        context = mContext;
        // "sensor" and "vibrator" are the values of Context.SENSOR_SERVICE and
        // Context.VIBRATOR_SERVICE.
        sensorManager = (SensorManager) mContext.getSystemService("sensor");
        vibrator = (Vibrator) mContext.getSystemService("vibrator");
    }

    public void start2() {
        // Sensor type 1 is TYPE_ACCELEROMETER and rate 3 is SENSOR_DELAY_NORMAL. Nothing is
        // detected until this method is called.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 3);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            long curTime = System.currentTimeMillis();
            long timeInterval = curTime - lastTime;
            // Events arriving less than 100 ms after the last sample are skipped. This also keeps
            // the divisor below from being zero.
            if (timeInterval >= 100L) {
                lastTime = curTime;
                float curX = event.values[0];
                float curY = event.values[1];
                float curZ = event.values[2];
                // On the first sample, the last values are still zero, so the change equals the
                // raw reading.
                float xD = curX - lastX;
                float yD = curY - lastY;
                float zD = curZ - lastZ;
                lastX = curX;
                lastY = curY;
                lastZ = curZ;
                // For example, a change of (12, 16, 0) over 100 ms has length 20, and 20 / 100 *
                // 10000 = 2000, which just meets the threshold.
                double velocity = Math.sqrt((double) (zD * zD + (yD * yD + xD * xD))) / (double) timeInterval * 10000.0D;
                // lastShakeTime enforces the gap of more than 2000 ms between reported shakes.
                if (velocity >= 2000.0D && curTime - lastShakeTime > 2000L) {
                    lastShakeTime = System.currentTimeMillis();
                    vibrator.vibrate(200L);
                    // Each shake creates a new player, which releases itself when playback ends.
                    MediaPlayer mp = MediaPlayer.create(context, R.raw.break_voice);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                        }
                    });
                    mp.start();
                    if (listener != null) {
                        listener.onShake();
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void setOnListener(ShakeDetector.ShakeListener listener) {
        this.listener = listener;
    }

    public interface ShakeListener {
        void onShake();
    }
}
