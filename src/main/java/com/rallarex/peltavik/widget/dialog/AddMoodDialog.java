/*
 * Bottom dialog that shows a fixed set of mood keys in a six-column grid; tapping one passes its
 * key to OnListener and dismisses. The preselected mood is stored in the dialog. It is copied into
 * SelectMoodAdapter when initView builds it, or pushed directly if the adapter already exists.
 */
package com.rallarex.peltavik.widget.dialog;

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
import java.util.List;

public class AddMoodDialog extends BaseBottomDialog{
    /**
     * Thirty keys in display order; with six columns they fill five rows. The adapter gets these
     * strings and the listener gets the same string back.
     */
    private final static String [] moods = {"mood_happy","mood_love","mood_cool","mood_kiss","mood_showteeth","mood_badsmile",
            "mood_laughcry","mood_cry","mood_fuss","mood_dizzy","mood_embarrassment","mood_blankly","mood_shutup","mood_sad",
            "mood_quarrel","mood_strive","mood_angry","mood_question","mood_speechless","mood_god","mood_catchcold","mood_sleepy",
            "mood_spit","mood_sick","mood_sleep","mood_sweat","mood_good","mood_favorate","mood_flag", "mood_collect"};
    private SelectMoodAdapter selectMoodAdapter;
    public interface OnListener{
        void onSelectMood(String mood);
    }
    private OnListener listener;
    private final int dp14;

    public AddMoodDialog(@NonNull Activity activity) {
        super(activity);
        // Top gap for each grid cell, read from the dimension resource in pixels.
        dp14 = activity.getResources().getDimensionPixelSize(R.dimen.dp14);
    }

    /**
     * Null until setSelctedMood runs; initView copies whatever it holds at that moment into the
     * adapter.
     */
    private String mSelectedMood;

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.38;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_mood;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void initView() {
        RecyclerView rvMood = (RecyclerView) findViewById(R.id.rv_mood);
        rvMood.setLayoutManager(new GridLayoutManager(mContext,6));
        rvMood.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets the same top offset, including the first row, so the grid also
                // starts with a gap.
                outRect.set(0, dp14, 0, 0);
            }
        });
        // Arrays.asList wraps the static array as a fixed-size list, so the adapter reads it in
        // array order.
        List moodList = Arrays.asList(moods);
        selectMoodAdapter = new SelectMoodAdapter(mContext,moodList);
        selectMoodAdapter.selectedMood = mSelectedMood;
        rvMood.setAdapter(selectMoodAdapter);
        // The tapped key reaches the listener as a String, and the dialog dismisses even when no
        // listener is set.
        selectMoodAdapter.setOnItemClickListener((adapter, mood, position) -> {
            if (listener != null) {
                listener.onSelectMood((String) mood);
            }
            dismiss();
        });
    }

    /**
     * 设置默认选中的心情
     */
    public void setSelctedMood(String mood) {
        // Null or empty input clears the mark to "". Before initView, the value is only stored.
        if (TextUtils.isEmpty(mood)) {
            mSelectedMood = "";
            if (selectMoodAdapter != null) {
                selectMoodAdapter.selectedMood = "";
                selectMoodAdapter.notifyDataSetChanged();
            }
            return;
        }
        mSelectedMood = mood;
        if (selectMoodAdapter != null) {
            selectMoodAdapter.selectedMood = mood;
            selectMoodAdapter.notifyDataSetChanged();
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
