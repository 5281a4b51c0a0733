/*
 * Creates a new notebook or edits an existing one, chosen by whether a "noteBookId" extra is
 * present. initData builds three grids (recordable diary types, layout choice, per-type templates)
 * and then loads the default day, week, month and year templates, plus the stored notebook and its
 * template rows when editing, on a worker thread before posting a refresh task to the UI thread.
 * Cover and template picks come back through onActivityResult and change the shared noteBook and
 * template adapter data. Saving turns the template adapter's items into NoteBookTempTb rows,
 * writes them on a worker and finishes with RESULT_OK. Save and delete read noteBook, numModel and
 * originalTimeTypeKey, which exist only after the worker in initData has run.
 */
package com.rallarex.peltavik.ui.notebook;

import app.note.repo.NoteRepository;
import app.note.repo.NotebookDeleter;
import app.note.repo.NoteUpdateRepository;
import app.diary.core.ImageFileHelper;
import app.diary.core.ThreadPoolManager;
import app.ui.widget.helpers.RoundedCornersTransform;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.MessageDialog;
import app.ui.notebook.NoteLayoutClickListener;
import app.ui.notebook.NotebookCoverRefreshTask;
import app.ui.notebook.NotebookItemDecoration;
import app.ui.notebook.NotebookPaddingDecoration;
import app.ui.notebook.NotebookRefreshTask;
import app.ui.notebook.NotebookSpacingDecoration;
import app.ui.notebook.NotebookTempClickListener;
import app.ui.notebook.TimeTypeClickListener;

import com.rallarex.peltavik.tool.AssetsTool;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.model.TimeTypeModel;
import com.rallarex.peltavik.ui.notebook.adapter.BookTempAdapter;
import com.rallarex.peltavik.ui.notebook.adapter.GridSpanNumAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterTimeTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.UUIDTool;

/**
 * 用于新建笔记本或者编辑笔记本
 */
public class CreateNoteBookActivity extends BaseActivity {

