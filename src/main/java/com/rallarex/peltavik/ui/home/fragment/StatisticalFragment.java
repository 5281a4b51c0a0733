/*
 * Builds a statistics screen with three parts: a ranked note list fed by NoteRankPresenter, two
 * ViewPager2 carousels (two media pages and four category pages) driven by radio groups, and a map
 * preview loaded with Glide. initData builds the adapters, sends the rank request and starts a
 * StatisticalDataLoader on the shared thread pool. onHiddenChanged runs that loader again each
 * time the fragment is shown. Results come back through the RankView callbacks showRank and
 * onRankChanged. Clicks on six bound views reach onClick, which opens the matching activity and
 * uses the stored page indices to choose a media or category destination.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.net.ServerHost;
import app.view2.RankView;
import app.diary.presenter.NoteRankPresenter;
import app.diary.presenter.RankCallback;
import app.diary.home.task.NonScrollingLinearLayoutManager;
import app.diary.home.task.StatisticalAudioItemClickListener;
import app.diary.home.task.StatisticalDataLoader;
import app.diary.home.task.StatisticalPageCallback;
import app.diary.home.task.StatisticalPageChangeListener;
import app.diary.home.task.StatisticalPicItemClickListener;
import app.diary.home.task.StatisticalPraiseListener;
import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.ui.widget.helpers.RoundedCornersTransform;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerFragmentComponent;
import app.ui.holder.FragmentHolder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.peltavik.model.RankModel;
import com.rallarex.peltavik.model.StatisticalModl;
import com.rallarex.peltavik.ui.find.AudioListActivity;
import com.rallarex.peltavik.ui.find.MapActivity;
import com.rallarex.peltavik.ui.find.NoteRankActivity;
import com.rallarex.peltavik.ui.find.PicActivity;
import com.rallarex.peltavik.ui.find.SearchActivity;
import com.rallarex.peltavik.ui.find.adapter.NoteRankAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.StatisticalPagerAdapter;
import com.rallarex.peltavik.ui.poster.SharePosterActivity;
import com.rallarex.peltavik.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * Implementing RankView lets the presenter hand ranking results and praise changes back to this
 * fragment through showRank and onRankChanged.
 */
