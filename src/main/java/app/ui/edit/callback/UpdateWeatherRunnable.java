/*
 * Sets the weather icon and preview visibility on the fragment's activity from a note, falling
 * back to the stored weather preference. It touches views, so it must run on the UI thread.
 */
package app.ui.edit.callback;

import android.text.TextUtils;
import android.view.View;

import app.diary.core.AppPrefs;
import app.diary.core.NoteBuilder;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/** 刷新天气图标 */
public final class UpdateWeatherRunnable implements Runnable{
    public final BaseSwitchFragment fragment;
    public final NoteModel note;

    public UpdateWeatherRunnable(BaseSwitchFragment fragment, NoteModel note){
        this.fragment = fragment;
        this.note = note;
    }

    @Override public void run(){
        String weather;
        // A null note, or one without a note UUID, hides the preview while keeping its layout
        // space, and takes the icon from AppPrefs.
        if(note == null || TextUtils.isEmpty(note.getNote_uuid())){
            fragment.activity.ivPreview.setVisibility(View.INVISIBLE);
            weather = AppPrefs.getWeather();
            fragment.activity.ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(weather));
        }else{
            weather = note.getWeather();
            // Only a note whose time type is 1 keeps its own weather; any other time type uses the
            // stored preference.
            if(note.getTime_type() != 1){
                weather = AppPrefs.getWeather();
            }
            fragment.activity.ivPreview.setVisibility(View.VISIBLE);
            fragment.activity.ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(weather));
        }
    }
}
