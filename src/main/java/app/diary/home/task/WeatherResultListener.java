/*
 * Applies a real-time weather search result to the home screen for the city given at construction.
 * It returns early if the fragment is no longer added, if the result has no real-time part, or if
 * the phenomenon is empty. Otherwise it saves the weather and temperature to preferences and fills
 * the location, title and address views.
 */
package app.diary.home.task;

import android.text.TextUtils;

import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;

import app.diary.core.AppPrefs;
import app.common.text.util.StringUtils;

public final class WeatherResultListener implements OnGetWeatherResultListener {
    public final HomeFragment fragment;
    public final String city;

    public WeatherResultListener(HomeFragment fragment, String city) {
        this.fragment = fragment;
        this.city = city;
    }

    @Override public final void onGetWeatherResultListener(WeatherResult result) {
        HomeFragment f = this.fragment;
        if (!f.isAdded()) {
            return;
        }
        WeatherSearchRealTime real = result.getRealTimeWeather();
        if (real == null) {
            return;
        }
        String weather = real.getPhenomenon();
        if (TextUtils.isEmpty(weather)) {
            return;
        }
        AppPrefs.setWeather(weather);
        String temp = String.valueOf(real.getTemperature());
        AppPrefs.setTemperature(temp);
        String showCity = city;
        // The name is cut at the first 市, so 杭州市 is shown as 杭州.
        if (showCity.endsWith("市")) {
            showCity = showCity.substring(0, showCity.indexOf("市"));
        }
        f.tvLocation.setText(showCity);

        // The title shows the phenomenon, two spaces and then the formatted temperature. The
        // address view shows the formatted temperature alone.
        StringBuilder sb = StringUtils.builder(weather, "  ")
                .append(f.getString(R.string.format_weather, temp));

        f.tvHomeTitle.setText(sb.toString());
        f.tvAddress.setText(f.getString(R.string.format_weather, temp));

    }
}
