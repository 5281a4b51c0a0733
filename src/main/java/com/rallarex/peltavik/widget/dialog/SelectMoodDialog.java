/*
 * Shows a bottom dialog with a fixed grid of mood keys and reports the one tapped. initWindow pins
 * the window to the bottom at full screen width. initView builds a six-column grid from the static
 * key array and hands the current selection to the adapter. A selection set before the views exist
 * is stored in mSelectedMood and applied when the adapter is created. Later calls update the
 * adapter directly.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.dialog.adapter.SelectMoodAdapter;

import java.util.Arrays;
import java.util.List;

public class SelectMoodDialog extends BaseBottomDialog {

    /**
     * The array holds 30 keys, so with 6 columns the grid has exactly 5 rows. The listener
     * receives these key strings unchanged.
     */
    private static final String[] moods = {"mood_happy", "mood_love", "mood_cool", "mood_kiss", "mood_showteeth",
            "mood_badsmile", "mood_laughcry", "mood_cry", "mood_fuss", "mood_dizzy", "mood_embarrassment",
            "mood_blankly", "mood_shutup", "mood_sad", "mood_quarrel", "mood_strive", "mood_angry", "mood_question",
            "mood_speechless", "mood_god", "mood_catchcold", "mood_sleepy", "mood_spit", "mood_sick", "mood_sleep",
            "mood_sweat", "mood_good", "mood_favorate", "mood_flag", "mood_collect"};
    private OnListener listener;
    private SelectMoodAdapter selectMoodAdapter;
    private String mSelectedMood;
    /**
     * The top gap above every grid cell, read in pixels from the dp14 dimension resource.
     */
    private final int dp14;//间隔

    public SelectMoodDialog(Activity activity) {
        super(activity);
        Resources resources = activity.getResources();
        dp14 = resources.getDimensionPixelSize(R.dimen.dp14);
    }

    @Override
    protected void initWindow(View view) {
        Window window = getWindow();
        // Only the width is forced, to the full screen width held in screenPoint. The height is
        // left to the layout, matching isUseDialogPercent returning false.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.AnimStart);
            window.setDimAmount(0.6f);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            attributes.width = screenPoint.x;
            window.setAttributes(attributes);
        }
    }

    @Override
    protected void initView() {
        setLeftIvMode(1);
        RecyclerView recyclerView = findViewById(R.id.rv_mood);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                    parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell, including the first row, gets the same top gap and no side gaps.
                outRect.set(0,dp14,0,0);
            }
        });
        List<String> strings = Arrays.asList(moods);
        selectMoodAdapter = new SelectMoodAdapter(mContext, strings);
        selectMoodAdapter.selectedMood = mSelectedMood;
        recyclerView.setAdapter(selectMoodAdapter);
        // The tapped key is passed to the listener if one is set, and the dialog closes either
        // way.
        selectMoodAdapter.setOnItemClickListener((adapter, datas, position) -> {
            if (listener != null) {
                listener.onSelectMood((String) datas);
            }
            dismiss();
        });
    }

    public void setSelctedMood(String mood) {
        // Null or empty input is ignored, so this method cannot clear an earlier selection.
        if (TextUtils.isEmpty(mood)) {
            return;
        }
        mSelectedMood = mood;
        if (selectMoodAdapter != null) {
            selectMoodAdapter.selectedMood = mSelectedMood;
            selectMoodAdapter.notifyDataSetChanged();
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.44;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_mood;
    }

    @Override
    protected String initTitle() {
        return "心情";
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    public interface OnListener {
        void onSelectMood(String mood);
    }
}
