/*
 * Bottom sheet that lists labels from a LiveData query and highlights the one whose uuid was
 * passed to setSearchKey. initContent builds the list and calls loadLabels, which swaps any
 * earlier subscription for one ordered by the order type and direction read from AppPrefs. The
 * observer fills or refreshes the adapter once per request, guarded by needLoadFromDB. show
 * compares the stored order with AppPrefs and reloads when either value has changed. The confirm
 * and more callbacks set the flag again before leaving for LabelActivity (request code 789) or the
 * title editor, so the next emission after those screens is applied.
 */
package app.ui.dialog;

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
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.setting.LabelActivity;
import com.rallarex.peltavik.widget.dialog.adapter.AddLabelAdapter;

import java.util.List;

import app.diary.core.AppPrefs;
import app.note.repo.NoteQueryRepository;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DensityTool;

public class LabelDialog extends BaseBottomDialog implements BaseBottomDialog.TitleClickListener {
    /**
     * Top offsets in pixels for list rows: 12 dp above the first row and 8 dp above each later
     * row, converted once here.
     */
    public final int itemSpacing;
    public final int firstItemSpacing;
    public AddLabelAdapter adapter;
    public RecyclerView list;
    public TextView nolabel_tv;
    public LabelPickListener listener;
    public final NoteQueryRepository repository;
    /**
     * The same activity cast to BaseActivity and used as the LifecycleOwner for liveData, so the
     * constructor needs a BaseActivity or the cast throws ClassCastException.
     */
    public final BaseActivity host;

    // 排序设置
    public int order_type;
    public boolean isDesc;
    // 排序设置 end
    public String uuid = "";

    // 用于动态加载
    public boolean needLoadFromDB = true;
    /**
     * Kept so loadLabels can detach the observer from the previous query before it subscribes
     * again.
     */
    public LiveData<List<LabelModel>> liveData;

    // 观察者
    public final Observer<List<LabelModel>> observer = list -> {
        // Only one emission per request is applied. Later database changes are ignored until
        // onConfirmClick, onMoreClick or an order change in show sets the flag again.
        if (needLoadFromDB) {
            needLoadFromDB = false;
            // A null or empty result hides the list and shows the no-label text instead.
            if (list != null && list.size() > 0) {
                nolabel_tv.setVisibility(View.GONE);
                this.list.setVisibility(View.VISIBLE);
                // The adapter is built on the first non-empty emission and receives the pending
                // uuid. Later emissions only replace its items, keeping the click handler and the
                // current selection.
                if (adapter == null) {
                    this.adapter = new AddLabelAdapter(this.activity, list);
                    adapter.selectedUuid = uuid;
                    this.list.setAdapter(adapter);
                    this.adapter.setOnItemClickListener(new LabelClickHandler(this));
                } else {
                    this.adapter.setItems(list);
                }
            } else {
                this.list.setVisibility(View.GONE);
                this.nolabel_tv.setVisibility(View.VISIBLE);
            }
        }
    };

    public LabelDialog(@NonNull Activity activity) {
        super(activity);
        this.itemSpacing = DensityTool.dip2px(activity, 8);
        this.firstItemSpacing = DensityTool.dip2px(activity, 12);
        this.host = (BaseActivity) activity;
        this.repository = new NoteQueryRepository(activity);
        // The order settings are copied here so that show can tell whether they were changed
        // elsewhere since the last load.
        this.order_type = AppPrefs.getLabelOrderType();
        this.isDesc = AppPrefs.isLabelOrderDesc();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_label_rv;
    }

    @Override
    public String getTitleText() {
        return "标签";
    }

    @Override
    public void onCallbackClick() {
        //什么也不用做
    }

    @Override
    public void onCancelClick() {
        this.dismiss();
    }

    @Override
    public void onConfirmClick() {
        // The flag is set before leaving, so label edits made in LabelActivity show up when the
        // still-observed query emits again.
        this.needLoadFromDB = true;
        Intent intent = new Intent(activity, LabelActivity.class);
        this.activity.startActivityForResult(intent, 789);
        this.dismiss();
    }

    @Override
    public void onMoreClick() {
        // With three or more labels loaded, adding needs AppTool.isvip to allow it, otherwise the
        // tap does nothing. Before the first load, adapter is null and no limit applies.
        if (adapter != null && adapter.items.size() >= 3 && !AppTool.isvip(activity, "无限标签")) {
            return;
        }
        needLoadFromDB = true;
        JumpActivityTool.startEditTitleActivityForResult(activity, 2, "", false, 1);
        this.dismiss();
    }

    @Override
    public double getHeightRatio() {
        return 0.61;
    }

    @Override
    public void initContent() {
        this.showLeftIcon();
        this.showIconAt(2);
        this.setOnTitleClickListener(this);
        this.nolabel_tv = findViewById(R.id.tv_nolabel);
        this.list = findViewById(R.id.lv_label);
        this.list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        this.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildLayoutPosition is 0 only for the first row, which gets firstItemSpacing.
                // Every other row gets itemSpacing, and the left, right and bottom offsets stay 0.
                outRect.set(0, parent.getChildLayoutPosition(view) == 0 ? firstItemSpacing : itemSpacing, 0, 0);
            }
        });
        loadLabels();
    }

    /**
     * Removing the old observer first stops a replaced query from feeding the same observer.
     * Without it, results for the old order and the new order would race for the single emission
     * that needLoadFromDB lets through.
     */
    public final void loadLabels() {
        if (this.liveData != null) {
            this.liveData.removeObserver(this.observer);
            this.liveData = null;
        }
        this.liveData = repository.getLabelLive(order_type, isDesc);
        // Observation is tied to the host's lifecycle, so emissions stop once the host is
        // destroyed.
        this.liveData.observe(host, observer);
    }

    public void setOnListener(LabelPickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    /**
     * Stores the uuid to highlight, and an empty or null key clears it to an empty string. Before
     * the adapter exists the value waits in uuid until the observer creates the adapter;
     * afterwards the adapter is updated and redrawn at once.
     */
    public void setSearchKey(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            uuid = "";
            if (adapter != null) {
                adapter.selectedUuid = "";
                adapter.notifyDataSetChanged();
            }
            return;
        }
        uuid = searchKey;
        if (adapter != null) {
            adapter.selectedUuid = searchKey;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        // AppPrefs is read on every show. When neither value changed, the existing list is shown
        // again without a new query.
        int currentOrderType = AppPrefs.getLabelOrderType();
        boolean currentOrderDesc = AppPrefs.isLabelOrderDesc();
        if (currentOrderType != this.order_type || currentOrderDesc != this.isDesc) {
            this.needLoadFromDB = true;
            this.order_type = AppPrefs.getLabelOrderType();
            this.isDesc = AppPrefs.isLabelOrderDesc();
            loadLabels();
        }
        super.show();
    }

    public interface LabelPickListener {
        void onLabelSelected(String labelname, String labelid, int text_color);
    }
}
