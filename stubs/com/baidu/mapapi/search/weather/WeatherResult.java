/* Stand-in for the Baidu search SDK's weather result (SDK served by no registry). */
package com.baidu.mapapi.search.weather;

public class WeatherResult {
    private final WeatherSearchRealTime realTimeWeather;

    public WeatherResult(WeatherSearchRealTime realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public WeatherSearchRealTime getRealTimeWeather() {
        return realTimeWeather;
    }
}
