/*
 * Notebook management list. initData builds a list with touch gesture support and an 80dp blank
 * footer. It sends row clicks to PelvaRoItemClickListener and add-button clicks to
 * PelvaRoClickListener, then loads the data with NotebookLoader through ThreadPoolManager's
 * serialExecutor. The same loader runs again when a result with request code 456 returns.
 * onDestroy posts true on the "live_event_bus_refresh_select_diary_data" LiveEventBus channel.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import app.ui.flow.setting.PelvaRoClickListener;
import app.ui.flow.setting.PelvaRoItemClickListener;
import app.ui.flow.setting.NotebookLoader;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.drag.ITHCallBack;
import com.rallarex.peltavik.ui.setting.adapter.PelvaRoAdapter;
import com.rallarex.peltavik.tool.DensityTool;

public class PelvaRoActivity extends BaseActivity {

    @BindView(R.id.ivAddNote)
    public ImageView ivAddNote;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public PelvaRoAdapter diaryAdapter;
    public NoteQueryRepository diaryRepository;

    @Override
    public void initData() {
        setTitleText(this.getString(R.string.manage_diary));
        ivAddNote.setOnClickListener(new PelvaRoClickListener(this));

        diaryRepository = new NoteQueryRepository(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        diaryAdapter = new PelvaRoAdapter();
        recyclerView.setAdapter(diaryAdapter);

        // Attaches ITHCallBack, built on the adapter, to handle touch gestures on the rows.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ITHCallBack(diaryAdapter));
        touchHelper.attachToRecyclerView(recyclerView);

        // Blank footer 80dp tall, converted to pixels by dip2px, adds space after the last row.
        View footerView = new View(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityTool.dip2px(this, 80.0F)));
        diaryAdapter.addFooterView(footerView);
        diaryAdapter.setOnItemClickListener(new PelvaRoItemClickListener(this));

        // The loader receives this activity for the initial load.
        ThreadPoolManager.getInstance().serialExecutor.execute(new NotebookLoader(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 456 triggers a reload. The result code and data are not checked.
        if (requestCode == 456) {
            ThreadPoolManager.getInstance().serialExecutor.execute(new NotebookLoader(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_diary;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveEventBus.get("live_event_bus_refresh_select_diary_data").post(true);
    }
}
