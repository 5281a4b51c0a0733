/*
 * Bottom dialog listing notebooks from the database so the user can pick one. With type 0,
 * initView observes a LiveData query ordered by the stored notebook sort settings, so the list
 * refreshes when the data changes. Any other type runs a one-off query on a worker thread and
 * posts the result to the UI thread. Both paths end in initAdapter, where a tap stores the chosen
 * notebook's id and name for the getters and closes the dialog.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Point;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import com.rallarex.peltavik.model.NoteBookModel;
import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.widget.dialog.adapter.SelectDiaryAdapter;

import java.util.List;

/**
 * description： 选择日记本
 */
public class SelectDiaryDialog extends BaseBottomDialog {
    private RecyclerView recyclerView;
    private SelectDiaryAdapter selectDiaryAdapter;
    private LiveData<List<NoteBookModel>> listLiveData;
    private final BaseActivity activity;
    private String mSelectedID;
    private int mType = 0;
    private String selectDiaryID;
    private String selectDiaryName;

    public SelectDiaryDialog(Activity context) {
        super(context);
        // The Activity must be a BaseActivity or this cast throws ClassCastException; it serves as
        // the lifecycle owner and for runOnUiThread.
        this.activity = (BaseActivity) context;
        screenPoint = new Point();
    }

    @Override
    protected String initTitle() {
        return mContext.getString(R.string.diary);
    }

    @Override
    protected void initView() {
        setLeftIvMode(0);

        recyclerView = findViewById(R.id.rv_select_diary);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //从数据库中获取数据源
        DBSelectTool tool = new DBSelectTool(mContext);
        if (mType == 0) {
            // Detaches the observer from any earlier query before subscribing to a new one, so a
            // repeated initView does not leave two sources feeding the same adapter.
            if (listLiveData != null) {
                listLiveData.removeObserver(observer);
                listLiveData = null;
            }
            listLiveData = tool.selectAllNoteBookBy(MkvTool.getNoteBookOrderType(), MkvTool.getNoteBookOrderIsDesc());
            listLiveData.observe(activity, observer);
        } else {
            ThreadPoolManager.getInstance().cpuExecutor.execute(() -> {
                // Runs off the main thread; the adapter is touched only after switching back with
                // runOnUiThread.
                List<NoteBookModel> list = tool.selecNoteBookByTimeType(mType);
                activity.runOnUiThread(() -> initAdapter(list));
            });
        }
    }

    private final Observer<List<NoteBookModel>> observer = this::initAdapter;

    private void initAdapter(List<NoteBookModel> list) {
        // The first result creates and attaches the adapter; later results reuse it, replacing the
        // items and reapplying the highlighted id.
        if (selectDiaryAdapter == null) {
            selectDiaryAdapter = new SelectDiaryAdapter(mContext, list);
            selectDiaryAdapter.selectedUuid = mSelectedID;
            recyclerView.setAdapter(selectDiaryAdapter);
            selectDiaryAdapter.setOnItemClickListener((adapter, objectModel, position) -> {
                selectDiaryID = ((NoteBookModel) objectModel).getNotebook_uuid();
                selectDiaryName = ((NoteBookModel) objectModel).getNotebook_name();
                // Redraws the tapped row before the dialog closes; callers read the choice through
                // getSelectDiaryID and getSelectDiaryName.
                adapter.notifyItemChanged(position);
                dismiss();
            });
        } else {
            selectDiaryAdapter.selectedUuid = mSelectedID;
            selectDiaryAdapter.setItems(list);
        }
    }

    public String getSelectDiaryID() {
        return selectDiaryID;
    }

    public String getSelectDiaryName() {
        return selectDiaryName;
    }

    public void setSelectedDiaryId(String diaryId) {
        // Null clears both the highlighted id and the stored choice to empty strings without
        // refreshing the adapter. A non-null id changes only the highlight, not the value that
        // getSelectDiaryID returns.
        if (diaryId == null) {
            selectDiaryID = "";
            mSelectedID = "";
            return;
        }

        mSelectedID = diaryId;
        LogTool.e("mSelectedID", mSelectedID);
        if (selectDiaryAdapter != null) {
            selectDiaryAdapter.selectedUuid = mSelectedID;
            selectDiaryAdapter.notifyDataSetChanged();
        }
    }

    public void setType(int type) {
        // Read in initView, so it affects only a load that starts after it is set.
        mType = type;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return true;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.44;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_diary;
    }

    @Override
    protected int getStyleRes() {
        return R.style.AnimStart;
    }
}
