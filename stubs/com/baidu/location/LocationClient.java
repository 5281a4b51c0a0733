/*
 * Stand-in for the Baidu location client (a device; the SDK is native and served by no registry).
 * Each start, restart or request reports one fix, posted to the main thread, read from the system
 * property "peltavik.location" as "latitude,longitude,city[,adCode]" (default: Shanghai).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "peltavik.location";
    public static final String DEFAULT_LOCATION = "31.2304,121.4737,上海市,310000";

    private final List<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The option's scan span is ignored, so each call yields one fix, where the Baidu client with
     * a span of at least 1000 ms keeps reporting at that interval.
     */
    public void start() {
        started = true;
        requestLocation();
    }

    public void restart() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = currentLocation();
                for (Object l : new ArrayList<>(listeners)) {
                    if (l instanceof BDAbstractLocationListener) {
                        ((BDAbstractLocationListener) l).onReceiveLocation(location);
                    } else {
                        ((BDLocationListener) l).onReceiveLocation(location);
                    }
                }
            }
        });
        return 0;
    }

    /** The fix the setting describes; a malformed setting falls back to the default. */
    public static BDLocation currentLocation() {
        // Coordinates come back exactly as set, whatever coorType the option names, while the SDK
        // converts each fix to that coordinate type.
        String setting = System.getProperty(SETTING, DEFAULT_LOCATION);
        try {
            return parse(setting);
        } catch (RuntimeException e) {
            return parse(DEFAULT_LOCATION);
        }
    }

    private static BDLocation parse(String setting) {
        String[] parts = setting.split(",");
        String city = parts.length > 2 ? parts[2].trim() : "";
        String adCode = parts.length > 3 ? parts[3].trim() : "";
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), city, adCode);
    }
}
