/*
 * Binds a grid page once GridNoteLoader has sent it to the UI thread. It sets the holder's mood
 * button, label and weather row, then gives the page's RecyclerView a newly built GridDiaryAdapter
 * on every run. Label, mood and editable flag come from fields copied out of the
 * DiaryGridPagerAdapter when the binder is constructed, not at run time. A static weak map
 * remembers the last ItemTouchHelper attached to each RecyclerView, so that helper can be detached
 * before a new one is attached.
 */
package app.ui.edit.decoration;


import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.drag.ITHCallBack;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.widget.decoration.GridDecoration;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import com.rallarex.peltavik.tool.GlideTool;

/**
 * 将数据绑定到栅格视图。
 */
public final class GridPageBinder implements Runnable {
    /**
     * The WeakHashMap holds its keys weakly and each value through a WeakReference, so the map
     * keeps neither a RecyclerView nor its helper alive. A cleared reference reads as null in run.
     */
    private static final Map<RecyclerView, WeakReference<ItemTouchHelper>> TOUCH_HELPERS = new WeakHashMap<>();
    public final DiaryGridPagerAdapter adapter;
    public final DiaryGridPagerAdapter.DiaryGridViewHolder holder;
    public final NoteModel model;
    public final RecyclerView recyclerView;
    public final List list;
    public final String[] dateStrArr;
    public final String day;
    public final boolean fromCache;
    public final int position;
    /** This page's label, mood and editable state, as its loader left them in the adapter. */
    public final String searchText, filterText;
    public final boolean isLoading;

    public GridPageBinder(DiaryGridPagerAdapter adapter,
                   DiaryGridPagerAdapter.DiaryGridViewHolder holder,
                   NoteModel model,
                   RecyclerView recyclerView,
                   List list,
                   String[] dateStrArr,
                   String day,
                   boolean fromCache,
                   int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.recyclerView = recyclerView;
        this.list = list;
        this.dateStrArr = dateStrArr;
        this.day = day;
        this.fromCache = fromCache;
        this.position = position;
        this.searchText = adapter.searchText;
        this.filterText = adapter.filterText;
        this.isLoading = adapter.isLoading;
    }

    @Override
    public final void run() {
        // An empty mood expression shows the default add image; otherwise GlideTool loads the mood
        // image for that expression into the button.
        if (TextUtils.isEmpty(filterText)) {
            holder.addButton.setImageResource(2131231319);
        } else {
            GlideTool.loadMood(adapter.context, filterText, holder.addButton);
        }
        if (!TextUtils.isEmpty(searchText)) {
            holder.dateLabel.setSelected(true);
            holder.dateLabel.setText(searchText);
        } else {
            holder.dateLabel.setSelected(false);
            holder.dateLabel.setText("");
        }
        // 显示天气信息
        if (!TextUtils.isEmpty(model.getWeather()) && model.getTime_type() == 1) {
            // Reached only for time_type 1 with a weather string. For example, weather 晴 and
            // temperature 25 give "晴  25°C", and city, sunrise and sunset fill the other three
            // texts.
            holder.emptyGroup.setVisibility(View.VISIBLE);

            holder.lunarText.setText(model.getWeather() + "  " + model.getTemperature() + "°C");
            holder.weekText.setText(model.getCity());
            holder.noteCountText.setText(model.getSunrise());
            holder.dateText.setText(model.getSunset());
        } else {
            holder.emptyGroup.setVisibility(View.GONE);
        }
        RecyclerView.Adapter<?> existing = recyclerView.getAdapter();
        Context ctx = recyclerView.getContext();
        // The layout manager is set on every bind, whatever adapter is already attached; the grid
        // decoration is added only once. EditPageRenderer, by contrast, sets these up only when
        // no adapter exists.
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, adapter.pageCount));
        // Scanning the current decorations by type means a RecyclerView rebound many times gets at
        // most one GridDecoration from this binder.
        boolean hasGridDecoration = false;
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof GridDecoration) hasGridDecoration = true;
        }
        if (!hasGridDecoration) recyclerView.addItemDecoration(new GridDecoration(ctx, 0.5f, false));

        int size1 = list.size();

        // 每次加载一个全新的栅格适配器
        GridDiaryAdapter gridAdapter = new GridDiaryAdapter(adapter.context, list, adapter.pageCount);
        // gridAdapters is updated on every bind to the adapter made here, keyed by page position.
        adapter.gridAdapters.put(position, gridAdapter);
        // isLoading is the editable flag the loader computed: false without a stored note, true
        // for a stored note whose uuid is non-empty.
        gridAdapter.editable = isLoading;
        gridAdapter.selectedPosition = adapter.gridType;
        gridAdapter.tags = dateStrArr;
        // 当前加载的日期字符串
        gridAdapter.headerText = day;
        // childList is the adapter's own default children, not the per-page list passed in as
        // list.
        gridAdapter.childList = adapter.childModels;
        // 为RecyclerView挂载ItemTouchHelper
        ItemTouchHelper.Callback callback = new ITHCallBack(gridAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Detaching the previous helper first leaves only one ItemTouchHelper on the RecyclerView.
        // Otherwise each rebind would add another drag handler to the same view.
        WeakReference<ItemTouchHelper> oldRef = TOUCH_HELPERS.get(recyclerView);
        ItemTouchHelper oldHelper = oldRef == null ? null : oldRef.get();
        if (oldHelper != null) oldHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        TOUCH_HELPERS.put(recyclerView, new WeakReference<>(itemTouchHelper));
        recyclerView.setAdapter(gridAdapter);
        // 设置item点击监听
        gridAdapter.setOnItemClickListener(new GridItemClickListener(adapter, gridAdapter));
        gridAdapter.setOnPagerItemClickListener(new DiaryPagerItemListener(adapter));
    }
}
