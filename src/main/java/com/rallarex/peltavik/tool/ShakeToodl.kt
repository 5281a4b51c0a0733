/*
 * Detects a shake of the device from the accelerometer, then vibrates briefly and runs a callback.
 * registerShakeListener builds a listener that samples at most once per 100 ms, turns the change
 * in acceleration between samples into a scaled speed, and fires when that speed reaches 2000. It
 * fires no more than once per 2 seconds. It returns the registered listener, or null when no
 * SensorManager is available. That value is what unregisterShakeListener needs to stop the
 * updates.
 */
package com.rallarex.peltavik.tool

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import kotlin.math.sqrt

fun Context.registerShakeListener(onShakeListener: () -> Unit): SensorEventListener? {
    (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let {
        val shakeListener = object : SensorEventListener {
            // Scaled speed at or above this value counts as a shake; see the worked example at the
            // speed formula.
            private val SPEED_THRESHOLD = 2000;
            // Minimum gap in milliseconds between samples that are processed; faster events are
            // dropped.
            private val UPDATE_INTERVAL_TIME = 100;
            // Time of the last fired shake, used for the 2-second cooldown.
            private var lastInvokeTime = 0L
            private var lastUpdateTime : Long = 0;
            // The last sample starts at zero, so the first processed event is compared against (0,
            // 0, 0).
            private var lastX: Float = 0f;
            private var lastY: Float = 0f;
            private var lastZ: Float = 0f;

            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    val currentUpdateTime = System.currentTimeMillis()
                    val timeInterval = currentUpdateTime - lastUpdateTime;
                    // Dropped events leave lastUpdateTime and the last sample untouched, so the
                    // next delta spans the whole gap.
                    if (timeInterval < UPDATE_INTERVAL_TIME) return;
                    lastUpdateTime = currentUpdateTime

                    // 传感器信息改变时执行该方法
                    val x: Float = event.values[SensorManager.DATA_X]
                    val y: Float = event.values[SensorManager.DATA_Y]
                    val z: Float = event.values[SensorManager.DATA_Z]

                    val deltaX: Float = x - lastX;
                    val deltaY: Float = y - lastY;
                    val deltaZ: Float = z - lastZ;

                    lastX = x
                    lastY = y;
                    lastZ = z;

                    // Magnitude of the change divided by elapsed milliseconds, times 10000. A
                    // change of (12, 16, 0) has magnitude 20, and over 100 ms gives 20 / 100 *
                    // 10000 = 2000, which fires; (3, 4, 0) gives 500, which does not.
                    val speed: Double = sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()) / timeInterval * 10000;
                    if (speed >= SPEED_THRESHOLD) {
                        // Cooldown: a shake within 2000 ms of the last fired one neither vibrates
                        // nor calls back.
                        if (currentUpdateTime - lastInvokeTime > 2000) {
                            lastInvokeTime = System.currentTimeMillis()
                            (this@registerShakeListener.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
                            onShakeListener.invoke()
                        }
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // 传感器精度变化时执行该方法
            }
        }
        //获取重力感应器(TYPE_ACCELEROMETER)
        //变量 sensor 即为获取到的重力感应器数据
        val sensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册监听重力感应器的数据
        it.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        return shakeListener
    }
    // Reached only when the sensor service could not be obtained as a SensorManager; nothing is
    // registered.
    return null
}

/**
 * Does nothing when the listener is null, so the possibly-null result of registerShakeListener can
 * be passed straight in.
 */
fun Context.unregisterShakeListener(listener: SensorEventListener?) {
    listener?.let {
        (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let {
            it.unregisterListener(listener)
        }
    }
}
