/*
 * Shows a list of groupings of notes, where the int extra "showType" picks both the data source
 * and how the screen behaves. initData reads the extras, wires the adapter, sets the sort button's
 * visibility and starts loadLabels. loadLabels builds a List<LabelModel> on a pool thread and
 * hands it to the adapter on the UI thread through the shared labels field. It runs again from
 * onRestart, and the sort button opens a reused SortOptionDialog whose section depends on
 * showType. Tapping a row opens the note list for that row, keyed by uuid or by title.
 */
package com.rallarex.peltavik.ui.find;

import app.db.dao.LabelDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.note.repo.NoteQueryRepository;
import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.diary.core.ui.widget.DecorationConfig;
import app.ui.dialog.SortOptionDialog;
import app.ui.find.callbacks.FindListDismissListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.tool.itemdecoration.QuickItemDecoration;
import com.rallarex.peltavik.ui.find.adapter.FindListAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * The ButterKnife fields mRecycler and mImgSort are filled in by FindListActivity_ViewBinding, and
 * onClick is reached through it.
 */
public class FindListActivity extends BaseActivity {

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mImgSort)
    public ImageView mImgSort;
    /**
     * Only its context is read here, as the argument to NoteDataBase.getDatabase in the showType 3
     * and 1 branches.
     */
    public NoteQueryRepository dbHelper;
    /**
     * Written on the pool thread by loadLabels and read in the block it posts to the UI thread. It
     * stays null until a load assigns it, and a showType outside 1 to 4 never assigns it.
     */
    public List<LabelModel> labels;
    /**
     * Read once from the intent: 3 loads labels with note counts, 1 loads note_child titles with
     * counts, and 4 and 2 take lists from NoteDaoImpl.
     */
    public int showType;
    public String pageTitle;
    public FindListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_list;
    }

    /**
     * The adapter and layout manager are attached before loadLabels starts, so the posted setList
     * always has an adapter to fill.
     */
    @Override
    public void initData() {

        dbHelper = new NoteQueryRepository(FindListActivity.this);

        // A missing extra gives 0, which matches no case below. It leaves the sort button as laid
        // out, and loadLabels then assigns no list.
        showType = getIntent().getIntExtra("showType", 0);
        pageTitle = getIntent().getStringExtra("pageTitle");

        setTitleText(pageTitle);
        adapter = new FindListAdapter();
        adapter.mode = showType;
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        // Only the two types whose ORDER BY this screen builds itself, 1 and 3, show the sort
        // button.
        switch (showType) {
            case 3://显示分类
                mImgSort.setVisibility(View.VISIBLE);
                break;
            case 4:
                mImgSort.setVisibility(View.GONE);
                break;
            case 1:
                mImgSort.setVisibility(View.VISIBLE);
                break;
            case 2:
                mImgSort.setVisibility(View.GONE);
                break;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the activity's adapter field rather than the callback parameter of
                // the same name.
                LabelModel label = FindListActivity.this.adapter.getData().get(position);
                // Rows from showType 3 carry label_uuid from l.*, so they are opened by uuid. The
                // showType 1 query selects no label_uuid column, so the title is the only key
                // those rows have, and the other types pass the title too.
                if (showType == 3) {
                    JumpActivityTool.startNoteListActivityByFind(FindListActivity.this, label.getLabel_title(), showType, label.getLabel_uuid());
                } else {
                    JumpActivityTool.startNoteListActivityByFind(FindListActivity.this, label.getLabel_title(), showType, label.getLabel_title());
                }
            }
        });

        loadLabels();


    }

    /**
     * Each call runs one query on the shared executor and replaces the adapter's whole list with
     * the result; it is called from initData and onRestart.
     */
    public final void loadLabels() {
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                if (showType == 3) {
                    int orderType = AppPrefs.getLabelOrderType();
                    boolean orderDesc = AppPrefs.isLabelOrderDesc();
                    // With no database the list becomes empty, not null, so the UI block still
                    // receives a list.
                    if (NoteDataBase.getDatabase(dbHelper.context) == null) {
                        labels = new ArrayList<>();
                    } else {
                        StringBuffer sql = new StringBuffer();
                        // The left join keeps labels with no notes, and count(distinct
                        // n.note_uuid) gives them 0 because it ignores the NULL note_uuid of the
                        // unmatched row. Grouping by label_uuid yields one row per label.
                        sql.append(" select count(distinct n.note_uuid) num,l.* from label l ");
                        sql.append(" left join note n on l.label_uuid=n.label_uuid ");
                        sql.append(" group by l.label_uuid ");
                        // orderType 1 sorts by title then count, 2 sorts by count then title, and
                        // the desc flag applies to both keys. Any other value adds no ORDER BY at
                        // all. Example: orderType 2 with orderDesc true yields "order by num desc,
                        // l.label_title desc".
                        if (orderType == 1) {
                            sql.append(" order by l.label_title ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                            sql.append(" , num ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                        } else if (orderType == 2) {
                            sql.append(" order by num ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                            sql.append(" ,l.label_title ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                        }
                        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql.toString());
                        LabelDaoImpl labelDao = (LabelDaoImpl) NoteDataBase.getDatabase(dbHelper.context).getLabelDao();
                        labelDao.__db.assertNotSuspendingTransaction();
                        // false skips copying the cursor into memory and null passes no
                        // cancellation signal. The finally block closes the cursor even when
                        // reading a row throws.
                        Cursor cursor = DBUtil.query(labelDao.__db, query, false, null);
                        List<LabelModel> result;
                        try {
                            // getColumnIndex returns -1 for a column the query did not select, and
                            // the matching setter is then skipped; here create_time and
                            // update_time come from l.*.
                            int indexLabelUuid = CursorUtil.getColumnIndex(cursor, "label_uuid");
                            int indexLabelTitle = CursorUtil.getColumnIndex(cursor, "label_title");
                            int indexCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
                            int indexUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
                            int indexNum = CursorUtil.getColumnIndex(cursor, "num");
                            result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                LabelModel model = new LabelModel();
                                if (indexLabelUuid != -1) {
                                    model.setLabel_uuid(cursor.getString(indexLabelUuid));
                                }
                                if (indexLabelTitle != -1) {
                                    model.setLabel_title(cursor.getString(indexLabelTitle));
                                }
                                if (indexCreateTime != -1) {
                                    model.setCreate_time(cursor.getString(indexCreateTime));
                                }
                                if (indexUpdateTime != -1) {
                                    model.setUpdate_time(cursor.getString(indexUpdateTime));
                                }
                                if (indexNum != -1) {
                                    model.setNum(cursor.getInt(indexNum));
                                }
                                result.add(model);
                            }
                        } finally {
                            cursor.close();
                        }
                        labels = result;
                    }
                } else if (showType == 4) {
                    // The list comes whole from a NoteDaoImpl method with no ORDER BY built here,
                    // matching the hidden sort button for this type.
                    labels = ((NoteDaoImpl) NoteDataBase.getDatabase(FindListActivity.this).getNoteDao()).getLabelsByDay();
                } else if (showType == 1) {
                    // This type keeps its sort choice in the MMKV store named by
                    // AppPrefs.getMmkvId rather than in AppPrefs' label settings. Unset keys give
                    // count order (2), descending.
                    int orderType = MMKV.mmkvWithID(AppPrefs.getMmkvId()).getInt("saveGridTitleOrderType", 2);
                    boolean orderDesc = MMKV.mmkvWithID(AppPrefs.getMmkvId()).getBoolean("saveGridTitleOrderIsDesc", true);
                    if (NoteDataBase.getDatabase(dbHelper.context) == null) {
                        labels = new ArrayList<>();
                    } else {
                        StringBuffer sql = new StringBuffer();
                        // Counts note_child rows per title, leaving out rows whose content_h5 is
                        // empty or NULL, since NULL != '' is not true in SQL. Example: three
                        // non-empty children titled "A" give one row "A" with num 3. The alias
                        // label_title lets the reader fill LabelModel's title.
                        sql.append("select note_child_title as label_title,count(1) as num from note_child where content_h5!='' group by note_child_title  ");
                        if (orderType == 1) {
                            sql.append(" order by label_title  ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                            sql.append(", num  ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                        } else if (orderType == 2) {
                            sql.append(" order by num  ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                            sql.append(" ,label_title  ");
                            if (orderDesc) {
                                sql.append(" desc");
                            }
                        }
                        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql.toString());
                        NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(dbHelper.context).getNoteDao();
                        noteDao.__db.assertNotSuspendingTransaction();
                        Cursor cursor = DBUtil.query(noteDao.__db, query, false, null);
                        List<LabelModel> result;
                        try {
                            // This query has no label_uuid, create_time or update_time, so those
                            // indexes are -1 and only title and num are set.
                            int indexLabelUuid = CursorUtil.getColumnIndex(cursor, "label_uuid");
                            int indexLabelTitle = CursorUtil.getColumnIndex(cursor, "label_title");
                            int indexCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
                            int indexUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
                            int indexNum = CursorUtil.getColumnIndex(cursor, "num");
                            result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                LabelModel model = new LabelModel();
                                if (indexLabelUuid != -1) {
                                    model.setLabel_uuid(cursor.getString(indexLabelUuid));
                                }
                                if (indexLabelTitle != -1) {
                                    model.setLabel_title(cursor.getString(indexLabelTitle));
                                }
                                if (indexCreateTime != -1) {
                                    model.setCreate_time(cursor.getString(indexCreateTime));
                                }
                                if (indexUpdateTime != -1) {
                                    model.setUpdate_time(cursor.getString(indexUpdateTime));
                                }
                                if (indexNum != -1) {
                                    model.setNum(cursor.getInt(indexNum));
                                }
                                result.add(model);
                            }
                        } finally {
                            cursor.close();
                        }
                        labels = result;
                    }
                } else if (showType == 2) {
                    labels = ((NoteDaoImpl) NoteDataBase.getDatabase(FindListActivity.this).getNoteDao()).getLabelsByExpression();
                }
                // The RecyclerView and adapter are touched only on the main thread, so the list is
                // handed over here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The count check keeps repeated loads, such as from onRestart, from
                        // stacking dividers. If the first result is empty or null, the divider
                        // waits for the first load that has rows.
                        if (mRecycler.getItemDecorationCount() == 0) {
                            if (labels != null && labels.size() > 0) {
                                DecorationConfig config = new DecorationConfig();
                                config.color = Color.parseColor("#DCE1EE");
                                config.dividerPaint.setColor(config.color);
                                config.spacing = 1;
                                config.right = 32;
                                config.left = 0;
                                config.top = 0;
                                config.bottom = 32;
                                QuickItemDecoration itemDecoration = new QuickItemDecoration(config);
                                mRecycler.addItemDecoration(itemDecoration);
                            }
                        }
                        adapter.setList(labels);
                    }
                });
            }
        });
    }

    /**
     * Reloads when the activity returns from being stopped, so counts reflect notes changed on
     * screens opened from this list.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadLabels();
    }

    /**
     * Created on the first tap and reused afterwards.
     */
    public SortOptionDialog sortDialog;

    @OnClick({R.id.mImgSort})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mImgSort) {
            if (sortDialog == null) {
                sortDialog = new SortOptionDialog(this, true);
            }
            // A new FindListDismissListener bound to this activity is set on every tap.
            sortDialog.setOnDismissListener(new FindListDismissListener(this));
            // Section 2 is used for showType 1 and section 1 for showType 3. Other types keep
            // whatever section the dialog had, though their button is hidden.
            if (showType == 1) {
                sortDialog.orderSection = 2;
            } else if (showType == 3) {
                sortDialog.orderSection = 1;
            }
            sortDialog.refreshIcons();
            sortDialog.show();
        }
    }
}
