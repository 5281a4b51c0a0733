/*
 * Loads one edit page's note for a day and hands it to EditPageRenderer. Under the adapter's lock,
 * run looks up the stored note by day, page type and note uuid. When there is none, it builds a
 * fresh NoteModel, either from the selected template or from the adapter's default children. Each
 * path stores the page's label title, mood expression and editable flag in the adapter's
 * pendingTitle, pendingContent and hasChanges. It then tags the holder's item view with the model
 * and posts a renderer carrying the children and weather fields.
 */
package app.ui.edit.decoration;

import app.diary.core.NoteBuilder;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载编辑日记并填充子适配器。
 */
public final class EditNoteLoader implements Runnable {
    public final EditListPagerAdapter adapter;
    public final String day;
    public final String[] dateStrArr;
    public final EditListPagerAdapter.PageViewHolder holder;
    public final RecyclerView recyclerView;
    public final boolean fromCache;
    public final int position;

    public EditNoteLoader(EditListPagerAdapter adapter,
                   String day,
                   String[] dateStrArr,
                   EditListPagerAdapter.PageViewHolder holder,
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
        EditListPagerAdapter adapter = this.adapter;
        String day = this.day;
        String[] dateStrArr = this.dateStrArr;
        EditListPagerAdapter.PageViewHolder holder = this.holder;
        RecyclerView recyclerView = this.recyclerView;
        boolean fromCache = this.fromCache;
        int position = this.position;
        NoteModel mNoteModel;
        List<NoteChildModel> noteChildren;
        // Every loader on this adapter locks the same object, so one loader's queries and its
        // writes to pendingTitle, pendingContent and hasChanges cannot interleave with another's.
        // The renderer posted at the end reads those fields later, when it runs, not here.
        synchronized (adapter.lock) {
            mNoteModel = adapter.dateHelper.queryNote(day, adapter.pageType, adapter.noteUuid);
            if (mNoteModel == null) {
                TemplateModel t = adapter.dateHelper.queryTemplate(adapter.noteUuid, adapter.pageType, day);
                mNoteModel = new NoteModel();
                // A template seeds the page only when pageType is 1. For any other type, or when
                // no template is found, the default children below are used.
                if (t != null && 1 == adapter.pageType) {
                    //有选中模板
                    List<TemplateChildTb> tct = t.getChildTbList();
                    List cm = NoteBuilder.getInstance().buildChildrenFromTemplate(adapter.context, tct, t);
                    mNoteModel.setPanelDatas(cm);
                    mNoteModel.setList(cm);
                    mNoteModel.setTime_type(adapter.pageType);
                    mNoteModel.setDay(day);
                    String label_uuid = t.getLabel_uuid();
                    String label_title = t.getLabel_title();
                    adapter.pendingTitle = label_title;
                    String expression = t.getTemp_expression();
                    adapter.pendingContent = expression;
                    noteChildren = cm;
                } else {
                    //没有选中模板
                    List<NoteChildModel> cm = new ArrayList<>(adapter.noteChildren);
                    // The copy is a new list, so adding or removing children on this note leaves
                    // adapter.noteChildren unchanged. The NoteChildModel objects inside are still
                    // the ones the adapter holds.
                    noteChildren = cm;
                    mNoteModel = new NoteModel();
                    mNoteModel.setList(noteChildren);
                    mNoteModel.setTime_type(adapter.pageType);
                    mNoteModel.setDay(day);
                    // Label and mood come from the first default child, so adapter.noteChildren
                    // needs at least one entry. On an empty copy, get(0) throws
                    // IndexOutOfBoundsException.
                    NoteChildModel firstChild = cm.get(0);
                    String labelId = firstChild.getLabelID();
                    String labelTitle = firstChild.getLabelTitle();
                    adapter.pendingTitle = labelTitle;
                    String expression = firstChild.getExpression();
                    adapter.pendingContent = expression;
                }
                // A day with no stored note starts with hasChanges false, and the renderer passes
                // that value to the grid adapter as its editable flag.
                adapter.hasChanges = false;
            } else {
                noteChildren = mNoteModel.getList();
                String label_uuid = mNoteModel.getLabel_uuid();
                String label_title = mNoteModel.getLabel_title();
                adapter.pendingTitle = label_title;
                String expression = mNoteModel.getExpression();
                adapter.pendingContent = expression;
                boolean isLoading = !TextUtils.isEmpty(mNoteModel.getNote_uuid());
                adapter.hasChanges = isLoading;
            }
            noteChildren.size();
            // 设置日期数组
            mNoteModel.setDateStrArr(dateStrArr);
            // 设置标签到ViewHolder
            holder.itemView.setTag(mNoteModel);

            String noteUid = mNoteModel.getNote_uuid();
            String weatherVal = mNoteModel.getWeather();
            String cityVal = mNoteModel.getCity();
            String sunriseVal = mNoteModel.getSunrise();
            String sunsetVal = mNoteModel.getSunset();

            // 通过富文本编辑器投递页面渲染任务
            WebView richEditor = holder.richEditor;
            EditPageRenderer renderer;
            renderer = new EditPageRenderer(adapter, noteChildren, holder, weatherVal, cityVal, sunriseVal, sunsetVal, recyclerView, dateStrArr, day, fromCache, position);
            // View.post queues the renderer on the UI thread and never runs it inline. It
            // therefore starts only after this method has released the lock, even when the loader
            // itself runs on the UI thread.
            richEditor.post(renderer);
        }
    }
}
