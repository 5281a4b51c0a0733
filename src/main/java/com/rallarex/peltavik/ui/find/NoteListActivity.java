/*
 * Shows a timeline of notes picked by the extras of the launching intent. initData copies the
 * extras into public fields, sets up the list, the sticky header and the export button, then calls
 * loadData. loadData either queues a loader on the shared CPU executor (show types 1 to 3) or
 * builds a list grouped by year from AppPrefs.getMapNotes() on the calling thread (show type 4).
 * The loader, binder, listener and click helpers are all built with this activity, so its public
 * fields are the state they share. onRestart runs loadData again only when needsReload is set.
 */
package com.rallarex.peltavik.ui.find;

import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import app.ui.find.callbacks.FilteredNoteListLoader;
import app.ui.find.callbacks.NoteItemClickListener;
import app.ui.find.callbacks.NoteListLoader;
import app.ui.find.callbacks.StickyHeaderBinder;
import app.ui.find.callbacks.StickyHeaderVisibilityListener;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.TimeLineAdapter;
import com.rallarex.peltavik.widget.stickyitem.StickyHeadContainer;
import com.rallarex.peltavik.widget.stickyitem.StickyItemDecoration;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class NoteListActivity extends BaseActivity {

    @BindView(R.id.mTopGroup)
    public ConstraintLayout mTopGroup;
    @BindView(R.id.notelist_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.shContainer)
    public StickyHeadContainer shContainer;
    @BindView(R.id.shContainerTxt)
    public TextView shContainerTxt;
    @BindView(R.id.mTxtExport)
    public TextView mTxtExport;
    @BindView(R.id.mImgMood)
    public ImageView mImgMood;

    public String pageTitle;
    /**
     * initData overwrites this from the intent with a default of 0. With 0, or with any value
     * outside 1 to 4, no branch of loadData runs.
     */
    public int showType = 1;
    public int timeType;
    public String day;
    public String startWeek;
    public String endWeek;
    public String startDay;
    public String endDay;
    public int selectType;
    public String selectValue;
    public String gridNoteUuid;
    /**
     * When true, the next onRestart clears it before reloading, so one request gives exactly one
     * reload.
     */
    public boolean needsReload = false;
    public NoteQueryRepository dataLoader;
    public TimeLineAdapter timeLineAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_list;
    }

    @Override
    public void initData() {
        // use the top group as the title bar below the status bar
        ImmersionBar statusBar = ImmersionBar.with(this);
        // The title bar is applied only when the top group was bound; init runs either way.
        if (mTopGroup != null) {
            statusBar.titleBar(mTopGroup);
        }
        statusBar.init();
        setTopLineVisible(false);
        dataLoader = new NoteQueryRepository(this);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("pageTitle");
        showType = intent.getIntExtra("showType", 0);
        timeType = intent.getIntExtra("timeType", 0);
        day = intent.getStringExtra("day");
        startWeek = intent.getStringExtra("startWeek");
        endWeek = intent.getStringExtra("endWeek");
        startDay = intent.getStringExtra("startDay");
        endDay = intent.getStringExtra("endDay");
        selectType = intent.getIntExtra("selectType", 0);
        selectValue = intent.getStringExtra("selectValue");
        gridNoteUuid = intent.getStringExtra("gridNoteUuid");

        setTitleText(pageTitle);
        // The decoration is tied to the sticky container. Its change listener and the container's
        // data callback are both built with this activity.
        StickyItemDecoration itemDecoration = new StickyItemDecoration(shContainer, 1);
        itemDecoration.setOnStickyChangeListener(new StickyHeaderVisibilityListener(this));
        shContainer.setDataCallback(new StickyHeaderBinder(this));

        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        timeLineAdapter = new TimeLineAdapter(this);
        mRecycler.setAdapter(timeLineAdapter);
        mRecycler.addItemDecoration(itemDecoration);
        timeLineAdapter.setEmptyView(R.layout.nodata_list_findicon);
        timeLineAdapter.setOnItemClickListener(new NoteItemClickListener(this));

        // This call must stay after the adapter is attached, because loadData touches
        // timeLineAdapter directly: it sets filterTitle or calls setList.
        loadData();

        mTxtExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent exportIntent = new Intent(NoteListActivity.this, TitleExportActivity.class);
                // The export screen is given only the page title.
                exportIntent.putExtra("key_node_child_title", pageTitle);
                startActivity(exportIntent);
            }
        });

    }

    public final void loadData() {
        if (showType == 1) {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteListLoader(this));
        } else if (showType == 2) {
            if (selectType == 2) {
                // With selectType 2, pageTitle is passed to GlideTool.loadMood as the mood to
                // show, and the text title is blanked so only the image remains.
                mImgMood.setVisibility(View.VISIBLE);
                GlideTool.loadMood(this, pageTitle, mImgMood);
                if (tvTitle != null) {
                    tvTitle.setText("");
                }
            }
            ThreadPoolManager.getInstance().cpuExecutor.execute(new FilteredNoteListLoader(this));
            if (selectType == 1) {
                mTxtExport.setVisibility(View.VISIBLE);
                timeLineAdapter.filterTitle = pageTitle;
            }
        } else if (showType == 3) {
            // selectType is forced to 1 before the loader is queued, so this path always runs as a
            // title filter and always sets the adapter's filterTitle.
            selectType = 1;
            ThreadPoolManager.getInstance().cpuExecutor.execute(new FilteredNoteListLoader(this));
            if (selectType == 1) {
                timeLineAdapter.filterTitle = pageTitle;
            }
        } else if (showType == 4) {
            // Grouping depends on list order. A header is inserted each time a note's day does not
            // contain the current year, so notes of one year must sit next to each other, or that
            // year gets more than one header.
            List<NoteModel> list = AppPrefs.getMapNotes();
            List<NoteModel> listObj = new ArrayList();
            // oldyear holds the year of the last header, taken as the first four characters of a
            // day. Every day must therefore have at least four characters, or substring throws.
            String oldyear = "abcd";
            for (int i = 0; i < list.size(); i++) {

                // When gridNoteUuid is set, the note with that uuid is skipped entirely: it is not
                // added and it cannot open a new year group.
                if (!TextUtils.isEmpty(gridNoteUuid)) {
                    if (TextUtils.equals(list.get(i).getNote_uuid(), gridNoteUuid)) {
                        continue;
                    } else if (!list.get(i).getDay().contains(oldyear)) {//分组
                        oldyear = list.get(i).getDay();
                        oldyear = oldyear.substring(0, 4);
                        NoteModel obj = new NoteModel();
                        // A header is a bare NoteModel with multi type 1 and the year in
                        // notebook_name. For example, days 2023-05-01, 2023-01-09 and 2022-12-31
                        // give [2023, note, note, 2022, note].
                        obj.setMultiType(1);
                        obj.setNotebook_name(oldyear);
                        listObj.add(obj);
                    }
                } else if (!list.get(i).getDay().contains(oldyear)) {//分组
                    oldyear = list.get(i).getDay();
                    oldyear = oldyear.substring(0, 4);
                    NoteModel obj = new NoteModel();
                    obj.setMultiType(1);
                    obj.setNotebook_name(oldyear);
                    listObj.add(obj);
                }

                listObj.add(list.get(i));
            }
            // Unlike the other show types, the list is set directly on the thread that called
            // loadData.
            timeLineAdapter.setList(listObj);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (needsReload) {
            needsReload = false;
            loadData();
        }
    }
}
