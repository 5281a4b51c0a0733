/*
 * Shows one date's wisdom entries as swipeable pages, opening on the entry whose id came in the
 * launching intent, and fills a share dialog from the page on screen. The presenter answers each
 * loadSchedule call through showWisdomList. The first answer creates the adapter, an answer with
 * total above 1 appends, and any other answer replaces the items. The page-change callback asks
 * for the next page on reaching the last item. Choosing the clock list starts ClockListActivity
 * with request code 1, and onActivityResult restores page, selection and items from its result
 * extras.
 */
package com.rallarex.peltavik.ui.home.clock;

import app.view2.WisdomListView;
import app.diary.presenter.SchedulePresenter;
import app.ui.home.clock.ClockShareDismissListener;
import app.ui.dialog.ShareDialog;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.ui.home.clock.adapter.ClockShareAdapter;

import java.util.List;
import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * 打卡分享
 */
public class ClockShareActivity extends RxBaseActivity<SchedulePresenter> implements WisdomListView {

    public int page = 1;
    public String date;
    public ClockShareAdapter adapter;
    /**
     * Defaults to -1 when the intent has no share_pic_id; findPicIndex then lands on 0 unless an
     * entry has id -1.
     */
    public int picId;          // 跳转进来的指定文案id
    public int selectedIndex;  // 跳转进来的指定文案的下标
    /**
     * Created lazily on the first result that carries JSON.
     */
    public Gson gson;
    /**
     * Created on the first share tap and reused afterwards, so its dismiss listener is attached
     * only once.
     */
    public ShareDialog shareDialog;

    @BindView(R.id.vBack)
    public View vBack;                 // 返回
    @BindView(R.id.ivBlur)
    public ImageView ivBlur;           // 分享时展示一个图片蒙层
    @BindView(R.id.share_vp)
    public ViewPager2 pager2;          // 分享图片


    @Override
    public void initData() {
        setStatusBar(true, android.R.color.transparent);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vBack.getLayoutParams();
        // Pushes the back button below the transparent status bar set on the line above.
        params.topMargin = DensityTool.getStatusBarHeight(this);

        // share_pic_id 跳转指定的id 对应指定的文案
        // share_date 对应某天的数据
        Intent intent = getIntent();
        picId = intent.getIntExtra("share_pic_id", -1);
        // Null when the intent has no share_date; it is passed to the presenter as it is.
        date = intent.getStringExtra("share_date");

        presenter.loadSchedule(date, page);

        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; turning off
        // overscroll there removes the edge glow.
        View childAt = pager2.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        pager2.setPageTransformer(new MarginPageTransformer(getResources().getDimensionPixelSize(R.dimen.x32)));
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {     // 页码切换
                super.onPageSelected(position);

                // 到底部加载更多文案
                if (null != adapter && position == adapter.items.size() - 1 && adapter.items.size() >= 15) {
                    page++;
                    presenter.loadSchedule(date, page);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder().setActivityModule(new ActivityHolder(this)).setAppComponent(GlobalAppComponentHolder.getAppComponent()).build()).clockShareActivityInjector.injectMembers(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_share;
    }


    @OnClick({R.id.vBack, R.id.tvClockList, R.id.tvShare})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.vBack:
                finish();
                break;
            case R.id.tvClockList:
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, ClockListActivity.class), 1);
                break;
            case R.id.tvShare:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                    shareDialog.setOnDismissListener(new ClockShareDismissListener(this));
                }

                // With no items, the dialog is still shown below but keeps its earlier fields and
                // the blur stays hidden.
                if (adapter != null && !adapter.items.isEmpty()) {
                    WisdomModel model = adapter.items.get(pager2.getCurrentItem());

                    // Each text and image reaches the dialog's views only when those views already
                    // exist and the value is non-empty. The side views get the same content.
                    shareDialog.imageUrl = model.getPic_url();
                    if (shareDialog.imageView != null && !TextUtils.isEmpty(shareDialog.imageUrl)) {
                        Glide.with(shareDialog.imageView.getContext()).load(shareDialog.imageUrl).into(shareDialog.imageView);
                        Glide.with(shareDialog.imageView.getContext()).load(shareDialog.imageUrl).into(shareDialog.sideImageView);
                    }

                    // The author is stored in titleText but shown in the subtitle views. The
                    // content below goes the other way, from subtitleText into the title views.
                    shareDialog.titleText = model.getAuthor();
                    if (!TextUtils.isEmpty(shareDialog.titleText) && shareDialog.subtitleView != null) {
                        shareDialog.subtitleView.setText(shareDialog.titleText);
                        shareDialog.sideSubtitleView.setText(shareDialog.titleText);
                    }

                    shareDialog.subtitleText = model.getContent();
                    if (!TextUtils.isEmpty(shareDialog.subtitleText) && shareDialog.titleView != null) {
                        shareDialog.titleView.setText(shareDialog.subtitleText);
                        shareDialog.sideTitleView.setText(shareDialog.subtitleText);
                    }

                    ivBlur.setVisibility(View.VISIBLE);
                }

                shareDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Linear search by id. Returns 0 when no entry matches, including for an empty list.
     */
    public final int findPicIndex(List<WisdomModel> wisdomModels) {
        for (int i = 0; i < wisdomModels.size(); i++) {
            if (wisdomModels.get(i).getId() == picId) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public void showWisdomList(List<WisdomModel> wisdomModels, int total) {
        if (adapter == null) {
            adapter = new ClockShareAdapter(this, wisdomModels);
            pager2.setAdapter(adapter);
        } else if (total > 1) {  // 加载更多
            adapter.items.addAll(wisdomModels);
            adapter.notifyItemRangeInserted(adapter.items.size() - wisdomModels.size(), wisdomModels.size());
            return;
        } else {
            // When total is 1 or less, the list is replaced and the pager jumps to the requested
            // entry again.
            adapter.setItems(wisdomModels);
        }

        int index = findPicIndex(wisdomModels);
        selectedIndex = index;
        pager2.setCurrentItem(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Each extra falls back to the current value when it is missing.
            page = data.getIntExtra("result_share_data_page", page);
            selectedIndex = data.getIntExtra("result_share_pic_selected", selectedIndex);
            String json = data.getStringExtra("result_share_data_json");

            if (!TextUtils.isEmpty(json)) {
                if (gson == null) {
                    gson = new Gson();
                }
                // The anonymous TypeToken subclass keeps the generic List<WisdomModel> type, so
                // Gson builds WisdomModel elements.
                List<WisdomModel> wisdomModels = gson.fromJson(json, new TypeToken<List<WisdomModel>>() {
                }.getType());
                // If no list has arrived yet, the parsed list is dropped, although page and
                // selectedIndex were already updated.
                if (adapter != null) {
                    adapter.setItems(wisdomModels);
                    pager2.setCurrentItem(selectedIndex);
                }
            }
        }
    }
}
