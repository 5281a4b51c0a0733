/*
 * Bottom dialog that lists the user's labels from the database and reports the tapped one through
 * OnListener before dismissing. initLabelData subscribes to a LiveData query, bound to the host
 * activity's lifecycle, using the sort type and direction read from MkvTool. show re-subscribes
 * when those settings differ from the ones saved earlier. The observer applies only the first
 * emission after isFirst is set, so later emissions are ignored until show, onR1Click or onR2Click
 * set the flag again. The selected label id is kept in the dialog and pushed into the adapter so
 * the adapter can mark it.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DensityTool;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.ui.setting.LabelActivity;
import com.rallarex.peltavik.widget.dialog.adapter.AddLabelAdapter;

import java.util.List;

public class AddLabelDialog extends BaseBottomDialog implements BaseBottomDialog.OnTitleClickListener {
    private AddLabelAdapter addLabelAdapter;
    private OnListener listener;
    private RecyclerView recyclerView;
    private TextView tvNoLabel;
    /**
     * Request code used when onR1Click opens LabelActivity, so the host can tell this result apart
     * in onActivityResult.
     */
    public static final int REQUEST_LABEL_SETTING = 789;
    private final BaseActivity activity;
    private final DBSelectTool selectTool;
    private LiveData<List<LabelModel>> listLiveData;
    private boolean labelOrderIsDesc;
    private int labelOrderType;
    private final int dp8, dp12;
    /**
     * Starts empty, meaning no label is marked; setSelectLabelID also turns null into "".
     */
    private String mSelectedLabelID = "";

    /**
     * With labels present, the first applied emission builds the adapter with the current selected
     * id, and later applied ones replace its items. An empty or null list hides the list and shows
     * the no-label text. A tap records the label id, passes the id, title and position to the
     * listener, then dismisses.
     */
    private final Observer<List<LabelModel>> observer = new Observer<List<LabelModel>>() {
        @Override
        public void onChanged(List<LabelModel> labels) {
            if (!isFirst) {
                return;
            }
            isFirst = false;
            if (labels != null && labels.size() > 0) {
                tvNoLabel.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (addLabelAdapter == null) {
                    addLabelAdapter = new AddLabelAdapter(mContext, labels);
                    addLabelAdapter.selectedUuid = mSelectedLabelID;
                    recyclerView.setAdapter(addLabelAdapter);
                    addLabelAdapter.setOnItemClickListener((adapter, model, position) -> {
                        mSelectedLabelID = ((LabelModel) model).getLabel_uuid();
                        String labelTitle = ((LabelModel) model).getLabel_title();
                        if (listener != null) {
                            listener.onLabelSelect(mSelectedLabelID, labelTitle, position);
                        }
                        dismiss();
                    });
                } else {
                    addLabelAdapter.setItems(labels);
                }
            } else {
                //显示没有标签的视图
                recyclerView.setVisibility(View.GONE);
                tvNoLabel.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Declared after observer, but it is read only when onChanged runs, and that happens after
     * construction has finished.
     */
    private boolean isFirst = true;

    @Override
    protected boolean isUseDialogPercent() {
        return true;
    }

    @Override
    protected double getDialogHeightPercent() {
        // Height fraction passed to BaseBottomDialog, since isUseDialogPercent returns true.
        return 0.61;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_label;
    }

    @Override
    protected String initTitle() {
        return "标签";
    }

    /**
     * The host must be a BaseActivity, because it is cast and later used as the LifecycleOwner for
     * the label query. The sort settings copied here let show detect later changes.
     */
    public AddLabelDialog(Activity activity) {
        super(activity);
        dp8 = DensityTool.dip2px(activity, 8);
        dp12 = DensityTool.dip2px(activity, 12);
        this.activity = (BaseActivity) activity;
        this.selectTool = new DBSelectTool(activity);
        labelOrderType = MkvTool.getLabelOrderType();
        labelOrderIsDesc = MkvTool.getLabelOrderIsDesc();
    }

    @Override
    protected void initView() {
        setLeftIvMode(1);
        setRightIvMode(2);
        setOnTitleClickListener(this);
        tvNoLabel = findViewById(R.id.tv_no_label);
        recyclerView = findViewById(R.id.rv_add_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Gives the first row a 12 dp top gap and every other row 8 dp, using pixel values
        // converted once in the constructor.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition == 0) {
                    outRect.set(0, dp12, 0, 0);
                } else {
                    outRect.set(0, dp8, 0, 0);
                }
            }
        });
        initLabelData();
    }

    @Override
    public void show() {
        //如果当前标签排序方式变化了
        if (MkvTool.getLabelOrderType() != labelOrderType || MkvTool.getLabelOrderIsDesc() != labelOrderIsDesc) {
            isFirst = true;
            labelOrderType = MkvTool.getLabelOrderType();
            labelOrderIsDesc = MkvTool.getLabelOrderIsDesc();
            initLabelData();
        }
        super.show();
    }

    private void initLabelData() {
        //先移除监听
        if (listLiveData != null) {
            listLiveData.removeObserver(observer);
            listLiveData = null;
        }
        //再去重新监听
        listLiveData = selectTool.selectLabel(labelOrderType, labelOrderIsDesc);
        listLiveData.observe(activity, observer);
    }

    /**
     * 设置默认选中的标签，可设置为""
     */
    public void setSelectLabelID(String id) {
        // Null or empty input clears the mark. Without an adapter yet, the id is only stored and
        // is applied when the observer creates the adapter.
        if (TextUtils.isEmpty(id)) {
            mSelectedLabelID = "";
            if (addLabelAdapter != null) {
                addLabelAdapter.selectedUuid = "";
                addLabelAdapter.notifyDataSetChanged();
            }
            return;
        }
        mSelectedLabelID = id;
        if (addLabelAdapter != null) {
            addLabelAdapter.selectedUuid = id;
            addLabelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeftClick() {
        dismiss();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onR1Click() {
        // Setting isFirst before leaving lets the next list the query emits be applied.
        isFirst = true;
        Intent intent = new Intent(mContext, LabelActivity.class);
        mContext.startActivityForResult(intent, REQUEST_LABEL_SETTING);
        dismiss();
    }

    @Override
    public void onR2Click() {
        if (addLabelAdapter != null) {
            // With three or more labels already listed, adding another needs AppTool.isvip to
            // return true; otherwise the dialog stays open and nothing starts. With no adapter
            // yet, no limit is checked.
            if (addLabelAdapter.items.size() >= 3) {
                if (!AppTool.isvip(mContext, "无限标签")) {
                    return;
                }
            }
        }
        isFirst = true;
        JumpActivityTool.startEditTitleActivityForResult(mContext, 2, "", false, 1);
        dismiss();
    }

    public interface OnListener {
        void onLabelSelect(String labelID, String title, int position);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
