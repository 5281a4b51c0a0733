/* Stand-in for the Baidu search SDK's real-time weather (SDK served by no registry). */
package com.baidu.mapapi.search.weather;

public class WeatherSearchRealTime {
    private final String phenomenon;
    private final int temperature;

    public WeatherSearchRealTime(String phenomenon, int temperature) {
        this.phenomenon = phenomenon;
        this.temperature = temperature;
    }

    public String getPhenomenon() {
        return phenomenon;
    }

    public int getTemperature() {
        return temperature;
    }
}
