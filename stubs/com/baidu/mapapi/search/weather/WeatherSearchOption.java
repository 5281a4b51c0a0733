/* Stand-in for the Baidu search SDK's weather query options (SDK served by no registry). */
package com.baidu.mapapi.search.weather;

public class WeatherSearchOption {
    public WeatherDataType dataType = WeatherDataType.WEATHER_DATA_TYPE_REAL_TIME;
    public String districtId;

    public WeatherSearchOption weatherDataType(WeatherDataType type) {
        dataType = type;
        return this;
    }

    public WeatherSearchOption districtID(String id) {
        districtId = id;
        return this;
    }
}
