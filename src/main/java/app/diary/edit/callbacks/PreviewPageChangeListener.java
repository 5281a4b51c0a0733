/*
 * Keeps the preview header in step with the pager: each time a page is selected it sets the
 * weather icon for that note, then refreshes the adapter with resetAudioPending set.
 */
package app.diary.edit.callbacks;

import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import app.diary.core.AppPrefs;
import app.diary.core.NoteBuilder;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.adapter.PreviewAdapter;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

public class PreviewPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PreviewDiaryActivity activity;
    public PreviewPageChangeListener(PreviewDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos) {
        super.onPageSelected(pos);
        NoteModel tb = activity.adapter.items.get(pos);
        int resId;
        String savedWeather;
        // Unsaved notes (empty uuid) and saved notes whose time type is not 1 show the weather
        // stored in AppPrefs; only saved notes with time type 1 use their own weather. Example: a
        // saved note with time type 3 shows the AppPrefs weather.
        if (TextUtils.isEmpty(tb.getNote_uuid())) {
            resId = NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather());
        } else {
            savedWeather = tb.getWeather();
            if (tb.getTime_type() != 1) {
                savedWeather = AppPrefs.getWeather();
            }
            resId = NoteBuilder.getInstance().weatherIcon(savedWeather);
        }
        activity.ivWeather.setImageResource(resId);
        PreviewAdapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.resetAudioPending = true;
            adapter.notifyDataSetChanged();
        }
    }
}