    /**
     * View fields are filled by ButterKnife from the layout returned by getLayoutId, so they are
     * usable in initData but not before the base class binds them.
     */
    @BindView(R.id.edt_book_name)
    public EditText mEdtBookName;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.txt_del)
    public TextView mTxtDel;
    @BindView(R.id.recycler_time_type)
    public RecyclerView mRecyclerTimeType;
    @BindView(R.id.recycler_note_layout)
    public RecyclerView mRecyclerNoteLayout;
    @BindView(R.id.recycler_temp)
    public RecyclerView mRecyclerTemp;

    /**
     * Three persistence helpers: the inserter is used only when creating, the updater only when
     * editing, and the deleter only from the delete confirmation.
     */
    public NoteRepository noteBookInserter;
    public NoteUpdateRepository noteBookUpdater;
    public NotebookDeleter noteBookDeleter;

    /**
     * Set in initData from the presence of the notebook id and set again on the worker thread. It
     * decides whether saving inserts or updates.
     */
    public boolean isEditMode = false;
    /**
     * Result of countNotebooks, loaded on the worker. The delete confirmation refuses to delete
     * when its number is exactly 1, and deletes normally while it is still null.
     */
    public NumModel numModel;
    /**
     * Default templates looked up by title on the worker. They seed the default models and stand
     * in when a stored row's template uuid no longer resolves.
     */
    public TemplateTb dayTemplate;
    public TemplateTb weekTemplate;
    public TemplateTb monthTemplate;
    public TemplateTb yearTemplate;
    /**
     * Template models shown in the template grid. When editing it holds the stored rows, and for a
     * new notebook it holds the day, week and month defaults.
     */
    public List<NoteBookTempModel> tempModels;
    public String noteBookId;
    public NoteBookTb noteBook;
    /**
     * Request code for the cover chooser. onActivityResult ignores any result that does not carry
     * this code.
     */
    public int coverRequestCode = 9924;
    /**
     * Pixel sizes read from dimension resources, truncated from float to int.
     */
    public int itemSpacing;
    public int itemMargin;
    public ConfirmDialog2 deleteNoteBookDialog;
    public ConfirmDialog2 removeTypeDialog;
    public MessageDialog tipDialog;
    /**
     * Must equal the adapter position whose template is being replaced when the template result
     * returns, because onActivityResult updates and redraws only that item.
     */
    public int selectedTempIndex;//正在更换模板的位置，用于保存选择的模板
    public RequestOptions coverRequestOptions;//笔记本封面展示
    /**
     * One model per time type (1 day, 2 week, 3 month, 4 year). Each starts as the default and is
     * replaced by the stored model of the same type when editing.
     */
    public NoteBookTempModel dayTempModel;//日模板
    public NoteBookTempModel weekTempModel;
    public NoteBookTempModel monthTempModel;
    public NoteBookTempModel yearTempModel;
    /**
     * Built by buildTimeTypeKey right after the stored selections are applied. On save it is
     * compared with a fresh key to detect removed types.
     */
    public String originalTimeTypeKey;//用于记录进入本页面时展示的可记录的日记类型（用于在设置时，判断用户是否删除了以前设置的可记录日记类型）
    /**
     * Four entries with time types 1 to 4, in that order. buildTimeTypeKey and the
     * stored-selection code index into it by position, so index 0 is day and index 3 is year.
     */
    public List<TimeTypeModel> timeTypeList;

    public FilterTimeTypeAdapter timeTypeAdapter;
    public GridSpanNumAdapter numAdapter;
    public BookTempAdapter tempAdapter;


    /**
     * Handles the remove-type confirmation. A positive answer runs SaveTask on the CPU executor,
     * which saves through the updater with both captured lists and then posts FinishTask back to
     * the UI thread to close the screen. A negative answer does nothing, so the edit stays open
     * unsaved.
     */
    public class SaveConfirmListener implements ConfirmDialog2.OnConfirmListener {
        public final CreateNoteBookActivity activity;
        /**
         * Raw lists captured at the moment save was pressed. tempList holds the NoteBookTempTb
         * rows built from the template adapter.
         */
        public final List tempList;
        public final List childList;

        @Override
        public void onPositive() {
            ThreadPoolManager.getInstance().cpuExecutor.execute(new SaveTask(this));
        }

        @Override
        public void onNegative() {

        }

        public class SaveTask implements Runnable {
            public final SaveConfirmListener confirmListener;

            public SaveTask(SaveConfirmListener listener) {
                this.confirmListener = listener;
            }

            @Override
            public void run() {
                // Runs off the UI thread. Unlike the direct-save paths, it passes the second list
                // rather than null as the third argument to saveNotebook.
                confirmListener.activity.noteBookUpdater.saveNotebook(confirmListener.activity.noteBook, confirmListener.tempList, confirmListener.childList);
                // Finishing must happen on the UI thread, so the finish step is posted with
                // runOnUiThread instead of being called here.
                confirmListener.activity.runOnUiThread(new FinishTask(this));
            }

            public class FinishTask implements Runnable {

                /**
                 * The argument is not stored. run reaches the listener through the enclosing
                 * SaveTask instance.
                 */
                public FinishTask(SaveTask task) {
                }
                @Override
                public void run() {
                    finishWithResult(confirmListener.activity);
                }
            }
        }

        public SaveConfirmListener(CreateNoteBookActivity createNoteBookActivity, List tempList, List tempModels) {
            this.activity = createNoteBookActivity;
            this.tempList = tempList;
            this.childList = tempModels;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_notebook;
    }

    @Override
    public void initData() {
        // Header texts: the left text reads "取消" (cancel). The right text view exists only in some
        // base layouts, hence the null check.
        setLeftText("取消");
        if (tvRight != null) {
            tvRight.setText("保存");
            tvRight.setVisibility(View.VISIBLE);
        }

        // A missing or empty id means creation mode. Any non-empty id means edit mode and shows
        // the delete button.
        noteBookId = getIntent().getStringExtra("noteBookId");
        noteBookInserter = new NoteRepository(this);
        noteBookUpdater = new NoteUpdateRepository(this);
        noteBookDeleter = new NotebookDeleter(this);

        // Built once and reused by both cover-loading branches of onActivityResult, so every cover
        // gets the same corner transform.
        coverRequestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(this, 3.0F, 8.0F, 8.0F, 3.0F, -1.0F, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));

        mTxtDel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(noteBookId)) {
            isEditMode = true;
            mTxtDel.setVisibility(View.VISIBLE);
            if (tvTitle != null)
                tvTitle.setText("笔记本设置");
        } else {
            if (tvTitle != null)
                tvTitle.setText("新建笔记本");
            mTxtDel.setVisibility(View.GONE);
            isEditMode = false;
        }

        itemSpacing = (int) getResources().getDimension(2131165351);
        itemMargin = (int) getResources().getDimension(2131165332);

        //可记录日记类型
        mRecyclerTimeType.getItemAnimator().setChangeDuration(0);
        timeTypeList = new ArrayList<>();
        // Time types 1 to 4 map to day, week, month and year in buildTimeTypeKey. None start
        // selected; selection is applied later on the worker.
        for (int i = 1; i < 5; i++) {
            TimeTypeModel model = new TimeTypeModel();
            model.setTimeType(i);
            timeTypeList.add(model);
        }
        timeTypeAdapter = new FilterTimeTypeAdapter(1);
        RecyclerView.LayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        mRecyclerTimeType.setLayoutManager(gridLayoutManager1);
        mRecyclerTimeType.setAdapter(timeTypeAdapter);
        mRecyclerTimeType.addItemDecoration(new NotebookItemDecoration(this));
        timeTypeAdapter.setList(timeTypeList);
        timeTypeAdapter.setOnItemClickListener(new TimeTypeClickListener(this));

        //笔记本布局
        mRecyclerNoteLayout.getItemAnimator().setChangeDuration(0);
        List<TimeTypeModel> list = new ArrayList<>();
        // The layout grid uses types 0 to 3, unlike the time-type grid. The new notebook's
        // note_layout is 0.
        for (int i = 0; i < 4; i++) {
            TimeTypeModel model = new TimeTypeModel();
            model.setTimeType(i);
            list.add(model);
        }
        numAdapter = new GridSpanNumAdapter();
        mRecyclerNoteLayout.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerNoteLayout.setAdapter(numAdapter);
        mRecyclerNoteLayout.addItemDecoration(new NotebookSpacingDecoration(this));
        numAdapter.setList(list);
        numAdapter.setOnItemClickListener(new NoteLayoutClickListener(this));

        //分类模板
        tempAdapter = new BookTempAdapter();
        mRecyclerTemp.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerTemp.setAdapter(tempAdapter);
        mRecyclerTemp.addItemDecoration(new NotebookPaddingDecoration(this));
        // Registers a child view id so that taps on that view inside a template cell reach
        // NotebookTempClickListener instead of the item click.
        tempAdapter.addChildClickViewIds(2131362413);
        tempAdapter.setOnItemChildClickListener(new NotebookTempClickListener(this));
        tempModels = new ArrayList<>();

        // All database reads run on the CPU executor. The fields assigned here are read later by
        // the refresh tasks, save and delete, so those must not be relied on before this finishes.
        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                numModel = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getNotebookDao().countNotebooks();

                dayTemplate = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getTemplateDao().getTemplateByTitle("默认日模板");
                weekTemplate = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getTemplateDao().getTemplateByTitle("默认周模板");
                monthTemplate = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getTemplateDao().getTemplateByTitle("默认月模板");
                yearTemplate = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getTemplateDao().getTemplateByTitle("默认年模板");
                // Default models carry an empty first value and the template's own uuid and title.
                // Time types follow the same 1 to 4 numbering as timeTypeList.
                dayTempModel = new NoteBookTempModel("", 1, dayTemplate.getTemp_uuid(), "默认日模板", dayTemplate);
                weekTempModel = new NoteBookTempModel("", 2, weekTemplate.getTemp_uuid(), "默认周模板", weekTemplate);
                monthTempModel = new NoteBookTempModel("", 3, monthTemplate.getTemp_uuid(), "默认月模板", monthTemplate);
                yearTempModel = new NoteBookTempModel("", 4, yearTemplate.getTemp_uuid(), "默认年模板", yearTemplate);

                if (!TextUtils.isEmpty(noteBookId)) {
                    isEditMode = true;
                    noteBook = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getNotebookDao().findByUuid(noteBookId);
                    List<NoteBookTempModel> childTempList = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getNotebookTempDao().queryTempsByNotebook(noteBookId);
                    // Resolves each stored row's template by uuid and attaches its child rows. If
                    // the uuid no longer resolves, the row falls back to the default template of
                    // its time type. A row with a type outside 1 to 4 keeps no template.
                    for (int i = 0; i < childTempList.size(); i++) {
                        TemplateTb tempTb = NoteDataBase.getDatabase(CreateNoteBookActivity.this).getTemplateDao().getTemplateByUuid(childTempList.get(i).getTemp_uuid());
                        if (tempTb != null) {
                            childTempList.get(i).setTempTb(tempTb);
                            tempTb.setChildTbList(NoteDataBase.getDatabase(CreateNoteBookActivity.this).getTemplateChildDao().getByTemplateUuid(tempTb.getTemp_uuid()));
                            childTempList.get(i).setTempTb(tempTb);
                        } else if (childTempList.get(i).getTime_type() == 1) {//使用默认模板
                            childTempList.get(i).setTempTb(dayTemplate);
                        } else if (childTempList.get(i).getTime_type() == 2) {
                            childTempList.get(i).setTempTb(weekTemplate);
                        } else if (childTempList.get(i).getTime_type() == 3) {
                            childTempList.get(i).setTempTb(monthTemplate);
                        } else if (childTempList.get(i).getTime_type() == 4) {
                            childTempList.get(i).setTempTb(yearTemplate);
                        }
                    }
                    // Every stored row is added to tempModels, but only types 1 to 4 mark a
                    // selection and replace the matching default model. For example, rows for
                    // types 1 and 3 select day and month and give the key "日月".
                    for (int i = 0; i < childTempList.size(); i++) {
                        NoteBookTempModel tempModel = childTempList.get(i);
                        tempModels.add(tempModel);
                        if (tempModel.getTime_type() == 1) {
                            timeTypeList.get(0).setSelect(true);
                            dayTempModel = tempModel;
                        } else if (tempModel.getTime_type() == 2) {
                            timeTypeList.get(1).setSelect(true);
                            weekTempModel = tempModel;
                        } else if (tempModel.getTime_type() == 3) {
                            timeTypeList.get(2).setSelect(true);
                            monthTempModel = tempModel;
                        } else if (tempModel.getTime_type() == 4) {
                            timeTypeList.get(3).setSelect(true);
                            yearTempModel = tempModel;
                        }
                    }

                    // Must run after the selections above are set, otherwise the recorded key
                    // would be empty and any later selection would count as added rather than
                    // unchanged.
                    originalTimeTypeKey = buildTimeTypeKey();
                    runOnUiThread(new NotebookRefreshTask(CreateNoteBookActivity.this));
                } else {
                    isEditMode = false;
                    // A fresh notebook gets a new uuid, the placeholder name, not-default, layout
                    // 0 and a random bundled cover. Saving later overwrites the name from the edit
                    // text.
                    noteBook = new NoteBookTb();
                    noteBook.setNotebook_uuid(UUIDTool.createUUID());
                    noteBook.setNotebook_name("新建笔记本");
                    noteBook.setIs_default(0);
                    noteBook.setNote_layout(0);
                    noteBook.setCover_url(AssetsTool.getRandomBookCoverName());
                    // New notebooks start with day, week and month selected and their three
                    // default templates listed. Year is off and has no template row.
                    timeTypeAdapter.getData().get(0).setSelect(true);
                    timeTypeAdapter.getData().get(1).setSelect(true);
                    timeTypeAdapter.getData().get(2).setSelect(true);
                    if (tempModels != null) {
                        tempModels.add(dayTempModel);
                        tempModels.add(weekTempModel);
                        tempModels.add(monthTempModel);
                    }
                    runOnUiThread(new NotebookCoverRefreshTask(CreateNoteBookActivity.this));
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes pass through to the base class only.
        if (requestCode == coverRequestCode) {
            switch (resultCode) {
                // Cover pick: stores the chosen name as the cover url before loading it, so a
                // later save persists the new cover.
                case 7781://选择封面
                    String coverName = data.getStringExtra("coverName");
                    noteBook.setCover_url(coverName);
                    // Names containing "diarycover_" are loaded by name through GlideTool.loadCover.
                    // Anything else is resolved to a file path by ImageFileHelper and loaded with
                    // Glide.
                    if (coverName.contains("diarycover_"))
                        GlideTool.loadCover(this, coverName, mImgCover, coverRequestOptions);
                    else {
                        // Custom covers are resolved by name to an image path and loaded with the
                        // shared rounded-corner options.
                        String path = ImageFileHelper.getInstance(this).getImagePath(coverName);
                        Glide.with(this).load(path).apply(coverRequestOptions).into(mImgCover);
                    }
                    break;
                case 6785://选择模板
                    // Template pick: the chosen template arrives as JSON and is parsed with Gson
                    // into a TemplateTb. The model at selectedTempIndex takes its object, uuid and
                    // title, so the saved row points at the new template.
                    String tplJson = data.getStringExtra("chooseTempJson");
                    TemplateTb template = new Gson().fromJson(tplJson, TemplateTb.class);
                    NoteBookTempModel tempModel = tempAdapter.getData().get(selectedTempIndex);
                    tempModel.setTempTb(template);
                    tempModel.setTemp_uuid(template.getTemp_uuid());
                    tempModel.setTemp_title(template.getTemp_title());

                    tempAdapter.notifyItemChanged(selectedTempIndex);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.txt_save, R.id.txt_back, R.id.txt_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                // Opens ChooseBookCoverActivity with coverRequestCode so its result is handled by
                // the cover branch of onActivityResult.
                startActivityForResult(new Intent(this, ChooseBookCoverActivity.class), coverRequestCode);
                break;
            case R.id.txt_del:
                // The delete dialog is created and its listener attached once, then reused on
                // later taps.
                if (deleteNoteBookDialog == null) {
                    (deleteNoteBookDialog = new ConfirmDialog2(this, "你真的要删除吗？", "所有相关的日记都将被删除。此操作无法撤销。"))
                            .setOnListener(new ConfirmDialog2.OnConfirmListener() {
                                @Override
                                public void onPositive() {
                                    // Refuses to delete when the count says this is the only
                                    // notebook. The tip dialog is shown before its texts are set,
                                    // because its title and message views may be null until then.
                                    if (numModel != null && numModel.getNum() == 1) {
                                        if (tipDialog == null) {
                                            tipDialog = new MessageDialog(CreateNoteBookActivity.this);
                                        }
                                        tipDialog.show();
                                        if (tipDialog.titleView != null)
                                            tipDialog.titleView.setText("温馨提示");
                                        if (tipDialog.messageView != null)
                                            tipDialog.messageView.setText("至少保留一个日记本");
                                    } else {
                                        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Deletes by the loaded notebook's uuid on the
                                                // worker, then finishes on the UI thread with
                                                // RESULT_OK.
                                                noteBookDeleter.deleteNotebook(noteBook.getNotebook_uuid());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finishWithResult(CreateNoteBookActivity.this);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                                @Override
                                public void onNegative() {
                                }
                            });
                }
                deleteNoteBookDialog.show();
                break;
            case R.id.txt_save:
                // An empty name stops the save with a toast. Whitespace-only names pass this
                // check.
                if (mEdtBookName.getText().length() <= 0) {
                    ToastManager.shortShow("请输入笔记本名称");
                    return;
                }
                noteBook.setNotebook_name(mEdtBookName.getText().toString());

                final List tempList = new ArrayList();
                final List childList = new ArrayList();
                // One NoteBookTempTb per template cell, copying the notebook uuid, template uuid
                // and time type. The adapter's items, not timeTypeList, decide which rows are
                // written.
                for (int i = 0; i < tempAdapter.getData().size(); i++) {
                    NoteBookTempModel tempModel = tempAdapter.getData().get(i);
                    NoteBookTempTb noteBookTemp = new NoteBookTempTb();
                    noteBookTemp.setNotebook_uuid(noteBook.getNotebook_uuid());
                    noteBookTemp.setTemp_uuid(tempModel.getTemp_uuid());
                    noteBookTemp.setTime_type(tempModel.getTime_type());
                    tempList.add(noteBookTemp);
                }
                /*
                 * 编辑时若取消了原有的可记录日记类型，需提示用户该类型下的日记会被删除；
                 * 只新增了日记类型时直接保存
                 */
                if (isEditMode) {
                    // Compares the type keys built from timeTypeList. Since the key lists types in
                    // fixed day, week, month, year order, a longer new key that starts with the
                    // old one means types were only added. For example, "日周" to "日周年" saves
                    // directly, while "日周月" to "日月" or "日周" to "日月" asks first.
                    String newTimeTypeKey = buildTimeTypeKey();
                    boolean typeChanged = !TextUtils.equals(originalTimeTypeKey, newTimeTypeKey);
                    if (typeChanged) {
                        if (newTimeTypeKey.length() <= originalTimeTypeKey.length() || !TextUtils.equals(originalTimeTypeKey, newTimeTypeKey.substring(0, originalTimeTypeKey.length()))) {
                            //提示先删除多余的日记类型的日记
                            if (removeTypeDialog == null) {
                                removeTypeDialog = new ConfirmDialog2(this, "你确认要删除你的日记吗？", "移除可记录日记类型会删除该类型下的日记。此操作无法撤销。");
                            }
                            // A new listener is set on every save so it carries the current lists.
                            // "确定" replaces the button text after show, when the button view
                            // exists.
                            removeTypeDialog.setOnListener(new SaveConfirmListener(CreateNoteBookActivity.this, tempList, childList));
                            removeTypeDialog.show();
                            if (removeTypeDialog.buttonView != null)
                                removeTypeDialog.buttonView.setText("确定");
                        } else {//直接保存
                            ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Only additions or no type change, so the updater is given
                                    // null as its third argument.
                                    noteBookUpdater.saveNotebook(noteBook, tempList, null);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finishWithResult(CreateNoteBookActivity.this);
                                        }
                                    });
                                }
                            });
                        }
                    } else {//直接保存
                        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                noteBookUpdater.saveNotebook(noteBook, tempList, null);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finishWithResult(CreateNoteBookActivity.this);
                                    }
                                });
                            }
                        });

                    }
                } else {
                    ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Creation inserts the new notebook and its template rows through the
                            // inserter. Every save and delete path ends in finishWithResult on the
                            // UI thread.
                            noteBookInserter.saveNoteBook(noteBook, tempList);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finishWithResult(CreateNoteBookActivity.this);
                                }
                            });
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    /**
     * Concatenates one character per selected entry in list order: 1 gives "日", 2 "周", 3 "月", 4
     * "年". Selected entries with any other type are skipped. For example, day, week and month
     * selected gives "日周月", and nothing selected gives an empty string.
     */
    public final String buildTimeTypeKey() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < timeTypeList.size(); i++) {
            TimeTypeModel typeModel = timeTypeList.get(i);
            if (typeModel.isSelect()) {
                String typeStr = "";
                if (typeModel.getTimeType() == 1) {
                    typeStr = "日";
                } else if (typeModel.getTimeType() == 2) {
                    typeStr = "周";
                } else if (typeModel.getTimeType() == 3) {
                    typeStr = "月";
                } else if (typeModel.getTimeType() == 4) {
                    typeStr = "年";
                } else {
                    continue;
                }
                builder.append(typeStr);
            }
        }
        return builder.toString();
    }

    /**
     * Static so it can be called from the inner tasks with the activity instance. It sets
     * RESULT_OK before finishing so the caller sees the change.
     */
    public static void finishWithResult(CreateNoteBookActivity createNoteBookActivity) {
        createNoteBookActivity.setResult(RESULT_OK);
        createNoteBookActivity.finish();
    }
}
