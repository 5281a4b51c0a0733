/*
 * Handles a real-time weather search result: it stores the phenomenon and temperature in AppPrefs
 * and writes a city, weather and temperature line into the fragment's subtitle. Nothing happens
 * when the fragment is detached, when there is no real-time weather, or when the phenomenon is
 * empty, and in those cases the stored prefs keep their old values.
 */
package app.diary.home.task;

import android.text.TextUtils;

import app.diary.core.AppPrefs;

import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public final class DiaryWeatherResultListener implements OnGetWeatherResultListener {
    public final DiaryFragment fragment;
    public final String cityName;

    public DiaryWeatherResultListener(DiaryFragment fragment, String cityName) {
        this.fragment = fragment;
        this.cityName = cityName;
    }

    @Override
    public final void onGetWeatherResultListener(WeatherResult weatherResult) {
        DiaryFragment diaryFragment = fragment;
        String city = cityName;
        // The result can arrive after the fragment has left its activity; getString and the
        // subtitle view are only touched while it is added.
        if (diaryFragment.isAdded()) {
            WeatherSearchRealTime weatherSearchRealTime = weatherResult.getRealTimeWeather();
            if (weatherSearchRealTime != null) {
                String phenomenon = weatherSearchRealTime.getPhenomenon();
                if (!TextUtils.isEmpty(phenomenon)) {
                    AppPrefs.setWeather(phenomenon);
                    int temperature = weatherSearchRealTime.getTemperature();
                    AppPrefs.setTemperature(String.valueOf(temperature));
                    // The name is cut at the first 市 it contains, so "X市" becomes "X". Both
                    // branches then format the same city_info string with city, phenomenon and
                    // temperature.
                    if (city.endsWith("市")) {
                        city = city.substring(0, city.indexOf("市"));
                        diaryFragment.subtitleText.setText(diaryFragment.getString(R.string.city_info, new Object[]{city, phenomenon, Integer.valueOf(temperature)}));
                    } else {
                        diaryFragment.subtitleText.setText(diaryFragment.getString(R.string.city_info, new Object[]{city, phenomenon, Integer.valueOf(temperature)}));
                    }
                }
            }
        }
    }
}
