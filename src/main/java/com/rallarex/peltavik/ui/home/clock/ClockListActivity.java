package com.rallarex.peltavik.ui.home.clock;

import app.view2.WisdomListView;
import app.diary.presenter.SchedulePresenter;
import app.base.diary.ui.home.clock.ClockListItemClickListener;
import app.base.diary.util.DateUtil;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import a.b.a.a.a.o.h_2;
import a.b.a.a.a.p.b_2;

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

import m.a.a.c_2;

/**
 * Daily-sentence list shown as a three-column grid. The activity registers itself as the adapter's
 * load-more listener.
 */
public class ClockListActivity extends RxBaseActivity<SchedulePresenter> implements WisdomListView, h_2 {
    @BindView(R.id.rv_clock_list)
    public RecyclerView mRecycler;

    public ClockListAdapter adapter;
    public int spacing;
    public int page = 1;
    public String date;

    @Override
    public void initData() {
        if (null != tvTitle) tvTitle.setText("每日一句");

        adapter = new ClockListAdapter();


        // The span count of 3 must match the position % 3 in the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new ClockListItemClickListener(this));

        adapter.q().g(true);
        adapter.q().f = true;
        adapter.q().setOnLoadMoreListener(this);


        //边缘留白
        spacing = getResources().getDimensionPixelSize(R.dimen.x17);

        // Every cell gets spacing on its right, so the list is widened by the same amount at the
        // end. The third column's trailing gap then lies past the parent's edge.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecycler.getLayoutParams();
        params.setMarginEnd(-spacing);

        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);


                int position = parent.getChildLayoutPosition(view);
                // All three columns get the same right and bottom offset. position % 3 is the
                // column only because every item spans one cell.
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


        // Throws NullPointerException here if DateUtil has no instance. The returned object is not
        // used.
        Objects.requireNonNull(DateUtil.getInstance());
        // Today's date as yyyy-MM-dd. Together with page 1, this asks for the first page.
        date = c_2.now().toString("yyyy-MM-dd");
        presenter.loadSchedule(date, page);                     // 更新文案列表

    }


    /**
     * Injects this activity's members, including presenter, which initData uses.
     */
    @Override
    public void initPresenter() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        DaggerActivityComponent build = (DaggerActivityComponent) builder.build();
        build.clockListActivityMembersInjector.injectMembers(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_list;
    }

    @Override
    public void showWisdomList(List<WisdomModel> list, int total) {
        adapter.h(list);

        // Each response settles the load-more footer as Complete and notifies its row so it
        // redraws.
        a.b.a.a.a.a.a_2 qs = adapter.q();
        if (qs.d()) {
            qs.c = b_2.Complete;
            qs.j_3.notifyItemChanged(qs.c());
            qs.b();
        }

        // An empty page marks the end of the data. The state goes to End and d is cleared, after
        // the Complete step above.
        if (list.size() == 0) {
            a.b.a.a.a.a.a_2 qs_end = adapter.q();
            if (qs_end.d()) {
                qs_end.d = false;
                qs_end.c = b_2.End;
                qs_end.j_3.notifyItemChanged(qs_end.c());
            }
        }
    }
}
