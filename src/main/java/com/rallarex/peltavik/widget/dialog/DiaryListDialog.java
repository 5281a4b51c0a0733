/*
 * Bottom sheet that lists every notebook from the database, with the current one moved to the top.
 * selectDiaryList runs a query sorted by the order settings read from MkvTool and observes the
 * resulting LiveData for the life of the host activity. The observer reorders each list it
 * receives and then either creates the adapter or hands it the new items. Tapping a notebook other
 * than the current one reports it through Listener, and any tap closes the sheet. In the title
 * bar, R1 opens a settings dialog that can trigger a new query when it closes, and R2 opens the
 * notebook creation screen.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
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
import com.rallarex.peltavik.widget.dialog.adapter.MyDiaryAdapter;

import java.util.List;

public class DiaryListDialog extends BaseBottomDialog implements BaseBottomDialog.OnTitleClickListener {

    private RecyclerView recyclerView;
    private MyDiaryAdapter myDiaryAdapter;
    private Listener listener;

    private final DBSelectTool selectTool;
    /**
     * Filled by casting the constructor's context, so that context has to be a BaseActivity; it
     * serves as the lifecycle owner for observe.
     */
    private final BaseActivity activity;
    /**
     * Kept so the previous query's observer can be removed before a new query starts.
     */
    private LiveData<List<NoteBookModel>> listLiveData;

    /**
     * Public flag, copied from the settings dialog each time that dialog is dismissed.
     */
    public boolean mIsRefreshHomeDiary;

    /**
     * Uuid of the current notebook, used to move it to the top and to skip the callback when it is
     * tapped.
     */
    private String mDiaryID;

    private final Observer<List<NoteBookModel>> observer = new Observer<List<NoteBookModel>>() {
        @Override
        public void onChanged(List<NoteBookModel> notebookList) {
            // Moves the first entry whose uuid equals mDiaryID to index 0, changing the received
            // list in place; for example [A, B, C] with mDiaryID B becomes [B, A, C]. If nothing
            // matches, the order is left unchanged.
            for (int i=0;i<notebookList.size();i++){
                String uuid=notebookList.get(i).getNotebook_uuid();
                if (TextUtils.equals(mDiaryID,uuid)){
                    NoteBookModel model=notebookList.remove(i);
                    notebookList.add(0,model);
                    break;
                }
            }
            // The first emission builds the adapter and its click handler; later emissions only
            // replace the items.
            if (myDiaryAdapter == null) {
                myDiaryAdapter = new MyDiaryAdapter(mContext, notebookList);
                recyclerView.setAdapter(myDiaryAdapter);
                myDiaryAdapter.setOnItemClickListener((view, model, postion) -> {
                    String coverUrl = model.getCover_url();
                    String uuid = model.getNotebook_uuid();
                    String name = model.getNotebook_name();
                    int noteNum = model.getNoteNum();
                    if (!TextUtils.equals(uuid, mDiaryID)) {
                        // Called without a null check, so setOnListener must be called before a
                        // different notebook can be tapped.
                        listener.onChangeDiary(uuid, name, coverUrl, noteNum);
                    }
                    dismiss();
                });
            } else {
                myDiaryAdapter.setItems(notebookList);
            }
        }
    };
    private DiarySettingDialog diarySettingDialog;

    public DiaryListDialog(Activity context) {
        super(context);
        activity = (BaseActivity) context;
        selectTool = new DBSelectTool(context);
    }

    @Override
    protected String initTitle() {
        return mContext.getString(R.string.diary);
    }

    @Override
    protected void initView() {
        setLeftIvMode(1);
        setRightIvMode(2);
        setOnTitleClickListener(this);
        recyclerView = findViewById(R.id.rv_diary_mine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Starts the first query as soon as the views exist.
        selectDiaryList();
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.6;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diary_list;
    }

    private void selectDiaryList() {
        // Detaching the old observer keeps an earlier query from continuing to push lists into the
        // same adapter.
        if (listLiveData != null) {
            listLiveData.removeObserver(observer);
            listLiveData = null;
        }
        listLiveData = selectTool.selectAllNoteBookBy(MkvTool.getNoteBookOrderType(), MkvTool.getNoteBookOrderIsDesc());
        listLiveData.observe(activity, observer);
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onR1Click() {
        if (diarySettingDialog == null) {
            diarySettingDialog = new DiarySettingDialog(mContext);
        }
        // Set on every open. When the dialog closes, its refresh flag is read and, if set, the
        // list is queried again and the flag is cleared so the next close does not query again.
        diarySettingDialog.setOnDismissListener(dialog -> {
            mIsRefreshHomeDiary = diarySettingDialog.isRefreshHomeDairy;
            if (mIsRefreshHomeDiary) {
                selectDiaryList();
                diarySettingDialog.isRefreshHomeDairy = false;
            }
        });
        diarySettingDialog.show();
    }

    @Override
    public void onR2Click() {
        //创建日记本
        JumpActivityTool.startCreateNoteBookActivity(mContext, null);
    }

    /**
     * Queries again so that the new id decides which notebook is placed first.
     */
    public void setDiaryID(String diaryID) {
        this.mDiaryID = diaryID;
        if (selectTool!=null){
            selectDiaryList();
        }
    }

    public void setOnListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onChangeDiary(String notebookID, String notebookName, String coverUrl,int NoteNum);
    }
}
