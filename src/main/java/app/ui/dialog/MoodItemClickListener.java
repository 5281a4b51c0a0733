/*
 * Handles a tap on a mood icon by writing the mood straight into the FilterDialog reached through
 * the owner's listener; that listener must be an EditorStateListener or the cast throws. The mood
 * is saved to AppPrefs, the placeholder is hidden, the icon is loaded into the filter's image view
 * and the title is recolored. The panel closes even when no listener is set.
 */
package app.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.tool.GlideTool;

public final class MoodItemClickListener implements BaseAdapter.ItemClickListener {
    public final MoodSelectDialog owner;

    public MoodItemClickListener(MoodSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        String mood = (String) object;
        // 选择心情
        if (owner.listener != null) {
            FilterDialog filterDialog = ((EditorStateListener) owner.listener).editor;
            AppPrefs.setFilterMood(mood);
            filterDialog.moodText = mood;
            filterDialog.moodEmptyView.setVisibility(View.GONE);
            filterDialog.moodImage.setVisibility(View.VISIBLE);
            GlideTool.loadMood(filterDialog.activity, filterDialog.moodText, filterDialog.moodImage);
            filterDialog.setTitleColor(R.color.em_diary_weather_button_default);
        }
        owner.dismiss();
    }
}
