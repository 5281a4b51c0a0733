/*
 * Searches notes as the user types and lists the results through a TimeLineAdapter. Each non-empty
 * edit rewrites the empty-view tip to quote the typed text, then submits a SearchRunnable with
 * this activity and the query to the shared ThreadPoolManager executor. Clearing the box restores
 * the prompt tip and empties the list. Tapping a note row opens DiaryDetailActivity with showType
 * 4, the query and the note's uuid. The view fields are filled by SearchActivity_ViewBinding.
 */
package com.rallarex.peltavik.ui.find;

import app.note.repo.NoteQueryRepository;
import app.diary.core.ThreadPoolManager;
import app.ui.find.callbacks.SearchRunnable;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.home.fragment.adapter.TimeLineAdapter;

public class SearchActivity extends BaseActivity {
    public NoteQueryRepository loader;
    public TimeLineAdapter adapter;
    public View headerView;
    public TextView tipText;


    /**
     * Filled by SearchActivity_ViewBinding, which throws if a view is missing from the layout.
     */
    @BindView(R.id.top_group)
    public ConstraintLayout mTopGroup;
    @BindView(R.id.et_search_input)
    public EditText mEdtSearch;
    @BindView(R.id.recycler_search)
    public RecyclerView mRecycler;

    /**
     * Reached through the binding's debounced listener; finishAfterTransition lets an exit
     * transition play before closing.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finishAfterTransition();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // titleBar pads the top group so it sits below the status bar.
        ImmersionBar.with(this).titleBar(mTopGroup).init();

        loader = new NoteQueryRepository(this);
        // Inflated with no parent and used as the adapter's empty view, so the tip shows whenever
        // the list is empty.
        headerView = getLayoutInflater().inflate(R.layout.header_search_tip, null);
        tipText = headerView.findViewById(R.id.no_search_tip);
        adapter = new TimeLineAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setEmptyView(headerView);
        tipText.setText("输入关键字搜索");
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // The tip is set before the search starts, so an empty result already reads as
                    // a no-match message for this text.
                    tipText.setText(new StringBuilder().append("没有与“").append(mEdtSearch.getText().toString()).append("”相关的匹配项").toString());
                    // Every keystroke submits a new runnable; nothing here cancels one already
                    // queued.
                    ThreadPoolManager.getInstance().executor.execute(new SearchRunnable(SearchActivity.this,mEdtSearch.getText().toString()));
                } else {
                    tipText.setText("输入关键字搜索");
                    // Passing null clears the list, which brings back the empty view with the
                    // prompt tip.
                    adapter.setList(null);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // only note rows (view type 0) open the detail page
                if(adapter.getItemViewType(position)== 0){
                    // Only rows of view type 0 hold a NoteModel, which is why the type check comes
                    // first.
                    NoteModel model= (NoteModel) adapter.getData().get(position);
                    Intent intent = new Intent(SearchActivity.this, DiaryDetailActivity.class);
                    intent.putExtra("showType", 4);
                    // Reads the box at click time, so the detail page gets the current text even
                    // if it changed after the search.
                    intent.putExtra("searchContent", mEdtSearch.getText().toString());
                    intent.putExtra("showNoteUuid", model.getNote_uuid());
                    SearchActivity.this.startActivity(intent);
                }

            }
        });

    }



}
