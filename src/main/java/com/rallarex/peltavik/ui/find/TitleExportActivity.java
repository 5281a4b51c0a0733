/*
 * Screen that filters notes by child title, optional notebook and optional year, shows how many
 * notes match, and starts their export. initData wires two lists whose ItemClickListener instances
 * write notebookUuid or year and then call updateNoteCount. That method counts on the shared
 * thread pool and posts the result back to the UI thread. The confirm button is enabled only while
 * the count is nonzero. Confirm goes through ExportClickListener, which checks storage permission
 * before calling presenter.exportNotes. The ExportResultView callback showExportResult opens
 * PdfDownActivity.
 */
package com.rallarex.peltavik.ui.find;

import app.view2.ExportResultView;
import app.db.dao.NoteDaoImpl;
import app.note.repo.NoteQueryRepository;
import app.diary.presenter.NoteExportPresenter;
import app.ui.find.callbacks.TitleExportLoader;
import app.diary.core.ThreadPoolManager;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.ui.setting.batchexport.PdfDownActivity;
import com.rallarex.peltavik.widget.popup.adapter.FilterDiaryAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterYearAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TitleExportActivity extends RxBaseActivity<NoteExportPresenter> implements ExportResultView {

    public static final int EXPORT_MODE = 0;
    public final NoteQueryRepository noteRepository = new NoteQueryRepository(this);
    /**
     * Replaced in initData by the intent extra and bound as the first count argument; it is read
     * again for every export.
     */
    public String childTitle = "";
    public FilterDiaryAdapter notebookAdapter;
    public FilterYearAdapter yearAdapter;
    public HashMap _$_findViewCache;
    /**
     * An empty string means no notebook filter; it is kept equal to notebookAdapter.selectedUuid
     * by ItemClickListener.
     */
    public String notebookUuid = "";
    /**
     * An empty string means no year filter; otherwise it holds a label that is compared with the
     * first four characters of a note's day.
     */
    public String year = "";
    public int horizontalSpace;
    public int verticalSpace;

    @Override
    public void initPresenter() {
        // Dagger builds a component from this activity and the app component, then injects this
        // activity's members.
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).titleExportActivityInjector.injectMembers(this);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void initData() {
        TextView textView = this.tvTitle;
        if (textView != null) {
            textView.setText("导出");
        }
        String stringExtra = getIntent().getStringExtra("key_node_child_title");
        this.childTitle = stringExtra;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.export_recycler_notebook);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // With a change duration of zero, the redraw triggered by notifyDataSetChanged on a
            // selection toggle shows without the change animation.
            itemAnimator.setChangeDuration(0);
        }
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.export_recycler_year);
        RecyclerView.ItemAnimator itemAnimator2 = recyclerView2.getItemAnimator();
        if (itemAnimator2 != null) {
            itemAnimator2.setChangeDuration(0);
        }
        this.horizontalSpace = (int) getResources().getDimension(2131165351);
        this.verticalSpace = (int) getResources().getDimension(2131165328);
        // Half of each spacing on every side of a year item
        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // Example: horizontalSpace 20 gives 10 on the left and right of each item, so two
                // neighbouring year chips end up 20 apart.
                rect.set(TitleExportActivity.this.horizontalSpace / 2, TitleExportActivity.this.verticalSpace / 2, TitleExportActivity.this.horizontalSpace / 2, TitleExportActivity.this.verticalSpace / 2);
            }
        };
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.export_recycler_notebook);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        this.notebookAdapter = new FilterDiaryAdapter(this);
        RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.export_recycler_notebook);
        recyclerView4.setAdapter(this.notebookAdapter);
        FilterDiaryAdapter filterDiaryAdapter = this.notebookAdapter;
        if (filterDiaryAdapter != null) {
            filterDiaryAdapter.setOnItemClickListener(new ItemClickListener(0, this));
        }
        this.yearAdapter = new FilterYearAdapter();
        RecyclerView recyclerView5 = (RecyclerView) _$_findCachedViewById(R.id.export_recycler_year);
        recyclerView5.setLayoutManager(new FlexboxLayoutManager(this));
        RecyclerView recyclerView6 = (RecyclerView) _$_findCachedViewById(R.id.export_recycler_year);
        recyclerView6.setAdapter(this.yearAdapter);
        ((RecyclerView) _$_findCachedViewById(R.id.export_recycler_year)).addItemDecoration(itemDecoration);
        FilterYearAdapter filterYearAdapter = this.yearAdapter;
        if (filterYearAdapter != null) {
            filterYearAdapter.setOnItemClickListener(new ItemClickListener(1, this));
        }
        ThreadPoolManager.getInstance().executor.execute(new TitleExportLoader(this));
        // Both filters are still empty here, so this call shows 0 and disables the confirm button
        // without querying.
        updateNoteCount();
        ((TextView) _$_findCachedViewById(R.id.batch_txt_sure)).setOnClickListener(new ExportClickListener(this));
    }

    /**
     * Run after every filter change: with no notebook and no year selected it shows 0 and disables
     * confirm at once. Otherwise it counts matching notes off the main thread and then updates the
     * label and button on the UI thread.
     */
    public final void updateNoteCount() {
        if (TextUtils.isEmpty(this.notebookUuid) && TextUtils.isEmpty(this.year)) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.batch_txt_notenum);
            textView.setText("0");
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.batch_txt_sure);
            textView2.setEnabled(false);
            return;
        }
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The filter fields are read when the task runs on the pool thread, not when it
                // was queued.
                TitleExportActivity activity = TitleExportActivity.this;
                NoteQueryRepository repository = activity.noteRepository;
                String title = activity.childTitle;
                String notebook = activity.notebookUuid;
                String selectedYear = activity.year;
                final NumModel model;
                if (NoteDataBase.getInstance(repository.context) == null) {
                    model = null;
                } else {
                    // Counts the matching notes; the filter values are bound as query arguments
                    StringBuffer buffer = new StringBuffer();
                    List<Object> args = new ArrayList<>();
                    // Only notes with a child section of the requested title and non-empty
                    // content_h5 are counted; each optional filter adds its clause and argument in
                    // the same order as its '?'.
                    buffer.append("select count(*) as num from note n ");
                    buffer.append("left join notebook nb on n.notebook_uuid=nb.notebook_uuid  ");
                    buffer.append("left join note_child nc on n.note_uuid=nc.note_uuid ");
                    buffer.append("where nc.note_child_title=? ");
                    args.add(title);
                    buffer.append(" and nc.content_h5!='' ");
                    if (!TextUtils.isEmpty(notebook)) {
                        buffer.append(" and n.notebook_uuid=?  ");
                        args.add(notebook);
                    }
                    if (!TextUtils.isEmpty(selectedYear)) {
                        // Example: a day of "2021-05-03" gives substr "2021", which matches a
                        // selected year of "2021".
                        buffer.append(" and  substr(n.day, 1, 4)=?   ");
                        args.add(selectedYear);
                    }
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery(buffer.toString(), args.toArray());
                    model = ((NoteDaoImpl) NoteDataBase.getInstance(repository.context).getNoteDao()).queryNumModel(query);
                }
                TitleExportActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextView textView = (TextView) TitleExportActivity.this._$_findCachedViewById(R.id.batch_txt_sure);
                        // An export of zero notes cannot be started, because confirm is enabled
                        // only for a count above zero.
                        textView.setEnabled(model.getNum() != 0);
                        TextView textView2 = (TextView) TitleExportActivity.this._$_findCachedViewById(R.id.batch_txt_notenum);
                        StringBuilder sb = new StringBuilder();
                        sb.append(model.getNum());
                        sb.append("");
                        textView2.setText(sb.toString());
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558498;
    }

    /**
     * Looks up views lazily through a HashMap keyed by id, so repeated calls for the same id skip
     * findViewById. A null lookup is stored too, but it is read back as a miss and searched again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void showExportResult(BatchExportModel batchExportModel) {
        Intent intent = new Intent(this, PdfDownActivity.class);
        intent.putExtra("pdfUrl", batchExportModel.getUrl());
        intent.putExtra("pdfName", batchExportModel.getFilename());
        startActivity(intent);
    }
}
