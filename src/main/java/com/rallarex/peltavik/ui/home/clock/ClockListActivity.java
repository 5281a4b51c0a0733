/*
 * Shows a three-column grid of wisdom entries for the current date, loaded page by page through
 * the injected SchedulePresenter. initData builds the adapter, load-more footer and spacing, then
 * requests page 1; the presenter must already be injected by initPresenter at that point.
 * onLoadMore advances the shared page counter and requests the same date again. The presenter
 * answers through showWisdomList, which appends each page and settles the footer state.
 */
package com.rallarex.peltavik.ui.home.clock;

import app.view2.WisdomListView;
import app.diary.presenter.SchedulePresenter;
import app.ui.home.clock.ClockShareItemListener;
import com.rallarex.peltavik.tool.DateTool;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.ui.home.clock.adapter.ClockListAdapter;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public class ClockListActivity extends RxBaseActivity<SchedulePresenter> implements WisdomListView, OnLoadMoreListener {
    @BindView(R.id.rv_clock_list)
    public RecyclerView mRecycler;

    /**
     * Holds every page received so far, because showWisdomList only ever appends to it.
     */
    public ClockListAdapter adapter;
    public int spacing;
    /**
     * Starts at 1 and is only ever incremented, once per load-more request, so it always names the
     * last page asked for.
     */
    public int page = 1;
    /**
     * Set once in initData; every later page request reuses this same date.
     */
    public String date;

    @Override
    public void initData() {
        // tvTitle comes from the base class and may be absent in this layout, so it is only set
        // when present.
        if (null != tvTitle) tvTitle.setText("每日一句");

        adapter = new ClockListAdapter();


        // The span count of 3 must match the position % 3 in the item decoration below, or offsets
        // would no longer line up with columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new ClockShareItemListener(this));

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // With end-click enabled, tapping the footer after the list has ended can trigger another
        // load.
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);


        //边缘留白
        spacing = getResources().getDimensionPixelSize(R.dimen.x17);

        // Each item adds spacing on its right, including the last column. A negative end margin of
        // the same size pulls the list past its parent's edge, so the last column's gap falls
        // outside. With spacing of 17 px, the end margin becomes -17 px. The cast needs the parent
        // to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecycler.getLayoutParams();
        params.setMarginEnd(-spacing);

        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);


                // getChildLayoutPosition returns -1 for a view without a position, and -1 % 3 is
                // -1, which falls to default and leaves no offset. Otherwise, for example position
                // 4 gives column 1. All three columns get the same right and bottom gap and no
                // left or top gap.
                int position = parent.getChildLayoutPosition(view);
                switch (position % 3) {
                    case 0:
                        outRect.set(0, 0, spacing, spacing);
                        break;
                    case 1:
                        outRect.set(0, 0, spacing, spacing);
                        break;
                    case 2:
                        outRect.set(0, 0, spacing, spacing);
                        break;
                    default:
                        break;
                }
            }
        });


        // Throws NullPointerException here if DateTool has no instance. The returned object is not
        // used.
        Objects.requireNonNull(DateTool.getInstance());
        // The pattern gives a four-digit year, then two-digit month and day joined by hyphens, in
        // the device's current time zone.
        date = DateTime.now().toString("yyyy-MM-dd");
        presenter.loadSchedule(date, page);                     // 更新文案列表

    }


    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        DaggerActivityComponent build = (DaggerActivityComponent) builder.build();
        build.clockListActivityInjector.injectMembers(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_list;
    }

    /**
     * The footer asks for the next page of the same date; showWisdomList appends it.
     */
    @Override
    public void onLoadMore() {
        page++;
        presenter.loadSchedule(date, page);
    }

    /**
     * The total argument is not used here; the end of the data is detected only by an empty page.
     */
    @Override
    public void showWisdomList(List<WisdomModel> list, int total) {
        adapter.addData(list);

        BaseLoadMoreModule qs = adapter.getLoadMoreModule();
        qs.loadMoreComplete();

        // An empty page marks the end of the data. The state goes to End, with the footer kept,
        // after the Complete step above.
        if (list.size() == 0) {
            BaseLoadMoreModule qs_end = adapter.getLoadMoreModule();
            qs_end.loadMoreEnd(false);
        }
    }
}
