/* Stand-in for the Baidu search SDK's weather listener (SDK served by no registry). */
package com.baidu.mapapi.search.weather;

public interface OnGetWeatherResultListener {
    void onGetWeatherResultListener(WeatherResult result);
}
