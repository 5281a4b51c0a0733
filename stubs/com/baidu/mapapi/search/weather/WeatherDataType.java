/* Stand-in for the Baidu search SDK's weather data types (SDK served by no registry). */
package com.baidu.mapapi.search.weather;

public enum WeatherDataType {
    WEATHER_DATA_TYPE_REAL_TIME, WEATHER_DATA_TYPE_ALL
}