public class StatisticalFragment extends RxBaseFragment<NoteRankPresenter> implements RankView {
    public NoteRankAdapter rankAdapter;
    public List<StatisticalModl> classifyModels;
    public StatisticalPagerAdapter classifyPagerAdapter;
    /**
     * Read by onClick and passed to openCategoryPage to choose which category list opens; it
     * starts at 0, the first classify page.
     */
    public int classifySelectedIndex = 0;
    public LinearLayoutManager layoutManager;
    public List<StatisticalModl> mediaModels;
    public StatisticalPagerAdapter mediaPagerAdapter;
    /**
     * Read by onClick and passed to openMediaPage: 0 opens PicActivity and any other value opens
     * AudioListActivity; it starts at 0.
     */
    public int mediaSelectedIndex = 0;
    @BindView(2131362221)
    public ImageView mImgArrowMap;
    @BindView(2131362232)
    public ImageView mImgMap;
    @BindView(2131363290)
    public RadioGroup mRGClassify;
    @BindView(2131363284)
    public RadioButton mRbAudio;
    @BindView(2131363285)
    public RadioButton mRbLabel;
    @BindView(2131363286)
    public RadioButton mRbMood;
    @BindView(2131363287)
    public RadioButton mRbPic;
    @BindView(2131363288)
    public RadioButton mRbTitle;
    @BindView(2131363289)
    public RadioButton mRbYear;
    @BindView(2131363298)
    public RecyclerView mRecyclerRank;
    @BindView(2131363291)
    public RadioGroup mRgMedia;
    @BindView(2131363299)
    public TextView mTxtClassifyNum;
    @BindView(2131362216)
    public TextView mTxtMapEmpty;
    @BindView(2131362263)
    public TextView mTxtMapNum;
    @BindView(2131363300)
    public TextView mTxtMediaNum;
    @BindView(2131362258)
    public TextView mTxtPageTitle;
    @BindView(2131362276)
    public DrawableCenterTextView mTxtSearch;
    @BindView(2131363292)
    public ViewPager2 mVPClassify;
    @BindView(2131363293)
    public ViewPager2 mVPMedia;
    /**
     * Glide transform with rounded bottom corners, built in initData and applied to the map
     * preview.
     */
    public RequestOptions roundedTransform;

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return 2131558586;
    }

    /**
     * Sets up the whole screen in one pass. The status bar height becomes the title's top margin
     * so the title sits below the status bar.
     */
    @Override
    public void initData() {
        ((ViewGroup.MarginLayoutParams) this.mTxtPageTitle.getLayoutParams()).topMargin = DensityTool.getStatusBarHeight(getContext());
        // The adapter is created and attached before the rank request is sent, because
        // showRank and onRankChanged both write into it.
        this.rankAdapter = new NoteRankAdapter();
        this.layoutManager = new NonScrollingLinearLayoutManager(this, getContext());
        this.mRecyclerRank.setLayoutManager(this.layoutManager);
        this.mRecyclerRank.setAdapter(this.rankAdapter);
        // Requests the ranking list through the presenter's api and hands the response to a
        // RankCallback built on the same presenter.
        this.presenter.subscribe(this.presenter.api.getRangeList(), new RankCallback(this.presenter));
        // Child-view clicks inside rank rows go to StatisticalPraiseListener, which holds this
        // fragment.
        this.rankAdapter.setOnItemChildClickListener(new StatisticalPraiseListener(this));
        this.mediaPagerAdapter = new StatisticalPagerAdapter(getContext());
        this.mVPMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        this.mVPMedia.setAdapter(this.mediaPagerAdapter);
        // Two fixed media pages: index 0 is 图库 (multi type 1, show type 1) and index 1 is 音频 (show
        // type 2). The media radio listener and openMediaPage both rely on this order.
        this.mediaModels = new ArrayList();
        StatisticalModl statisticalModl = new StatisticalModl();
        statisticalModl.setMultiType(1);
        statisticalModl.setShowType(1);
        statisticalModl.setShowTitle("图库");
        // No multi type is set on the second model, so it keeps whatever default StatisticalModl
        // gives it.
        StatisticalModl statisticalModl2 = new StatisticalModl();
        statisticalModl2.setShowTitle("音频");
        statisticalModl2.setShowType(2);
        this.mediaModels.add(statisticalModl);
        this.mediaModels.add(statisticalModl2);
        this.mediaPagerAdapter.setList(this.mediaModels);
        this.mediaPagerAdapter.setOnItemChildClickListener(new StatisticalPicItemClickListener(this));
        // The page-change callback holds this fragment so it can react when the user swipes the
        // media pager.
        this.mVPMedia.registerOnPageChangeCallback(new StatisticalPageChangeListener(this));
        this.classifyPagerAdapter = new StatisticalPagerAdapter(getContext());
        this.mVPClassify.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        this.mVPClassify.setAdapter(this.classifyPagerAdapter);
        this.classifyModels = new ArrayList();
        // the classify pages use show types 3 to 6
        for (int showType = 3; showType < 7; showType++) {
            // Pages are added in show-type order, so page index equals show type minus 3: 标题 at 0,
            // 心情 at 1, 标签 at 2 and 年份 at 3. The classify radio listener and openCategoryPage both
            // assume these positions.
            StatisticalModl statisticalModl3 = new StatisticalModl();
            statisticalModl3.setShowType(showType);
            if (showType == 3) {
                statisticalModl3.setShowTitle("标题");
            } else if (showType == 4) {
                statisticalModl3.setShowTitle("心情");
            } else if (showType == 5) {
                statisticalModl3.setShowTitle("标签");
            } else if (showType == 6) {
                statisticalModl3.setShowTitle("年份");
            }
            this.classifyModels.add(statisticalModl3);
        }
        this.classifyPagerAdapter.setList(this.classifyModels);
        this.classifyPagerAdapter.setOnItemChildClickListener(new StatisticalAudioItemClickListener(this));
        this.mVPClassify.registerOnPageChangeCallback(new StatisticalPageCallback(this));
        // Loads the statistics off the main thread; onHiddenChanged submits the same loader again.
        ThreadPoolManager.getInstance().executor.execute(new StatisticalDataLoader(this));
        // The value saved under saveLocalcenter is read, or an empty string when none is stored.
        // It is inserted twice into the format string resource, and ServerHost.url turns the
        // result into the map image address.
        String string = AppPrefs.kv.getString("saveLocalcenter", "");
        String mapUrl = ServerHost.url(getString(2131886119, string, string));
        this.roundedTransform = RequestOptions.bitmapTransform(new RoundedCornersTransform(getContext(), 8.0f, RoundedCornersTransform.CornerType.BOTTOM));
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(mapUrl).apply(this.roundedTransform).into(this.mImgMap);
        // The ID bound to mRbPic shows media page 0 and the ID bound to mRbAudio shows page 1; any
        // other checked ID is ignored.
        this.mRgMedia.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131363287) {
                    StatisticalFragment.this.mVPMedia.setCurrentItem(0);
                } else if (i != 2131363284) {
                } else {
                    StatisticalFragment.this.mVPMedia.setCurrentItem(1);
                }
            }
        });
        // Maps each category button to a pager page by the field bound to its ID: mRbTitle to 0,
        // mRbMood to 1, mRbLabel to 2 and mRbYear to 3. This matches the order classifyModels was
        // built in; any other ID does nothing.
        this.mRGClassify.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case 2131363285:
                        StatisticalFragment.this.mVPClassify.setCurrentItem(2);
                        return;
                    case 2131363286:
                        StatisticalFragment.this.mVPClassify.setCurrentItem(1);
                        return;
                    case 2131363288:
                        StatisticalFragment.this.mVPClassify.setCurrentItem(0);
                        return;
                    case 2131363289:
                        StatisticalFragment.this.mVPClassify.setCurrentItem(3);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void initLayout() {
        // Builds the Dagger fragment component from the app-wide component plus a FragmentHolder
        // for this fragment, then runs the statistical fragment's member injector on this
        // instance.
        DaggerFragmentComponent.FragmentComponentBuilder builder = DaggerFragmentComponent.builder();
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        builder.setFragmentModule(new FragmentHolder(this));
        ((DaggerFragmentComponent) builder.build()).statisticalFragmentInjector.injectMembers(this);
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Only the change to shown (z false) reloads statistics; hiding does nothing beyond the
        // superclass call.
        if (z) {
            return;
        }
        ThreadPoolManager.getInstance().executor.execute(new StatisticalDataLoader(this));
    }

    /**
     * Applies a praise toggle to row i locally. i2 becomes the row's is_my_praise value; 1 adds
     * one to praise_count and any other value subtracts one. For example, a count of 5 becomes 6
     * when i2 = 1 and 4 when i2 = 0. i must be a valid index into the adapter's current data.
     */
    @Override
    public void onRankChanged(int i, int i2) {
        this.rankAdapter.getData().get(i).setIs_my_praise(i2);
        int praise_count = this.rankAdapter.getData().get(i).getPraise_count();
        if (i2 == 1) {
            this.rankAdapter.getData().get(i).setPraise_count(praise_count + 1);
        } else {
            this.rankAdapter.getData().get(i).setPraise_count(praise_count - 1);
        }
        // Rebinds only the changed row instead of the whole list.
        this.rankAdapter.notifyItemChanged(i);
    }

    @Override
    public void showRank(RankModel model) {
        // Replaces every ranked row with the model's list in one call.
        this.rankAdapter.setList(model.getList());
    }

    /**
     * Handles the six clickable views that StatisticalFragment_ViewBinding wires to this method.
     * The search view opens SearchActivity with a shared-element transition from mTxtSearch named
     * search_edittitle.
     */
    @OnClick({2131362233, 2131362276, 2131363283, 2131362251, 2131363282, 2131363281})
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131362276) {
            startActivity(new Intent(getActivity(), SearchActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), this.mTxtSearch, "search_edittitle").toBundle());
        } else if (id == 2131363283) {
            startActivity(new Intent(getActivity(), NoteRankActivity.class));
        } else if (id != 2131362233) {
            if (id == 2131362251) {
                // Compares the displayed map count text with exactly "0". Any other text,
                // including an empty one, still opens MapActivity.
                if (TextUtils.equals(this.mTxtMapNum.getText().toString(), "0")) {
                    return;
                }
                startActivity(new Intent(getActivity(), MapActivity.class));
            } else if (id == 2131363282) {
                // The media and category entries open the page remembered in mediaSelectedIndex or
                // classifySelectedIndex.
                openMediaPage(this.mediaSelectedIndex);
            } else if (id != 2131363281) {
            } else {
                openCategoryPage(this.classifySelectedIndex);
            }
        } else {
            startActivity(new Intent(getActivity(), SharePosterActivity.class));
        }
    }

    /**
     * Index 0, the 图库 page, opens PicActivity; every other index opens AudioListActivity.
     */
    public final void openMediaPage(int i) {
        if (i == 0) {
            startActivity(new Intent(getActivity(), PicActivity.class));
        } else {
            startActivity(new Intent(getActivity(), AudioListActivity.class));
        }
    }

    /**
     * Turns a category page index into a find-list launch with that page's title and a type number
     * equal to the index plus 1. So 0 gives 标题 and 1, 1 gives 心情 and 2, 2 gives 标签 and 3, and 3
     * gives 年份 and 4. Any other index returns without starting anything.
     */
    public final void openCategoryPage(int i) {
        FragmentActivity activity;
        String str;
        // The default type 1 is used only by the index-0 branch; every other branch overwrites it
        // or returns.
        int i2 = 1;
        if (i != 0) {
            if (i == 1) {
                JumpActivityTool.startFindListActivity(getActivity(), "心情", 2);
                return;
            } else if (i == 2) {
                activity = getActivity();
                str = "标签";
                i2 = 3;
            } else if (i != 3) {
                return;
            } else {
                activity = getActivity();
                str = "年份";
                i2 = 4;
            }
        } else {
            activity = getActivity();
            str = "标题";
        }
        JumpActivityTool.startFindListActivity(activity, str, i2);
    }
}
