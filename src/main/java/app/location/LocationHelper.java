/*
 * Wraps one location client that all helpers share through static fields. The first helper builds
 * the client with a cached default option. Each helper can then register listeners on that shared
 * client and start, restart or stop it.
 */
package app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    public static LocationClient locationClient;
    public static LocationClientOption clientOption;

    public Object lock;

    public LocationHelper(Context context) {
        // The lock is created per helper, so it only orders calls made through this instance.
        lock = new Object();
        synchronized (lock) {
            // Only the first construction creates the client; the contexts passed to later helpers
            // are not used.
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getDefaultOption());
            }
        }
    }

    public LocationClientOption getDefaultOption() {
        if (clientOption == null) {
            clientOption = new LocationClientOption();
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            clientOption.setCoorType("bd09ll");
            // A scan span of 0 requests one location fix per start instead of repeated updates.
            clientOption.setScanSpan(0);
            clientOption.setIsNeedAddress(true);
            clientOption.setIsNeedLocationDescribe(true);
            clientOption.setNeedDeviceDirect(false);
            clientOption.setLocationNotify(false);
            clientOption.setIgnoreKillProcess(true);
            clientOption.setIsNeedLocationDescribe(true);
            clientOption.setIsNeedLocationPoiList(true);
            clientOption.SetIgnoreCacheException(false);
            clientOption.setOpenGps(true);
            clientOption.setIsNeedAltitude(false);
        }
        return clientOption;
    }

    /**
     * Returns true only when a listener was given and registered; a null listener is ignored and
     * false is returned.
     */
    public boolean registerListener(BDAbstractLocationListener locationListener) {
        boolean flag = false;
        if (locationListener != null) {
            locationClient.registerLocationListener(locationListener);
            flag = true;
        }
        return flag;
    }

    public void unregisterListener(BDAbstractLocationListener locationListener) {
        if (locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
        }
    }

    public void start() {
        synchronized (lock) {
            // Starts the client if it is idle and restarts it if it is already running, so
            // repeated calls each ask for a new fix.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            } else if (locationClient != null && locationClient.isStarted()) {
                locationClient.restart();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            // Stops only a running client; calling this when the client is already stopped does
            // nothing.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }
}
