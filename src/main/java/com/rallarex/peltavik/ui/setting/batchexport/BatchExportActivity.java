/*
 * Builds a filter screen for exporting notes, where five lists let the user pick a notebook, a
 * time type, a label, a mood and a year, and the choices are held in the activity's filter fields.
 * initData sets up each list with its adapter and click listener, restores the saved selections
 * from AppPrefs into both the fields and the adapters, then runs a LabelLoader on the shared
 * thread pool. refreshNoteCount either resets the count or queues a CountQueryRunnable. The
 * confirm button checks storage permissions before passing the five filters to the presenter, and
 * its result arrives in showBatchExport, which opens PdfDownActivity.
 */
package com.rallarex.peltavik.ui.setting.batchexport;

import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.view2.BatchExportView;
import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import app.diary.presenter.BatchExportPresenter;
import app.batchexport.listener.BatchExportListObserver;
import app.batchexport.listener.CountQueryRunnable;
import app.batchexport.listener.ExportPermissionCallback;
import app.batchexport.listener.HorizontalSpaceDecoration;
import app.batchexport.listener.LabelFilterClickListener;
import app.batchexport.listener.LabelLoader;
import app.batchexport.listener.MoodFilterClickListener;
import app.batchexport.listener.NotebookFilterClickListener;
import app.batchexport.listener.SpaceItemDecoration;
import app.batchexport.listener.TimeTypeFilterClickListener;
import app.batchexport.listener.YearFilterClickListener;
import app.ui.dialog.PermissionHintDialog;
import com.hjq.permissions.XXPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.TimeTypeModel;
import com.rallarex.peltavik.widget.popup.adapter.FilterDiaryAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterLabelAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterMoodAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterTimeTypeAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterYearAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchExportActivity extends RxBaseActivity<BatchExportPresenter> implements BatchExportView {
    /**
     * Thirty mood keys, shown six to a row in the mood grid, so five rows. The array is public and
     * mutable, and Arrays.asList in initData wraps it without copying, so writing an element
     * changes what the mood grid shows.
     */
    public static final String[] moodArray = {"mood_happy", "mood_love", "mood_cool", "mood_kiss", "mood_showteeth",
            "mood_badsmile", "mood_laughcry", "mood_cry", "mood_fuss", "mood_dizzy", "mood_embarrassment",
            "mood_blankly", "mood_shutup", "mood_sad", "mood_quarrel", "mood_strive", "mood_angry", "mood_question",
            "mood_speechless", "mood_god", "mood_catchcold", "mood_sleepy", "mood_spit", "mood_sick", "mood_sleep",
            "mood_sweat", "mood_good", "mood_favorate", "mood_flag", "mood_collect"};

    @BindView(R.id.mRecyclerNoteBook)
    public RecyclerView mRecyclerNoteBook;                //日记本列表
    @BindView(R.id.mRecyclerTimeType)
    public RecyclerView mRecyclerTimeType;             //时间类型列表
    @BindView(R.id.mRecyclerLabel)
    public RecyclerView mRecyclerLabel;                    //标签列表
    @BindView(R.id.mRecyclerMood)
    public RecyclerView mRecyclerMood;                    //心情列表
    @BindView(R.id.mRecyclerYear)
    public RecyclerView mRecyclerYear;                    //年份列表

    @BindView(R.id.mTxtNoteNum)
    public TextView mTxtNoteNum;                            //选中条目数量

    @BindView(R.id.mTxtSure)
    public TextView mTxtSure;                                //确认按钮

    /**
     * Both lists come from the repository in initData and are observed with this activity as
     * lifecycle owner, so no updates are delivered after it is destroyed.
     */
    public LiveData<List<NoteBookModel>> noteBookList;
    public LiveData<List<LabelModel>> labelList;


    //选中的日记本id
    public String noteBookFilter;
    //选中时间类型
    public int timeTypeFilter;
    //选中的标签id
    public String labelFilter;
    //选中的心情
    public String moodFilter;
    //选中的年份
    public String yearFilter;

    /**
     * Kept as fields so initData can push the restored selections into them after they are built,
     * and so the observers can hand them new lists.
     */
    public FilterDiaryAdapter diaryAdapter;
    public FilterTimeTypeAdapter timeTypeAdapter;
    public FilterLabelAdapter labelAdapter;
    public FilterMoodAdapter moodAdapter;
    public FilterYearAdapter yearAdapter;

    /**
     * Read from dimension resources in initData; the int cast drops any fractional pixel.
     */
    public int listSpacing;
    public int gridSpacing;

    /**
     * Created in initData with this activity and used there to get the notebook and label
     * LiveData.
     */
    public NoteQueryRepository noteQueryRepository;

    /**
     * Built with this activity and registered on noteBookList in initData.
     */
    public final Observer<List<NoteBookModel>> noteBookObserver = new BatchExportListObserver(this);


    public final Observer<List<LabelModel>> labelObserver = new Observer<List<LabelModel>>() {
        @Override
        public void onChanged(List<LabelModel> labelModels) {
            // A null or empty list is ignored, so the label adapter keeps whatever items it
            // already has. labelList.observe runs before labelAdapter is assigned, and the null
            // check covers a delivery in that gap.
            if (labelModels != null && labelModels.size() > 0) {
                if (labelAdapter != null) {
                    labelAdapter.setList(labelModels);
                }
            }
        }
    };


    @Override
    public void initData() {
        setTitleText(getString(R.string.check_share_export));
        // creates the app-private pdf directory if it is missing
        getExternalFilesDir("pdf");
        noteQueryRepository = new NoteQueryRepository(this);
        // The order type and direction are read from AppPrefs once. A later change to those
        // preferences does not reorder these lists while the activity lives.
        noteBookList = noteQueryRepository.getNoteBookLive(AppPrefs.getNoteBookOrderType(), AppPrefs.isNoteBookOrderDesc());
        labelList = noteQueryRepository.getLabelLive(AppPrefs.getLabelOrderType(), AppPrefs.isLabelOrderDesc());

        // Starts disabled. refreshNoteCount also disables it whenever no filter is set.
        mTxtSure.setEnabled(false);
        listSpacing = (int) getResources().getDimension(R.dimen.dropDownListSpacing);
        gridSpacing = (int) getResources().getDimension(R.dimen.dropDownGridSpacing);
        //取消变化动画
        mRecyclerNoteBook.getItemAnimator().setChangeDuration(0);
        mRecyclerTimeType.getItemAnimator().setChangeDuration(0);
        mRecyclerLabel.getItemAnimator().setChangeDuration(0);
        mRecyclerMood.getItemAnimator().setChangeDuration(0);
        mRecyclerYear.getItemAnimator().setChangeDuration(0);

        //日记本列表

        mRecyclerNoteBook.setLayoutManager(new LinearLayoutManager(this));
        noteBookList.observe(this, noteBookObserver);
        diaryAdapter = new FilterDiaryAdapter(this);
        mRecyclerNoteBook.setAdapter(diaryAdapter);
        //添加日记本点击事件
        diaryAdapter.setOnItemClickListener(new NotebookFilterClickListener(this));

        //时间类型列表


        List<TimeTypeModel> timeTypeModelList = new ArrayList<>();
        // Builds time types 1 to 4, one for each column of the four-column grid. 0 is not an item;
        // refreshNoteCount treats a timeTypeFilter of 0 as no time filter.
        for (int i = 1; i < 5; i++) {
            TimeTypeModel timeTypeModel = new TimeTypeModel();
            timeTypeModel.setTimeType(i);
            timeTypeModelList.add(timeTypeModel);
        }

        timeTypeAdapter = new FilterTimeTypeAdapter();
        mRecyclerTimeType.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerTimeType.setAdapter(timeTypeAdapter);
        mRecyclerTimeType.addItemDecoration(new HorizontalSpaceDecoration(this));
        timeTypeAdapter.setList(timeTypeModelList);
        //添加时间类型点击事件
        timeTypeAdapter.setOnItemClickListener(new TimeTypeFilterClickListener(this));

        //标签列表
        SpaceItemDecoration labelDecoration = new SpaceItemDecoration(this);
        mRecyclerLabel.setLayoutManager(new FlexboxLayoutManager(this));
        mRecyclerLabel.addItemDecoration(labelDecoration);
        labelList.observe(this, labelObserver);
        labelAdapter = new FilterLabelAdapter();
        mRecyclerLabel.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new LabelFilterClickListener(this));

        //心情列表

        List<String> moodList = Arrays.asList(moodArray);
        moodAdapter = new FilterMoodAdapter(moodList);
        // At this point moodFilter still holds its value from before the preferences are read
        // (null on a fresh activity). The restored mood is set further down.
        moodAdapter.selectedMood = moodFilter;
        mRecyclerMood.setLayoutManager(new GridLayoutManager(this, 6));
        mRecyclerMood.setAdapter(moodAdapter);
        moodAdapter.setOnItemClickListener(new MoodFilterClickListener(this));

        //年份列表
        yearAdapter = new FilterYearAdapter();
        mRecyclerYear.setLayoutManager(new FlexboxLayoutManager(this));
        mRecyclerYear.setAdapter(yearAdapter);
        // The label and year lists share one SpaceItemDecoration instance.
        mRecyclerYear.addItemDecoration(labelDecoration);
        yearAdapter.setOnItemClickListener(new YearFilterClickListener(this));

        //获取默认选项
        noteBookFilter = AppPrefs.getFilterDiaryId();
        AppPrefs.getFilterDiaryName();
        timeTypeFilter = AppPrefs.getFilterType();
        labelFilter = AppPrefs.getFilterLabel();
        AppPrefs.getFilterLabelName();

        moodFilter = AppPrefs.getFilterMood();
        yearFilter = AppPrefs.getFilterYear();

        // diaryAdapter is always assigned above, so this block always runs. It pushes each
        // restored filter into its adapter and redraws the list so the saved choices show as
        // selected.
        if (diaryAdapter != null) {
            diaryAdapter.selectedUuid = noteBookFilter;
            diaryAdapter.notifyDataSetChanged();
            timeTypeAdapter.selectedType = timeTypeFilter;
            timeTypeAdapter.notifyDataSetChanged();
            labelAdapter.selectedUuid = labelFilter;
            labelAdapter.notifyDataSetChanged();
            moodAdapter.selectedMood = moodFilter;
            moodAdapter.notifyDataSetChanged();
            yearAdapter.selectedYear = yearFilter;
            yearAdapter.notifyDataSetChanged();

        }
        // LabelLoader receives this activity and runs on the shared executor, off the main thread.
        ThreadPoolManager.getInstance().executor.execute(new LabelLoader(this));
    }

    @Override
    public void initPresenter() {
        // Builds the Dagger component from this activity's module and the app-wide component, then
        // injects this activity's members through it.
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).batchExportActivityInjector.injectMembers(this);
    }

    @OnClick(R.id.mTxtSure)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mTxtSure) {

            // Both read and write storage permissions must be granted to export straight away.
            // Otherwise a hint dialog is shown first.
            if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //允许执行具体的操作
                presenter.exportBatch(noteBookFilter, timeTypeFilter, moodFilter, labelFilter, yearFilter);
            } else {
                //不允许执行具体的操作
                final PermissionHintDialog hintDialog = new PermissionHintDialog(this);
                hintDialog.setHint("需要手机存储权限才能使用导出功能。");
                // The dialog's continue callback asks for both storage permissions, and
                // ExportPermissionCallback receives the outcome. This branch itself never calls
                // exportBatch.
                hintDialog.onContinue = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        XXPermissions request = new XXPermissions(BatchExportActivity.this);
                        request.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        request.request(new ExportPermissionCallback(BatchExportActivity.this));
                        return null;
                    }
                };
                hintDialog.show();
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, with every string filter empty and
     * timeTypeFilter 0, the count shows "0" and confirm is disabled without any query. With only
     * moodFilter set to "mood_sad", a CountQueryRunnable is queued on the pool instead.
     */
    public static void refreshNoteCount(BatchExportActivity activityRef) {
        if (TextUtils.isEmpty(activityRef.noteBookFilter)
                && activityRef.timeTypeFilter == 0
                && TextUtils.isEmpty(activityRef.moodFilter)
                && TextUtils.isEmpty(activityRef.labelFilter)
                && TextUtils.isEmpty(activityRef.yearFilter)) {
            activityRef.mTxtNoteNum.setText("0");
            activityRef.mTxtSure.setEnabled(false);
        } else {
            ThreadPoolManager.getInstance().executor.execute(new CountQueryRunnable(activityRef));
        }
    }

    @Override
    public void showBatchExport(BatchExportModel model) {
        // The extra keys "pdfUrl" and "pdfName" must match the keys PdfDownActivity reads in its
        // initData.
        Intent intent = new Intent(this, PdfDownActivity.class);
        intent.putExtra("pdfUrl", model.getUrl());
        intent.putExtra("pdfName", model.getFilename());
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_export_list;
    }
}
