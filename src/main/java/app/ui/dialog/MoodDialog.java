/*
 * Bottom sheet without a title that shows the fixed mood names in a six-column grid and marks the
 * one passed to setSelectedMood. initContent builds the adapter over moodNames, gives it the
 * stored mood and sends item clicks to a SelectItemListener. setSelectedMood works before or after
 * that, because it stores the value and touches the adapter only once the adapter exists.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.dialog.adapter.SelectMoodAdapter;

import java.util.Arrays;

public class MoodDialog extends BaseBottomDialog {
    /**
     * Mood keys in grid order. The thirty entries fill five rows of six, and the adapter receives
     * the fixed-size list view that Arrays.asList gives of this array.
     */
    public static final String[] moodNames = {
            "mood_happy","mood_love","mood_cool","mood_kiss","mood_showteeth",
            "mood_badsmile","mood_laughcry","mood_cry","mood_fuss","mood_dizzy",
            "mood_embarrassment","mood_blankly","mood_shutup","mood_sad","mood_quarrel",
            "mood_strive","mood_angry","mood_question","mood_speechless","mood_god",
            "mood_catchcold","mood_sleepy","mood_spit","mood_sick","mood_sleep",
            "mood_sweat","mood_good","mood_favorate","mood_flag","mood_collect",
    };
    /**
     * Vertical gap in pixels above every cell, taken from the note_space_16 dimension.
     */
    public final int itemSpacing;
    public MoodPickListener listener;
    public SelectMoodAdapter adapter;
    public String mood;

    public MoodDialog(@NonNull Activity activity) {
        super(activity);
        this.itemSpacing = activity.getResources().getDimensionPixelSize(R.dimen.note_space_16);
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mood_rv;
    }

    @Override
    public void initContent() {
        RecyclerView list = findViewById(R.id.rv_mood);
        list.setLayoutManager(new GridLayoutManager(activity, 6));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a top offset is set, so cells sit side by side with no horizontal gap, and
                // every row, the first included, gets the same space above it.
                outRect.set(0, itemSpacing, 0, 0);
            }
        });
        adapter = new SelectMoodAdapter(activity, Arrays.asList(moodNames));
        adapter.selectedMood = mood;
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectItemListener(this));
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public double getHeightRatio() {
        return 0.38;
    }

    public void setSelectedMood(String mood) {
        // Null and empty both clear the selection, which is stored as an empty string, not null.
        if (TextUtils.isEmpty(mood)) {
            this.mood = "";
            if (adapter != null) {
                adapter.selectedMood = "";
                adapter.notifyDataSetChanged();
            }
            return;
        }
        this.mood = mood;
        if (adapter != null) {
            adapter.selectedMood = mood;
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnListener(MoodPickListener listener) {
        this.listener = listener;
    }

    public interface MoodPickListener {
        void onMoodSelected(String mood);
    }
}
