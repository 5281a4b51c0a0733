/*
 * Bottom sheet listing notebooks for selection. In MODE_DEFAULT, initContent observes notebook
 * LiveData ordered by the saved settings; any other mode loads items on the shared thread pool
 * through LoadItemsTask. In both cases showNotebooks sorts the list and builds or refreshes the
 * adapter. setSelectedName marks the current choice, and the constructor requires a BaseActivity,
 * which also owns the LiveData subscription.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.widget.dialog.adapter.SelectDiaryAdapter;

import java.util.List;
import app.diary.core.NoteBookOrderComparator;

/**
 * 笔记本选择列表
 */
public class NotebookSelectDialog extends BaseBottomDialog {
    public static final int MODE_DEFAULT = 0;
    public final BaseActivity host;
    public SelectDiaryAdapter adapter;
    public String selectedName, pendingName;
    public String selectedId;

    public int mode = MODE_DEFAULT;
    public RecyclerView recyclerView;
    public LiveData<List<NoteBookModel>> notebooksLiveData;
    public final Observer<List<NoteBookModel>> notebooksObserver = this::showNotebooks;

    @Override
    public void initContent() {
        showLeftIcon();
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        NoteQueryRepository noteDataSource = new NoteQueryRepository(activity);
        // Only the default mode subscribes to LiveData, and any earlier subscription is removed
        // first so reopening does not stack observers.
        if (mode == MODE_DEFAULT) {
            if (notebooksLiveData != null) {
                notebooksLiveData.removeObserver(notebooksObserver);
                notebooksLiveData = null;
            }
            notebooksLiveData = noteDataSource.getNoteBookLive(AppPrefs.getNoteBookOrderType(), AppPrefs.isNoteBookOrderDesc());
            notebooksLiveData.observe(host, notebooksObserver);
        } else {
            ThreadPoolManager.getInstance().executor.execute(new LoadItemsTask(this, noteDataSource));
        }
    }

    public final void showNotebooks(List<NoteBookModel> items) {
        // 笔记本
        NoteBookOrderComparator.sortBySavedOrder(items);
        if (adapter == null) {
            adapter = new SelectDiaryAdapter(activity, items);
            // The adapter's selectedUuid field is given the selected name. It is set again on
            // every update, so a name set after the adapter exists is marked when the next list
            // arrives.
            adapter.selectedUuid = selectedName;
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new NotebookSelectListener(this));
        } else {
            adapter.selectedUuid = selectedName;
            adapter.setItems(items);
        }
    }

    public void setSelectedName(String notebookName) {
        // A null name clears both selectedName and pendingName. A non-null name sets only
        // selectedName and, when the adapter exists, redraws the list so the mark moves at once.
        if (notebookName == null) {
            pendingName = "";
            selectedName = "";
        } else {
            selectedName = notebookName;
            if (adapter != null) {
                adapter.selectedUuid = notebookName;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public NotebookSelectDialog(@NonNull Activity activity) {
        super(activity);
        host = (BaseActivity) activity;
        // screenSize is a base-class field that gets its own Point here.
        screenSize = new Point();
    }

    @Override
    public double getHeightRatio() {
        return 0.44d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_diary_notebook;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.dialog_animation;
    }

    @Override
    public String getTitleText() {
        return activity.getString(R.string.diary_notebook);
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }
}
