/*
 * Stores the real-time weather from a weather search result in AppPrefs, saving the phenomenon as
 * the weather and the temperature as a string. A result with no real-time data or an empty
 * description leaves the stored values unchanged. One shared instance is kept.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;

import app.diary.core.AppPrefs;

public final class WeatherResultListener implements OnGetWeatherResultListener {
    public final void onGetWeatherResultListener(WeatherResult weatherResult) {
        WeatherSearchRealTime realTime = weatherResult.getRealTimeWeather();
        if (realTime == null) return;
        String weatherDesc = realTime.getPhenomenon();
        // TextUtils.isEmpty rejects both null and empty text.
        if (TextUtils.isEmpty(weatherDesc)) return;
        AppPrefs.setWeather(weatherDesc);
        // The temperature is saved only together with a description, so both stored values come
        // from the same result.
        AppPrefs.setTemperature(String.valueOf(realTime.getTemperature()));
    }

    public static final WeatherResultListener instance = new WeatherResultListener();
}
