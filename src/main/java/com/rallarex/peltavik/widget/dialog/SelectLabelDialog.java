/*
 * Shows a bottom dialog listing labels from the database and reports the one the user taps. The
 * constructor prepares the spacing values and the query helper. initView builds the list and
 * starts observing the label LiveData against the activity's lifecycle. The observer creates the
 * adapter lazily on the first non-empty result and only swaps items afterwards. A selection ID set
 * before data arrives is kept in mSelectedLabelID and copied into the adapter once it exists.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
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
import com.rallarex.peltavik.tool.DensityTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.widget.dialog.adapter.AddLabelAdapter;

import java.util.List;

public class SelectLabelDialog extends BaseBottomDialog {

    private final DBSelectTool selectTool;
    private RecyclerView recyclerView;
    private TextView tvNoLabel;
    private AddLabelAdapter addLabelAdapter;
    private AddLabelDialog.OnListener listener;
    private LiveData<List<LabelModel>> listLiveData;
    private String mSelectedLabelID = "";
    private final BaseActivity activity;
    /**
     * Runs on each LiveData emission. A null or empty list hides the RecyclerView and shows the
     * empty-state text. The first non-empty list creates the adapter, the initial selection and
     * the click handler. Later lists only replace the adapter's items, so the click handler is
     * installed once.
     */
    private final Observer<List<LabelModel>> observer = new Observer<List<LabelModel>>() {
        @Override
        public void onChanged(List<LabelModel> list) {
            if (list != null && list.size() > 0) {
                tvNoLabel.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (addLabelAdapter == null) {
                    addLabelAdapter = new AddLabelAdapter(mContext, list);
                    addLabelAdapter.selectedUuid = mSelectedLabelID;
                    recyclerView.setAdapter(addLabelAdapter);
                    addLabelAdapter.setOnItemClickListener((adapter, datas, position) -> {
                        // The tapped label's uuid is stored before the listener gets uuid, title
                        // and position, and then the dialog closes.
                        mSelectedLabelID = ((LabelModel) datas).getLabel_uuid();
                        String label_title = ((LabelModel) datas).getLabel_title();
                        if (listener != null) {
                            listener.onLabelSelect(mSelectedLabelID, label_title, position);
                        }
                        dismiss();
                    });
                } else {
                    addLabelAdapter.setItems(list);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                tvNoLabel.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Item gaps of 8 and 12 are converted to pixels once here, so getItemOffsets does no
     * conversion on each layout pass.
     */
    private final int dp8;
    private final int dp12;

    public SelectLabelDialog(Activity activity) {
        super(activity);
        dp8 = DensityTool.dip2px(activity, 8);
        dp12 = DensityTool.dip2px(activity, 12);
        // The activity must be a BaseActivity, otherwise this cast throws. It is kept as the
        // LifecycleOwner for observing labels.
        this.activity = (BaseActivity) activity;
        this.selectTool = new DBSelectTool(activity);
    }

    @Override
    protected void initView() {
        setLeftIvMode(1);
        tvNoLabel = findViewById(R.id.tv_no_label);
        recyclerView = findViewById(R.id.rv_add_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                    parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets a 12 top gap and every later row an 8 gap, so the list starts
                // slightly further from the title than rows sit from each other.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(0,dp12,0,0);
                }else {
                    outRect.set(0,dp8,0,0);
                }
            }
        });
        initLabelData();
    }

    private void initLabelData() {
        // Any earlier observation is removed first, so calling this again does not leave two
        // observers that both rebuild the list.
        if (listLiveData != null) {
            listLiveData.removeObserver(observer);
            listLiveData = null;
        }
        // The query uses the current order type and direction from MkvTool, so the list follows
        // that sort order.
        listLiveData = selectTool.selectLabel(MkvTool.getLabelOrderType(), MkvTool.getLabelOrderIsDesc());
        listLiveData.observe(activity, observer);
    }

    public void setSelectLabelID(String selectLabelID) {
        mSelectedLabelID = selectLabelID;
        // Before the first data emission there is no adapter yet; the ID is only stored and is
        // applied when the observer creates the adapter.
        if (addLabelAdapter != null) {
            addLabelAdapter.selectedUuid = mSelectedLabelID;
            addLabelAdapter.notifyDataSetChanged();
        }
    }

    public void setOnListener(AddLabelDialog.OnListener listener) {
        this.listener = listener;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.44;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_label;
    }

    @Override
    protected int getStyleRes() {
        return R.style.AnimStart;
    }

    @Override
    protected String initTitle() {
        return "标签";
    }

    @Override
    protected boolean isUseDialogPercent() {
        return true;
    }
}
