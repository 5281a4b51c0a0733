/*
 * Stand-in for the Baidu weather search (a network service of an SDK served by no registry): it has
 * no network, so every request answers, on the main thread, with a result that holds no weather.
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
                l.onGetWeatherResultListener(new WeatherResult(null));
            }
        });
        return true;
    }
}
