/*
 * Bottom panel showing a fixed grid of mood icons. initContent lays MOOD_NAMES out in six columns,
 * marks selectedMood in the adapter and routes taps to MoodItemClickListener. That listener
 * applies the mood to the filter screen through listener and closes the panel. adjustWindow
 * anchors the panel at the bottom with full display width.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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

/**
 * 心情面板
 */
public class MoodSelectDialog extends BaseBottomDialog {
    /**
     * Thirty names in display order, which fill five rows of six columns. The adapter receives
     * these strings, and the click listener passes the tapped one on as the mood.
     */
    public static final String[] MOOD_NAMES = {
            "mood_happy", "mood_love", "mood_cool", "mood_kiss", "mood_showteeth",
            "mood_badsmile", "mood_laughcry", "mood_cry", "mood_fuss", "mood_dizzy",
            "mood_embarrassment", "mood_blankly", "mood_shutup", "mood_sad", "mood_quarrel",
            "mood_strive", "mood_angry", "mood_question", "mood_speechless", "mood_god",
            "mood_catchcold", "mood_sleepy", "mood_spit", "mood_sick", "mood_sleep",
            "mood_sweat", "mood_good", "mood_favorate", "mood_flag", "mood_collect"
    };
    /**
     * The gap above every grid cell, read once in pixels from diary_margin_horizontal.
     */
    public final int itemSpacing;
    public String selectedMood;
    public SelectMoodAdapter adapter;
    public OnMoodSelectedListener listener;

    @Override
    public void initContent() {
        showLeftIcon();
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, itemSpacing, 0, 0);
            }
        });
        List<String> icons = Arrays.asList(MOOD_NAMES);
        adapter = new SelectMoodAdapter(activity, icons);
        // selectedMood must be set before the content is built, because the adapter reads it only
        // here.
        adapter.selectedMood = selectedMood;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoodItemClickListener(this));
    }

    public MoodSelectDialog(@NonNull Activity activity) {
        super(activity);
        Resources resources = activity.getResources();
        itemSpacing = resources.getDimensionPixelSize(R.dimen.diary_margin_horizontal);
    }

    @Override
    public double getHeightRatio() {
        return 0.44d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mood_select;
    }

    @Override
    public String getTitleText() {
        return "心情";
    }

    @Override
    public void adjustWindow(View contentView) {
        Window window = getWindow();
        if (window != null) {
            // 动画效果，自定义进出动画
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_animation);
            window.setDimAmount(0.6f);
            // 全屏宽度
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // screenSize is inherited from the base class and receives the display size; its x
            // value becomes the window width.
            d.getSize(screenSize);
            p.width = screenSize.x;
            window.setAttributes(p);
        }
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    public void setOnListener(OnMoodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods. The click listener casts the stored listener to EditorStateListener to
     * reach the filter screen.
     */
    public interface OnMoodSelectedListener {
    }
}
