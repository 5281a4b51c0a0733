/*
 * Stand-in for the Baidu weather search (a network service of an SDK served by no registry): it has
 * no network, so every request answers, on the main thread, with the real-time weather the system
 * property "peltavik.weather" gives as "phenomenon,temperature", or with no weather when it is unset.
 */
package com.baidu.mapapi.search.weather;

import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    private OnGetWeatherResultListener listener;

    public static WeatherSearch newInstance() {
        return new WeatherSearch();
    }

    public void setWeatherSearchResultListener(OnGetWeatherResultListener listener) {
        this.listener = listener;
    }

    public boolean request(WeatherSearchOption option) {
        final OnGetWeatherResultListener l = listener;
        if (l == null) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String setting = System.getProperty("peltavik.weather");
                WeatherSearchRealTime realTime = null;
                if (setting != null && setting.contains(",")) {
                    String[] parts = setting.split(",");
                    realTime = new WeatherSearchRealTime(parts[0].trim(), Integer.parseInt(parts[1].trim()));
                }
                l.onGetWeatherResultListener(new WeatherResult(realTime));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
