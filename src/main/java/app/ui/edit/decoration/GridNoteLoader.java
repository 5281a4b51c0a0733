/*
 * Grid-pager counterpart of EditNoteLoader. It loads one day's note, or builds one from the
 * selected template or from clones of the adapter's default children, and then binds it through
 * GridPageBinder. Under the adapter's lock, run records the page's label title in searchText, the
 * mood expression in filterText and the editable flag in isLoading. It tags the holder's item view
 * with the model and hands the binding to the activity's UI thread.
 */
package app.ui.edit.decoration;

import app.diary.core.NoteBuilder;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载栅格日记数据并构建子适配器。
 */
public final class GridNoteLoader implements Runnable {
    public final DiaryGridPagerAdapter adapter;
    public final String day;
    public final String[] dateStrArr;
    public final DiaryGridPagerAdapter.DiaryGridViewHolder holder;
    public final RecyclerView recyclerView;
    public final boolean fromCache;
    public final int position;

    public GridNoteLoader(DiaryGridPagerAdapter adapter,
                   String day,
                   String[] dateStrArr,
                   DiaryGridPagerAdapter.DiaryGridViewHolder holder,
                   RecyclerView recyclerView,
                   boolean fromCache,
                   int position) {
        this.adapter = adapter;
        this.day = day;
        this.dateStrArr = dateStrArr;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.fromCache = fromCache;
        this.position = position;
    }

    @Override
    public final void run() {
        NoteModel mNoteModel;
        List<NoteChildModel> noteChildren;
        // The lock serializes loaders on this adapter, since each one writes the shared
        // searchText, filterText and isLoading fields.
        synchronized (adapter.lock) {
            mNoteModel = adapter.dbHelper.queryNote(day, adapter.gridType, adapter.uid);
            if (mNoteModel == null) {
                TemplateModel t = adapter.dbHelper.queryTemplate(adapter.uid, adapter.gridType, day);
                mNoteModel = new NoteModel();
                // Only gridType 1 pages use a template. Other types, or a missing template, fall
                // back to the default children.
                if (t != null && 1 == adapter.gridType) {
                    //有选中模板
                    List<TemplateChildTb> tct = t.getChildTbList();
                    List<NoteChildModel> cm = NoteBuilder.getInstance().buildChildrenFromTemplate(adapter.context, tct, t);
                    // The built children serve as both the panel data and the note's child list.
                    mNoteModel.setPanelDatas(cm);
                    mNoteModel.setList(cm);
                    mNoteModel.setTime_type(adapter.gridType);
                    mNoteModel.setDay(day);
                    String label_uuid = t.getLabel_uuid();
                    String label_title = t.getLabel_title();
                    adapter.searchText = label_title;
                    String expression = t.getTemp_expression();
                    adapter.filterText = expression;
                    noteChildren = cm;
                } else {
                    //没有选中模板
                    List<NoteChildModel> cm = new ArrayList<>();
                    // cm holds copies of childModels' children, so saving or changing this page's
                    // note leaves the adapter's list and the other pages unchanged.
                    for (NoteChildModel child : adapter.childModels) cm.add(child.clone());
                    noteChildren = cm;
                    mNoteModel = new NoteModel();
                    mNoteModel.setList(noteChildren);
                    mNoteModel.setTime_type(adapter.gridType);
                    mNoteModel.setDay(day);
                    // Label and mood come from the first cloned child, so childModels must not be
                    // empty. On an empty list, get(0) throws IndexOutOfBoundsException.
                    NoteChildModel firstChild = cm.get(0);
                    String labelId = firstChild.getLabelID();
                    String labelTitle = firstChild.getLabelTitle();
                    adapter.searchText = labelTitle;
                    String expression = firstChild.getExpression();
                    adapter.filterText = expression;
                }
                // A page without a stored note starts with isLoading false, which GridPageBinder
                // uses as the grid's editable flag.
                adapter.isLoading = false;
            } else {
                // A stored note's own child list is used directly, without cloning.
                noteChildren = mNoteModel.getList();
                String label_uuid = mNoteModel.getLabel_uuid();
                String label_title = mNoteModel.getLabel_title();
                adapter.searchText = label_title;
                String expression = mNoteModel.getExpression();
                adapter.filterText = expression;
                // For a stored note the flag is true only when note_uuid is non-empty;
                // TextUtils.isEmpty treats null as empty.
                boolean isLoading = !TextUtils.isEmpty(mNoteModel.getNote_uuid());
                adapter.isLoading = isLoading;
            }
            noteChildren.size();
            // 设置日期数组
            mNoteModel.setDateStrArr(dateStrArr);
            // 设置标签到ViewHolder
            holder.itemView.setTag(mNoteModel);

            String noteUid = mNoteModel.getNote_uuid();
            // When run off the UI thread, the binder runs after this lock is released. It takes
            // searchText, filterText and isLoading from the adapter here, inside the lock.
            adapter.activity.runOnUiThread(new GridPageBinder(adapter, holder, mNoteModel, recyclerView, noteChildren, dateStrArr, day, fromCache, position));
        }
    }
}
