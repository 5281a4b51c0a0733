/*
 * Shows a ranked list of users, each with a praise toggle, backed by a presenter that Dagger
 * injects. initData asks the presenter for the rank list and sets up the adapter with one header
 * row and a click handler on the praise control. showRank and onRankChanged are the RankView entry
 * points; they update that adapter with the list and with a changed praise state.
 */
package com.rallarex.peltavik.ui.find;

import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.view2.RankView;
import app.diary.presenter.NoteRankPresenter;
import app.diary.presenter.RankCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteRankModel;
import com.rallarex.peltavik.model.RankModel;
import com.rallarex.peltavik.ui.find.adapter.NoteRankAdapter;

public class NoteRankActivity extends RxBaseActivity<NoteRankPresenter> implements RankView{

    @BindView(R.id.noterank_recycler)
    public RecyclerView mRecycler;
    public NoteRankAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_rank;
    }

    @Override
    public void initData() {
        TextView titleView = this.tvTitle;
        if (titleView != null) {
            titleView.setText("笔耕不辍榜TOP100");
        }
        setTopLineVisible(false);
        // The rank list request comes from the presenter's api, and its handler is a RankCallback
        // built around the same presenter.
        presenter.subscribe(presenter.api.getRangeList(), new RankCallback(presenter));
        adapter=new NoteRankAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NoteRankModel rankModel = NoteRankActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.notea_praise_select:
                        // The praise flag toggles: a current value of 1 sends 2 to the presenter,
                        // and any other value sends 1.
                        if (rankModel.getIs_my_praise() == 1) {
                            presenter.updateNoteRank(position, rankModel.getU_id(), 2);
                        } else {
                            presenter.updateNoteRank(position, rankModel.getU_id(), 1);
                        }
                        break;
                }
            }
        });

        View headerView = getLayoutInflater().inflate(R.layout.recycle_note_rank_header, null);
        // put the header view into the adapter's header layout, creating it on first use
        adapter.addHeaderView(headerView);
    }

    @Override
    public void initPresenter() {
        // The activity component is built from this activity and the app-wide component, then
        // noteRankActivityInjector injects this activity's members.
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).noteRankActivityInjector.injectMembers(this);
    }

    @Override
    public void onRankChanged(int postion, int isPraise) {
        // The item is updated in place. The flag becomes isPraise and the count moves by one: up
        // for 1, down for any other value. A count of 5 becomes 6 on 1 and 4 on 2.
        adapter.getData().get(postion).setIs_my_praise(isPraise);
        int praiseCount = adapter.getData().get(postion).getPraise_count();
        if(isPraise==1){
            adapter.getData().get(postion).setPraise_count(++praiseCount);
        }else{
            adapter.getData().get(postion).setPraise_count(--praiseCount);
        }
        // Adapter positions include the header rows, so the data index is shifted by the header
        // count. Index 3 with one header refreshes adapter position 4.
        adapter.notifyItemChanged(postion + adapter.getHeaderLayoutCount());

    }

    @Override
    public void showRank(RankModel rankModel) {

        // Replaces the whole list with the entries of the model.
        adapter.setList(rankModel.getList());
    }
}
