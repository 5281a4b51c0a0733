/*
 * Shows a single text field that either edits a notebook title or creates or renames a label,
 * chosen by the showType extra. initData reads the extras, sets the header texts and hint,
 * prefills the field and caps input at 20 characters. onClick on the save view then either hands
 * the title back to the caller as a result or writes the label on a new background thread. Save
 * closes the screen only for showType 1, or for showType 2 with non-empty text; otherwise the
 * screen stays open.
 */
package com.rallarex.peltavik.ui.notebook;

import app.note.repo.LabelInsertTask;
import app.note.repo.LabelUpdateTask;
import app.note.repo.NoteRepository;
import app.note.repo.NoteUpdateRepository;
import app.diary.core.DateHelper;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.UUIDTool;

public class EditTitleActivity extends BaseActivity {
    /**
     * Both repositories are created in initData; labelRepository serves inserts of new labels and
     * noteUpdateRepository serves updates of edited ones.
     */
    public NoteRepository labelRepository;
    /**
     * 1 selects the title branch and 2 the label branch; the value is read from the intent with 0
     * as the default.
     */
    public int showType;
    /**
     * Raw title extra; in label edit mode it first holds JSON and is then replaced by the parsed
     * label's title.
     */
    public String title;
    public boolean isEditMode;
    @BindView(R.id.group_top)
    public ConstraintLayout mGroupTop;

    @BindView(R.id.edt_title)
    public EditText mEdtTitle;

    public NoteUpdateRepository noteUpdateRepository;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_title;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).titleBar(mGroupTop).init();
        Intent intent = getIntent();
        labelRepository = new NoteRepository(this);
        noteUpdateRepository = new NoteUpdateRepository(this);
        showType = intent.getIntExtra("showType", 0);
        title = intent.getStringExtra("title");
        isEditMode = intent.getBooleanExtra("isEdit", false);

        // tvRight and tvTitle are inherited and used only when non-null.
        if (tvRight != null) {
            tvRight.setText("存储");
            tvRight.setVisibility(View.VISIBLE);
        }
        if (showType==1){
            if (tvTitle != null) {
                tvTitle.setText("标题");
            }
            mEdtTitle.setHint("请输入标题");
            // The field is prefilled and the cursor placed at the end, so typing appends to the
            // existing title.
            if (!TextUtils.isEmpty(title)) {
                mEdtTitle.setText(title);
                mEdtTitle.setSelection(title.length());
            }

        }else if (showType==2){
            mEdtTitle.setHint("请输入标签");
            if (!isEditMode){
                if (tvTitle != null) {
                    tvTitle.setText("新增标签");
                }
            }else {
                // In edit mode the "title" extra carries the label as JSON
                editingLabel = new Gson().fromJson(title, LabelTb.class);
                title = editingLabel.getLabel_title();
                if (tvTitle != null) {
                    tvTitle.setText("编辑标签");
                }
                mEdtTitle.setText(title);
                mEdtTitle.setSelection(title.length());
            }
        }
        mEdtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("---" + s.length());
                // Empty text needs no trimming.
                if (s.length() <= 0) {
                    return;
                }
                // Text longer than 20 characters, for example 25 pasted characters, is cut to its
                // first 20 with the cursor at the end. The setText call re-enters this watcher
                // with length 20, which passes both checks, so the truncation does not loop.
                if (s.length() >= 21) {
                    mEdtTitle.setText(s.subSequence(0, 20));
                    mEdtTitle.setSelection(20);
                    ToastManager.shortShow("最多输入20个字符");
                }
            }
        });
    }
    /**
     * Label being renamed; set only in label edit mode and read on save.
     */
    public LabelTb editingLabel;
    @OnClick(R.id.txt_save)
    public void onClick(View view) {
        if (view.getId()==R.id.txt_save){
            if (showType==1){
                Intent intent = new Intent();
                intent.putExtra("bookTitle", mEdtTitle.getText().toString());
                // The caller receives result code 7782 with the extra bookTitle; empty text is
                // returned as an empty string rather than blocked.
                setResult(7782, intent);
            }else {
                // Any showType other than 2 reaching this branch, or empty text, returns before
                // finish and leaves the activity open.
                if (showType != 2 || mEdtTitle.getText().toString().length() <= 0) {
                    return;
                }
                if (!isEditMode){
                    addLabelData();
                }else {
                    editingLabel.setLabel_title(mEdtTitle.getText().toString());
                    editingLabel.setUpdate_time(DateHelper.getInstance().nowString());
                    // The update runs on a plain new thread, so finish below does not wait for it,
                    // and the write may complete after the activity is gone.
                    new Thread(new LabelUpdateTask(noteUpdateRepository, editingLabel)).start();
                }
            }
            finish();
        }
    }

    private void addLabelData() {
        if (mEdtTitle.getText().toString().length()>0){
            LabelTb label = new LabelTb();
            label.setLabel_uuid(UUIDTool.createUUID());
            label.setLabel_title(mEdtTitle.getText().toString());
            label.setCreate_time(DateHelper.getInstance().nowString());
            label.setUpdate_time(DateHelper.getInstance().nowString());
            // Each new label gets a fresh UUID and create and update timestamps taken from the
            // current time; the insert runs on its own thread, and the caller finishes without
            // waiting.
            new Thread(new LabelInsertTask(labelRepository, label)).start();
        }
    }

}
