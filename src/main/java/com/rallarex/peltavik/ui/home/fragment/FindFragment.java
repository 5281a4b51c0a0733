/*
 * Sets up a screen with a search entry, a map preview with rounded bottom corners, and title,
 * mood, label and year sections, each shown in its own RecyclerView. initView builds the Glide
 * options, loads the map image from a URL built from a saved preference, and reads the spacing
 * that spaceDecoration applies. initData wires the four lists, then hands this fragment to a
 * FindStatsTask on the shared thread pool, and onHiddenChanged starts the task again whenever the
 * fragment is shown. Each section opens its detail screen only when its count text is not exactly
 * "0". FindFragment_ViewBinding fills the view fields, and initData dereferences them, so binding
 * has to happen first.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.net.ServerHost;
import app.diary.core.AppPrefs;
import app.diary.core.ImageFileHelper;
import app.diary.core.ThreadPoolManager;
import app.diary.home.task.FindStatsTask;
import app.ui.widget.helpers.RoundedCornersTransform;
import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.peltavik.ui.find.MapActivity;
import com.rallarex.peltavik.ui.find.PicActivity;
import com.rallarex.peltavik.ui.find.SearchActivity;
import com.rallarex.peltavik.ui.home.fragment.adapter.FindLabelAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.FindTitleAdapter;
import com.rallarex.peltavik.widget.DrawableCenterTextView;
import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * Holds the bound views, the four list adapters, and the spacing and Glide options that initView,
 * initData and spaceDecoration share.
 */
public class FindFragment extends BaseFragment {


    /**
     * Also the shared-element source for the transition into SearchActivity, paired by the name
     * "search_edittitle".
     */
    @BindView(R.id.txt_search)
    public DrawableCenterTextView mTxtSearch;
    @BindView(R.id.img_left_top)
    public ImageView mImgLeftTop;
    @BindView(R.id.img_left_bottom)
    public ImageView mImgLeftBottom;
    @BindView(R.id.img_right_top_left)
    public ImageView mImgRightTopLeft;
    @BindView(R.id.img_right_top_right)
    public ImageView mImgRightTopRight;
    @BindView(R.id.img_right_bottom_left)
    public ImageView mImgRightBottomLeft;
    @BindView(R.id.img_right_bottom_right)
    public ImageView mImgRightBottomRight;

    @BindView(R.id.txt_diary_num)
    public TextView mTxtDiaryNum;
    @BindView(R.id.txt_grid_num)
    public TextView mTxtGridNum;
    @BindView(R.id.txt_character_num)
    public TextView mTxtCharacterNum;

    @BindView(R.id.txt_startdate_date)
    public TextView mTxtStartdateDate;
    @BindView(R.id.txt_long_num)
    public TextView mTxtLongNum;
    @BindView(R.id.txt_longest_num)
    public TextView mTxtLongestNum;

    /**
     * Its text gates opening MapActivity, because onClick compares it with "0"; the pic, title,
     * mood, label and year count fields gate their sections the same way.
     */
    @BindView(R.id.txt_map_num)
    public TextView mTxtMapNum;
    @BindView(R.id.img_map)
    public ImageView mImgMap;
    @BindView(R.id.txt_map_empty)
    public TextView mTxtMapEmpty;
    @BindView(R.id.img_arrow_map)
    public ImageView mImgArrowMap;
    @BindView(R.id.txt_pic_num)
    public TextView mTxtPicNum;
    @BindView(R.id.txt_pic_empty)
    public TextView mTxtPicEmpty;
    @BindView(R.id.img_arrow_pic)
    public ImageView mImgArrowPic;
    @BindView(R.id.txt_title_num)
    public TextView mTxtTitleNum;
    @BindView(R.id.recycler_title)
    public RecyclerView mRecyclerTitle;
    @BindView(R.id.img_arrow_title)
    public ImageView mImgArrowTitle;
    @BindView(R.id.txt_mood_num)
    public TextView mTxtMoodNum;
    @BindView(R.id.recycler_mood)
    public RecyclerView mRecyclerMood;
    @BindView(R.id.txt_mood_empty)
    public TextView mTxtMoodEmpty;
    @BindView(R.id.img_arrow_mood)
    public ImageView mImgArrowMood;

    @BindView(R.id.txt_label_num)
    public TextView mTxtLabelNum;

