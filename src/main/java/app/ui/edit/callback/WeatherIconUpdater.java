/*
 * Picks the weather icon for the page being shown. A null note, or one without a uuid, gets the
 * icon for the weather stored in AppPrefs; a note with a uuid gets the icon for its own weather.
 * Each branch maps the name through NoteBuilder's weatherIcon and sets the result on the
 * activity's ivWeather.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import app.diary.core.AppPrefs;
import app.diary.core.NoteBuilder;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Shows the saved note's weather icon, or the stored default weather for new notes.
 */
public final class WeatherIconUpdater implements Runnable {
    
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;

   public WeatherIconUpdater(BaseSwitchFragment1 fragmentin, NoteModel notein) {
      this.fragment = fragmentin;
      this.note = notein;
   }

   @Override
   public final void run() {
       BaseSwitchFragment1 fragment = this.fragment;
       NoteModel note = this.note;
       if (note == null) {
           DiaryGridActivity1 activity = fragment.activity;
           // In every branch, a null activity or a null ivWeather ends the run without drawing
           // anything.
           if (activity == null) {
               return;
           }

           if (activity.ivWeather == null) {
               return;
           }

           int weatherResId = NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather());
           activity.ivWeather.setImageResource(weatherResId);
       } else if (!TextUtils.isEmpty(note.getNote_uuid())) {
           String weatherName = note.getWeather();
           DiaryGridActivity1 activity = fragment.activity;
           if (activity == null) {
               return;
           }

           if (activity.ivWeather == null) {
               return;
           }

           int weatherResId = NoteBuilder.getInstance().weatherIcon(weatherName);
           activity.ivWeather.setImageResource(weatherResId);
       } else {
           DiaryGridActivity1 activity = fragment.activity;
           if (activity == null) {
               return;
           }

           if (activity.ivWeather == null) {
               return;
           }

           int weatherResId = NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather());
           activity.ivWeather.setImageResource(weatherResId);
       }

   }
}
