/*
 * Bottom sheet listing labels that NoteQueryRepository supplies as LiveData, ordered by the saved
 * label order settings. initContent sets up the list and subscribes observer, which shows an empty
 * view for a null or empty list. Otherwise it fills the list, building the adapter once and
 * updating it afterwards. Row taps go through LabelItemClickListener, which records the uuid,
 * notifies listener and closes the sheet. The activity must be a BaseActivity, because the
 * constructor casts it and uses it as the LiveData lifecycle owner.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.note.repo.NoteQueryRepository;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.widget.dialog.adapter.AddLabelAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * 标签选择
 */
public class LabelSelectDialog extends BaseBottomDialog {
    public String selectedLabelUuid = "";
    public AddLabelAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public final int topSpacing, bottomSpacing;
    public final BaseActivity host;
    public LiveData<List<LabelModel>> labelsLiveData;
    public LabelDialog.LabelPickListener listener;
    public final NoteQueryRepository labelDataSource;
    /**
     * Runs on each LiveData emission. The selected uuid is copied into the adapter only when the
     * adapter is first created, so later changes to selectedLabelUuid do not reach an existing
     * adapter.
     */
    public final Observer<List<LabelModel>> observer = items -> {
        if (items != null && items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new AddLabelAdapter(activity, items);
                adapter.selectedUuid = selectedLabelUuid;
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new LabelItemClickListener(this));
            } else {
                adapter.setItems(items);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void initContent() {
        showLeftIcon();
        emptyView = findViewById(R.id.tvEmpty);
        recyclerView = findViewById(R.id.rvLabel);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets bottomSpacing (12 dp) above it and every later row gets
                // topSpacing (8 dp), so rows 0, 1 and 2 are offset by 12, 8 and 8 dp.
                int position = parent.getChildLayoutPosition(view);
                // 设置 inset
                outRect.set(0, position == 0 ? bottomSpacing : topSpacing, 0, 0);
            }
        });
        // 可用标签
        if (labelsLiveData != null) {
            // Dropping the earlier subscription first keeps repeated initContent calls from
            // stacking observers on old LiveData instances.
            labelsLiveData.removeObserver(observer);
            labelsLiveData = null;
        }
        labelsLiveData = labelDataSource.getLabelLive(AppPrefs.getLabelOrderType(), AppPrefs.isLabelOrderDesc());
        // Observing with the activity ties the subscription to the activity's lifecycle rather
        // than the dialog's. It ends only when the activity is destroyed or initContent replaces
        // it.
        labelsLiveData.observe(host, observer);
    }

    public LabelSelectDialog(@NonNull Activity activity) {
        super(activity);
        topSpacing = DensityTool.dip2px(activity, 8f);
        bottomSpacing = DensityTool.dip2px(activity, 12f);
        host = (BaseActivity) activity;
        labelDataSource = new NoteQueryRepository(activity);
    }

    @Override
    public double getHeightRatio() {
        return 0.44d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_label_select;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.dialog_animation;
    }

    @Override
    public String getTitleText() {
        return "标签";
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    public void setOnListener(LabelDialog.LabelPickListener listener) {
        this.listener = listener;
    }
}
