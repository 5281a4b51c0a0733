/*
 * Shows the user's labels in a list that follows a LiveData query sorted by the saved label order
 * settings, and lets the user open a label for editing, add a new one, or delete one after
 * confirming. initData builds the repository, deleter, Gson and adapter, then calls loadLabels,
 * which attaches labelObserver to a fresh LiveData. Every list that LiveData emits replaces the
 * adapter contents. Item taps send the tapped LabelModel as JSON to the edit screen. Child taps on
 * the delete area reuse one lazily created confirm dialog, whose positive button deletes the label
 * on a new thread.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.AppPrefs;
import app.note.repo.LabelDeleteTask;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NotebookDeleter;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.SortOptionDialog;
import app.ui.flow.setting.LabelDismissListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.setting.adapter.LabelAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

public class LabelActivity extends BaseActivity {

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    public SortOptionDialog optionsDialog;
    public ConfirmDialog2 deleteDialog;

    public LabelAdapter labelAdapter;
    public NoteQueryRepository labelRepository;
    public NotebookDeleter labelOperator;
    public LiveData<List<LabelModel>> labelLiveData;

    public Gson gson;
    /**
     * Holds the position of the last child tap. The delete dialog's positive callback reads it, so
     * it is written before the dialog is shown.
     */
    public int clickedPosition;
    /**
     * Request code used when opening the editor to add a label. Editing an existing label uses 889
     * instead.
     */
    public int requestCode = 9925;

    /**
     * One shared instance, so loadLabels can remove it from the old source before observing a new
     * one. Each emission replaces the whole adapter list.
     */
    public final Observer<List<LabelModel>> labelObserver = new Observer<List<LabelModel>>() {
        @Override
        public void onChanged(List<LabelModel> labelModels) {
            labelAdapter.setList(labelModels);
            // Logs the new count. The emitted list must be non-null at this point.
            System.out.println(new StringBuilder("--=-==-=-=-=-=-labelModels").append(labelModels.size()).toString());
        }
    };

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("标签");
        }
        // Both helpers are created before loadLabels, which needs labelRepository.
        labelRepository = new NoteQueryRepository(this);
        labelOperator = new NotebookDeleter(this);
        gson = new Gson();
        labelAdapter = new LabelAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(labelAdapter);
        loadLabels();
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The editor receives the whole tapped label as Gson JSON, with true and request
                // code 889. The add path instead passes an empty string, false and requestCode.
                LabelModel labelModel = (LabelModel) adapter.getData().get(position);
                JumpActivityTool.startEditTitleActivityForResult(LabelActivity.this,
                        2, gson.toJson(labelModel), true, 889);
            }
        });
        labelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept in a field because the dialog listener is created only once and must act on
                // whichever row was tapped last, not the row that first created it.
                clickedPosition = position;
                LabelModel labelModel = (LabelModel) adapter.getData().get(position);
                if (view.getId() == R.id.ly_label) {
                    //删除
                    if (LabelActivity.this.deleteDialog == null) {
                        deleteDialog = new ConfirmDialog2(LabelActivity.this, "当前标签将被删除", "");
                        deleteDialog.setOnListener(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onPositive() {
                                // Reads the uuid at confirm time through clickedPosition, so the
                                // label removed is the one named in the title.
                                String labelUuid = ((LabelModel) labelAdapter.getData().get(clickedPosition)).getLabel_uuid();
                                // Nothing here touches the adapter. The list only changes when
                                // labelLiveData emits again.
                                new Thread(new LabelDeleteTask(labelOperator, labelUuid)).start();
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                    }
                    ConfirmDialog2 dialog = LabelActivity.this.deleteDialog;
                    // The title is stored on the dialog's title field and is also pushed into
                    // titleView when that view is non-null.
                    String title = dialog.title = new StringBuilder("是否删除标签“")
                            .append(labelModel.getLabel_title()).append("”？").toString();
                    TextView titleView = dialog.titleView;
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                    LabelActivity.this.deleteDialog.show();
                }
            }
        });
    }

    /**
     * Detaches the observer from any previous LiveData before querying again, so a re-sort never
     * leaves two sources feeding the adapter. The new query takes the current sort type and
     * descending flag from AppPrefs. Observing with this activity as owner ties delivery to its
     * lifecycle.
     */
    public final void loadLabels() {
        if (labelLiveData != null) {
            labelLiveData.removeObserver(labelObserver);
            labelLiveData = null;
        }
        labelLiveData = labelRepository.getLabelLive(
                AppPrefs.getLabelOrderType(),
                AppPrefs.isLabelOrderDesc()
        );
        labelLiveData.observe(this, labelObserver);
    }

    @OnClick({R.id.mLlAddLabel, R.id.mImgMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLlAddLabel:
                //跳到添加标签页面
                if (this.labelAdapter != null && this.labelAdapter.getData().size() >= 3) {
                    if (!AppTool.isvip(this, "无限标签")) {
                        return;
                    }
                }
                JumpActivityTool.startEditTitleActivityForResult(LabelActivity.this,
                        2, "", false, requestCode);
                break;
            case R.id.mImgMore:
                if (this.optionsDialog == null) {
                    this.optionsDialog = new SortOptionDialog(this, true);
                }
                // A new LabelDismissListener holding this activity is attached on every open.
                optionsDialog.setOnDismissListener(new LabelDismissListener(this));
                // The dialog instance is reused, so orderSection is set to 1 and the icons are
                // refreshed before each show.
                this.optionsDialog.orderSection = 1;
                this.optionsDialog.refreshIcons();
                this.optionsDialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }
}
