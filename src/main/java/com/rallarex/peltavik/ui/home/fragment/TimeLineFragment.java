/*
 * Shows notes in a vertical timeline list with a sticky header showing the notebook name of the
 * item at the sticky position. Loading runs in a TimelineLoader on the shared thread pool.
 * initData clears dataLoaded and starts a load; onResume, and onHiddenChanged when the fragment is
 * shown, start another load while dataLoaded is still false. Tapping a row of view type 0 opens
 * that note's detail screen by its uuid.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.note.repo.NoteQueryRepository;
import app.diary.home.task.TimelineLoader;
import app.diary.core.ThreadPoolManager;
import app.sticky.StickyItemListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.TimeLineAdapter;
import com.rallarex.peltavik.widget.stickyitem.StickyHeadContainer;
import com.rallarex.peltavik.widget.stickyitem.StickyItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class TimeLineFragment extends BaseFragment {
    public TimeLineAdapter adapter;
    /**
     * Guards reloads: onResume and onHiddenChanged load again only while it is false. It starts
     * true and initData sets it false before the first load; nothing in this class sets it true.
     */
    public boolean dataLoaded = true;
    /**
     * Query helper created in initView from the fragment's context.
     */
    public NoteQueryRepository noteListHelper;
    @BindView(2131363118)
    public RecyclerView rvTimeline;
    @BindView(2131363363)
    public StickyHeadContainer shContainer;
    @BindView(2131362426)
    public TextView shContainerTxt;

    @Override
    public int getLayoutId() {
        return 2131558587;
    }

    @Override
    public void initData() {
        this.dataLoaded = false;
        loadNotes();
    }

    @Override
    public void initView(View view) {
        this.noteListHelper = new NoteQueryRepository(getContext());
        // The decoration drives the sticky header container shContainer; the listener set below
        // toggles that container's visibility.
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(this.shContainer, 1);
        stickyItemDecoration.setOnStickyChangeListener(new StickyItemListener() {
            @Override
            public void onPositionChanged(int i) {
                // The header is shown when a sticky position appears and hidden when the data
                // refreshes.
                if (TimeLineFragment.this.shContainer.getVisibility() != View.GONE) {
                    return;
                }
                TimeLineFragment.this.shContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataRefreshed() {
                if (TimeLineFragment.this.shContainer.getVisibility() != View.VISIBLE) {
                    return;
                }
                TimeLineFragment.this.shContainer.setVisibility(View.GONE);
            }
        });
        this.shContainer.setDataCallback(new StickyHeadContainer.HeaderUpdateListener() {
            @Override
            public void updateHeader(int i) {
                // The header is made visible before the data check, so it stays visible with its
                // old text when the list is empty.
                TimeLineFragment.this.shContainer.setVisibility(View.VISIBLE);
                List<NoteModel> list = TimeLineFragment.this.adapter.getData();
                if (list == null || list.size() <= 0) {
                    return;
                }
                // i is used directly as an index into the adapter data, so it must be below the
                // list size.
                String notebook_name = list.get(i).getNotebook_name();
                TimeLineFragment.this.shContainerTxt.setText(notebook_name);
            }
        });
        this.rvTimeline.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new TimeLineAdapter(getContext());
        this.rvTimeline.setAdapter(this.adapter);
        this.rvTimeline.addItemDecoration(stickyItemDecoration);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view2, int i) {
                // Only rows of view type 0 open a note; taps on rows of any other view type are
                // ignored.
                if (baseQuickAdapter.getItemViewType(i) != 0) {
                    return;
                }
                NoteModel noteModel = (NoteModel) baseQuickAdapter.getData().get(i);
                // The detail screen is opened by the note's uuid; the other arguments are fixed
                // values.
                JumpActivityTool.startDiaryDetailActivity(TimeLineFragment.this.getActivity(), 2, 1, "", "", noteModel.getNote_uuid());
            }
        });
        // Layout the adapter shows when its data is empty.
        this.adapter.setEmptyView(2131558569);
    }

    public void loadNotes() {
        // Runs the load off the main thread; each call queues a new TimelineLoader that holds this
        // fragment.
        ThreadPoolManager.getInstance().executor.execute(new TimelineLoader(this));
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        System.out.println("-----yyyyyyy");
        // Reloads only when the fragment becomes shown (z false) and dataLoaded is still false.
        if (z || this.dataLoaded) {
            return;
        }
        loadNotes();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("-----rrrrr");
        // Same guard as onHiddenChanged, so resuming does nothing once dataLoaded is true.
        if (this.dataLoaded) {
            return;
        }
        loadNotes();
    }
}