    @BindView(R.id.recycler_label)
    public RecyclerView mRecyclerLabel;
    @BindView(R.id.txt_label_empty)
    public TextView mTxtLabelEmpty;
    @BindView(R.id.img_arrow_label)
    public ImageView mImgArrowLabel;
    @BindView(R.id.txt_year_num)
    public TextView mTxtYearNum;

    @BindView(R.id.recycler_year)
    public RecyclerView mRecyclerYear;
    @BindView(R.id.txt_year_empty)
    public TextView mTxtYearEmpty;
    @BindView(R.id.img_arrow_year)
    public ImageView mImgArrowYear;

    /**
     * Created in initData, so these are null until it runs.
     */
    public FindTitleAdapter titleAdapter;
    public FindLabelAdapter moodAdapter;
    public FindLabelAdapter labelAdapter;
    public FindLabelAdapter yearAdapter;

    /**
     * Pixel sizes assigned in initView; both stay zero until then, and spaceDecoration reads
     * whatever value they hold at layout time.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    public RequestOptions mapTransformation;

    /**
     * Gives every item the same inset on each side, so two neighbours sit 2 × horizontalSpacing
     * apart: if f_space4 resolved to 6 px, chips would be 12 px apart, with 6 px at the outer
     * edges. The mood, label and year lists share this one instance.
     */
    public RecyclerView.ItemDecoration spaceDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The fields are read on each call, not captured when the decoration is created, so
            // values assigned later in initView still apply.
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        }
    };

    /**
     * Prepares the rounded-corner Glide options and the map preview, then reads the spacing
     * dimensions for spaceDecoration.
     */
    @Override
    public void initView(View mRoot) {
        // Apply rounded corners
        RoundedCornersTransform bottomTransformation = new RoundedCornersTransform(
                getContext(),
                12.0F,
                RoundedCornersTransform.CornerType.BOTTOM
        );
        RoundedCornersTransform bottomLeftTransformation = new RoundedCornersTransform(
                getContext(),
                12.0F,
                RoundedCornersTransform.CornerType.BOTTOM_LEFT
        );
        RoundedCornersTransform bottomRightTransformation = new RoundedCornersTransform(
                getContext(),
                12.0F,
                RoundedCornersTransform.CornerType.BOTTOM_RIGHT
        );

        mapTransformation = RequestOptions.bitmapTransform(bottomTransformation);
        RequestOptions bottomLeftTransformation1 = RequestOptions.bitmapTransform(bottomLeftTransformation);
        RequestOptions bottomRightTransformation1 = RequestOptions.bitmapTransform(bottomRightTransformation);

        // Falls back to an empty string when the preference was never saved, and that value is
        // formatted into the URL as it is.
        String saveLocalCenter = AppPrefs.kv.getString("saveLocalcenter", "");
        // The same value fills both placeholders of the map_url format string, and the formatted
        // text goes through ServerHost.url before loading.
        String mapUrl = ServerHost.url(getString(R.string.map_url, saveLocalCenter, saveLocalCenter));

        // Glide.with(this) ties the request to this fragment's lifecycle, so the request is paused
        // or cleared along with the fragment.
        Glide.with(this)
                .load(mapUrl)
                .apply(mapTransformation)
                .into(mImgMap);

        // getDimension returns a float in pixels, and the cast truncates it, so 7.9 px becomes 7.
        horizontalSpacing = (int) getResources().getDimension(R.dimen.f_space4);
        verticalSpacing = (int) getResources().getDimension(R.dimen.f_space5);
    }

    /**
     * Starts a fresh stats task each time the fragment goes from hidden to shown through
     * show/hide. Hiding the fragment starts nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) ThreadPoolManager.getInstance().executor.execute(new FindStatsTask(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_fragment;
    }

    /**
     * Resolves AbsUrl to a local file path through ImageFileHelper and loads that path into target
     * with Glide. The load is bound to the fragment's context, not its lifecycle.
     */
    public final void loadImage(String AbsUrl, RequestOptions options, ImageView target) {
        String imagePath = ImageFileHelper.getInstance(getContext()).getImagePath(AbsUrl);

        Glide.with(getContext())
                .load(imagePath)
                .into(target);
    }

    /**
     * Dereferences the bound RecyclerView fields, so it has to run after binding. Each list gets
     * its own adapter, layout manager and spacing, and the stats task starts only after all four
     * are wired.
     */
    @Override
    public void initData() {
        titleAdapter = new FindTitleAdapter();
        mRecyclerTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerTitle.setAdapter(titleAdapter);
        // Title rows stack vertically with a 4 dp gap, converted to pixels for the current screen
        // density.
        mRecyclerTitle.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(DensityTool.dip2px(getContext(), 4f)));
        // Shown by the adapter while it holds no items.
        titleAdapter.setEmptyView(R.layout.item_find_title_empty);
        // With nested scrolling off, this list does not take scroll gestures for itself; the same
        // setting is repeated for the other three lists.
        mRecyclerTitle.setNestedScrollingEnabled(false);
        mRecyclerTitle.setFocusableInTouchMode(false);
        mRecyclerTitle.requestFocus();

        moodAdapter = new FindLabelAdapter();
        // labelStyle selects how FindLabelAdapter draws its items: mood uses 2, year uses 1, and
        // the label list keeps the adapter's default.
        moodAdapter.labelStyle = 2;
        // FlexboxLayoutManager wraps items onto a new line when a row fills, rather than scrolling
        // sideways.
        mRecyclerMood.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mRecyclerMood.setAdapter(moodAdapter);
        // The label and year lists below add this same shared decoration instance.
        mRecyclerMood.addItemDecoration(spaceDecoration);
        mRecyclerMood.setNestedScrollingEnabled(false);
        mRecyclerMood.setFocusableInTouchMode(false);
        mRecyclerMood.requestFocus();

        labelAdapter = new FindLabelAdapter();
        mRecyclerLabel.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mRecyclerLabel.setAdapter(labelAdapter);
        mRecyclerLabel.addItemDecoration(spaceDecoration);
        mRecyclerLabel.setNestedScrollingEnabled(false);
        mRecyclerLabel.setFocusableInTouchMode(false);
        mRecyclerLabel.requestFocus();

        yearAdapter = new FindLabelAdapter();
        yearAdapter.labelStyle = 1;
        mRecyclerYear.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mRecyclerYear.setAdapter(yearAdapter);
        mRecyclerYear.addItemDecoration(spaceDecoration);
        mRecyclerYear.setNestedScrollingEnabled(false);
        mRecyclerYear.setFocusableInTouchMode(false);
        mRecyclerYear.requestFocus();

        // Runs the first stats load on the pool's executor, off the main thread, and gives the
        // task this fragment.
        ThreadPoolManager.getInstance().executor.execute(new FindStatsTask(this));
    }

    /**
     * One handler for all seven bound click targets; FindFragment_ViewBinding routes each of them
     * here through a debounced listener.
     */
    @OnClick({R.id.txt_search, R.id.layout_find_map, R.id.layout_find_pic, R.id.layout_find_title, R.id.layout_find_mood, R.id.layout_find_label, R.id.layout_find_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                // The shared-element name has to match the one on SearchActivity's target view for
                // the transition to animate between the two.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mTxtSearch, "search_edittitle");
                startActivity(new Intent(getActivity(), SearchActivity.class), options.toBundle());
                break;

            case R.id.layout_find_map:
                // Returns without navigating when the count text is exactly "0". Empty text or any
                // other text, such as "00", still opens the screen.
                if (TextUtils.equals(mTxtMapNum.getText().toString(), "0")) return;

                startActivity(new Intent(getActivity(), MapActivity.class));
                break;

            case R.id.layout_find_pic:
                if (TextUtils.equals(mTxtPicNum.getText().toString(), "0")) return;

                startActivity(new Intent(getActivity(), PicActivity.class));
                break;

            case R.id.layout_find_title:
                if (TextUtils.equals(mTxtTitleNum.getText().toString(), "0")) return;

                // Opens the shared list screen with a fixed display string and type code 1; the
                // mood, label and year cases pass codes 2, 3 and 4 the same way.
                JumpActivityTool.startFindListActivity(getActivity(), "\u6807\u9898", 1);
                break;

            case R.id.layout_find_mood:
                if (TextUtils.equals(mTxtMoodNum.getText().toString(), "0")) return;

                JumpActivityTool.startFindListActivity(getActivity(), "\u5fc3\u60c5", 2);
                break;

            case R.id.layout_find_label:
                if (TextUtils.equals(mTxtLabelNum.getText().toString(), "0")) return;

                JumpActivityTool.startFindListActivity(getActivity(), "\u6807\u7b7e", 3);
                break;

            case R.id.layout_find_year:
                if (TextUtils.equals(mTxtYearNum.getText().toString(), "0")) return;

                JumpActivityTool.startFindListActivity(getActivity(), "\u5e74\u4efd", 4);
                break;
        }
    }

    /**
     * Adds nothing beyond the base class; the stats refreshes come from initData and
     * onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
