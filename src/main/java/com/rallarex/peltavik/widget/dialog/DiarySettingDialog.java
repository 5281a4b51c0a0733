/*
 * Shows the notebooks as a list in a tall bottom dialog and lets the user open one, create one, or
 * change the list's sort order. initView sets up the title bar and list, then initData queries
 * DBSelectTool for a LiveData list sorted by the order stored in MkvTool and observes it through
 * the host activity. Each emitted list goes to initDiaryAdapter, which builds the adapter once and
 * replaces its items after that. When the sort dialog closes after a choice, initData runs again
 * with the new order and isRefreshHomeDairy is set so that the owner can refresh its own view.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * Describe:日记管理列表
 */

public class DiarySettingDialog extends BaseBottomDialog implements BaseBottomDialog.OnTitleClickListener {

    private DiarySettingAdapter diarySettingAdapter;

    /**
     * Set to true when a sort choice re-queries the list. EditDiaryDialog reads it when this
     * dialog is dismissed. Nothing here sets it back to false, so it stays true for the rest of
     * this instance's life.
     */
    public boolean isRefreshHomeDairy = false;

    public DiarySettingDialog(Activity context) {
        super(context);
        // The cast requires the context to be a BaseActivity, or a ClassCastException is thrown.
        // The activity serves as the LifecycleOwner for observing and as the starter of
        // activities.
        activity = (BaseActivity) context;
        selectTool = new DBSelectTool(context);
    }

    private final DBSelectTool selectTool;
    private RecyclerView recyclerView;
    private DiarySortDialog diarySortDialog;
    private List<NoteBookModel> mDatas;
    private final BaseActivity activity;
    private LiveData<List<NoteBookModel>> listLiveData;
    private int mType;

    @Override
    protected String initTitle() {
        return mContext.getString(R.string.diary);
    }

    @Override
    protected int getStyleRes() {
        return R.style.AnimStart;
    }

    @Override
    protected void initView() {
        setLeftIvMode(1);
        setRightIvMode(2);
        setR1Img(R.drawable.ic_add_diary);
        setR2Img(R.drawable.ic_diary_dialog_sort);
        setOnTitleClickListener(this);
        recyclerView = findViewById(R.id.rv_dairy_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        initData();
    }

    /**
     * 初始化日记数据
     */
    private void initData() {

        // Detaches the observer from the previous query before a new one is made. Without this,
        // the old LiveData would keep pushing lists in the old order into the same adapter.
        if (listLiveData != null) {
            listLiveData.removeObserver(observer);
            listLiveData = null;
        }

        // The order type and the descending flag are read fresh on every call, so a value that
        // DiarySortDialog has just saved takes effect on the next query.
        listLiveData = selectTool.selectAllNoteBookBy(MkvTool.getNoteBookOrderType(), MkvTool.getNoteBookOrderIsDesc());
        // Observation follows the activity's lifecycle, not the dialog's. Database changes keep
        // reaching the adapter while the dialog is hidden, until the activity is destroyed.
        listLiveData.observe(activity, observer);

    }

    /**
     * The observer is kept in one field so that removeObserver in initData gets the same instance
     * that was registered.
     */
    private final Observer<List<NoteBookModel>> observer = this::initDiaryAdapter;

    /**
     * 初始化日记adapter
     *
     * @param data 数据
     */
    private void initDiaryAdapter(List<NoteBookModel> data) {

        // Runs on the first emission only. Later emissions keep the adapter and its click listener
        // and just swap in the new list.
        if (diarySettingAdapter == null) {
            diarySettingAdapter = new DiarySettingAdapter(mContext, data);
            recyclerView.setAdapter(diarySettingAdapter);
            diarySettingAdapter.setOnItemClickListener((view, data1, position) -> {
                // data1 is the tapped NoteBookModel. Its uuid opens the create-notebook screen for
                // that notebook, and the dialog then closes.
                JumpActivityTool.startCreateNoteBookActivity(mContext, data1.getNotebook_uuid());
                dismiss();
            });
        } else {

            diarySettingAdapter.setItems(data);
        }
    }

    /**
     * 去某日记
     *
     * @param notebookId 记事本id
     */
    private void toDiaryCellAct(String notebookId, String today) {

        // A null or empty day leaves millis at 0. Otherwise the current date and time get that day
        // of month, so "5" gives the 5th of this month at the current clock time. A non-numeric
        // day throws NumberFormatException.
        long millis = 0;
        if (!TextUtils.isEmpty(today)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(today));
            millis = calendar.getTimeInMillis();
        }

        Intent intent = new Intent(mContext, DiaryGridActivity.class);
        intent.putExtra("notebook_id", notebookId);
        intent.putExtra("day_of_week_millis", millis);
        activity.startActivity(intent);
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diary_setting;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.85;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return true;
    }

    @Override
    public void onR1Click() {
        //新建日记本
        JumpActivityTool.startCreateNoteBookActivity(mContext, null);

    }

    @Override
    public void onR2Click() {
        if (diarySortDialog == null) {
            diarySortDialog = new DiarySortDialog(mContext);
        }
        // The sort dialog is created once and reused, but its dismiss listener is set again on
        // every click. isClick is cleared so that a later dismiss without a choice does not
        // re-query the list.
        diarySortDialog.setOnDismissListener(dialogInterface -> {
            if (diarySortDialog.isClick) {
                isRefreshHomeDairy = true;
                diarySortDialog.isClick = false;
                initData();
            }
        });

        // Updates the check icons from the stored preferences before showing. On the first show
        // the views do not exist yet and initView draws them instead.
        diarySortDialog.refreshSortInfo();
        diarySortDialog.show();
    }


    public void setType(int type) {
        this.mType = type;
    }


    /**
     * Appends the "today" entry to the caller's own list and pushes it to the adapter if one
     * exists. A later database emission replaces the adapter items with the query result, which
     * has no such entry.
     */
    public void setDatas(List<NoteBookModel> mDatas) {
        this.mDatas = mDatas;

        mDatas.add(getTodayModel());
        if (diarySettingAdapter != null) {
            diarySettingAdapter.setItems(this.mDatas);
        }
    }

    /**
     * Builds a marker entry that has only an id and a display name set. Every other field keeps
     * its NoteBookModel default.
     */
    private NoteBookModel getTodayModel() {
        NoteBookModel noteBookModel = new NoteBookModel();
        noteBookModel.setNotebook_uuid("inToday");
        noteBookModel.setNotebook_name("在今日");
        return noteBookModel;
    }

}
