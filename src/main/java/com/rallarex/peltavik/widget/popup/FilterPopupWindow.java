/*
 * Shows a side drawer where the user narrows the memory page by notebook, time type, label, mood
 * and year, then applies or clears that choice. The pending choice lives in the selected* fields.
 * refreshSelections loads it from AppPrefs, and each list's click handler toggles one field and
 * pushes it into that list's adapter. The Done button writes the fields back to AppPrefs and
 * copies them into the MemoryV2Fragment reached through the listener. The notebook and label lists
 * follow LiveData queries that are observed while the drawer is shown and released on dismiss.
 * setOnListener must be given a MemoryFilterListener, or neither button does anything.
 */
package com.rallarex.peltavik.widget.popup;

import app.filter.FilterLabelLoader;
import app.filter.FilterListObserver;
import app.note.repo.NoteQueryRepository;
import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.diary.home.task.MemoryFilterListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.TimeTypeModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;
import com.rallarex.peltavik.widget.popup.adapter.FilterDiaryAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterLabelAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterMoodAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterTimeTypeAdapter;
import com.rallarex.peltavik.widget.popup.adapter.FilterYearAdapter;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drawer popup holding five selectable lists; onCreate builds them, so the adapters and recyclers
 * stay null until the popup is first created.
 */
public class FilterPopupWindow extends DrawerPopupView {

    /**
     * Thirty mood keys are shown in a five-column grid, six rows deep; the key string itself is
     * what gets stored as the mood filter.
     */
    public static final String[] moodKeys = new String[]{
            "mood_happy", "mood_love", "mood_cool", "mood_kiss", "mood_showteeth",
            "mood_badsmile", "mood_laughcry", "mood_cry", "mood_fuss", "mood_dizzy",
            "mood_embarrassment", "mood_blankly", "mood_shutup", "mood_sad", "mood_quarrel",
            "mood_strive", "mood_angry", "mood_question", "mood_speechless", "mood_god",
            "mood_catchcold", "mood_sleepy", "mood_spit", "mood_sick", "mood_sleep",
            "mood_sweat", "mood_good", "mood_favorate", "mood_flag", "mood_collect"
    };

    /**
     * Set through setOnListener; both buttons cast it to MemoryFilterListener to reach the
     * fragment, so any other implementation fails with ClassCastException on click.
     */
    public OnFilterListener listener;
    public NoteQueryRepository noteQueryRepository;
    /**
     * Built once in the constructor, so the sort order is fixed to the preferences read at
     * construction time.
     */
    public LiveData<List<NoteBookModel>> notebooksLiveData;
    public LiveData<List<LabelModel>> labelsLiveData;

    public FilterDiaryAdapter notebookAdapter;
    public FilterTimeTypeAdapter timeTypeAdapter;
    public FilterLabelAdapter labelAdapter;
    public FilterMoodAdapter moodAdapter;
    public FilterYearAdapter yearAdapter;

    public RecyclerView notebookRecycler;
    public RecyclerView timeTypeRecycler;
    public RecyclerView labelRecycler;
    public RecyclerView moodRecycler;
    public RecyclerView yearRecycler;

    public int itemSpacing;
    public Activity activity;

    /**
     * Pending selection, not yet applied; an empty string, or 0 for selectedTimeType, means that
     * list has no filter.
     */
    public String selectedNotebookUuid;
    public String selectedNotebookName;
    public int selectedTimeType;
    public String selectedLabelUuid;
    public String selectedLabelTitle;
    public String selectedMood;
    public String selectedYear;

    /**
     * The Activity is kept because onCreate and onShow also cast it to LifecycleOwner for the
     * LiveData observers, so it must implement that interface.
     */
    public FilterPopupWindow(@NonNull Activity context) {
        super(context);
        activity = context;
        noteQueryRepository = new NoteQueryRepository(activity);
        notebooksLiveData = noteQueryRepository.getNoteBookLive(AppPrefs.getNoteBookOrderType(), AppPrefs.isNoteBookOrderDesc());
        labelsLiveData = noteQueryRepository.getLabelLive(AppPrefs.getLabelOrderType(), AppPrefs.isLabelOrderDesc());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_filter;
    }

    @Override
    public void onCreate() {
        // One spacing value, converted to pixels, feeds both item decorations below.
        itemSpacing = (int) getResources().getDimension(R.dimen.dp_12);
        notebookRecycler = findViewById(R.id.recycler_diary);
        timeTypeRecycler = findViewById(R.id.recycler_time_type);
        labelRecycler = findViewById(R.id.recycler_labels);
        moodRecycler = findViewById(R.id.recycler_mood);
        yearRecycler = findViewById(R.id.recycler_year);

        // 禁用刷新动画
        notebookRecycler.getItemAnimator().setChangeDuration(0);
        timeTypeRecycler.getItemAnimator().setChangeDuration(0);
        labelRecycler.getItemAnimator().setChangeDuration(0);
        moodRecycler.getItemAnimator().setChangeDuration(0);
        yearRecycler.getItemAnimator().setChangeDuration(0);

        // Notebook List
        notebookRecycler.setLayoutManager(new LinearLayoutManager(activity));
        notebooksLiveData.observe((LifecycleOwner) activity, notebookObserver);
        notebookAdapter = new FilterDiaryAdapter(activity);
        notebookRecycler.setAdapter(notebookAdapter);

        // Tapping the selected notebook clears the choice and tapping another replaces it, so at
        // most one notebook is selected, matched by uuid.
        notebookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                NoteBookTb entry = notebookAdapter.getData().get(position);
                // The name is kept alongside the uuid so the Done button can save both; tapping
                // notebook A twice leaves uuid and name both "".
                if (TextUtils.equals(selectedNotebookUuid, entry.getNotebook_uuid())) {
                    selectedNotebookUuid = "";
                    selectedNotebookName = "";
                    notebookAdapter.selectedUuid = selectedNotebookUuid;
                    notebookAdapter.notifyDataSetChanged();
                } else {
                    selectedNotebookUuid = entry.getNotebook_uuid();
                    selectedNotebookName = entry.getNotebook_name();
                    notebookAdapter.selectedUuid = selectedNotebookUuid;
                    notebookAdapter.notifyDataSetChanged();
                }
            }
        });

        // Time Type List
        List<TimeTypeModel> timeTypeList = new ArrayList<>();
        // Builds exactly four entries, types 1 to 4, with 0 left for no selection; the four-column
        // grid fits them on one row.
        for (int i = 1; i < 5; i++) {
            TimeTypeModel timeType = new TimeTypeModel();
            timeType.setTimeType(i);
            timeTypeList.add(timeType);
        }
        timeTypeAdapter = new FilterTimeTypeAdapter();
        timeTypeRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        timeTypeRecycler.setAdapter(timeTypeAdapter);
        timeTypeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Half the spacing goes on each side, so two neighbours end up one full
                // itemSpacing apart; with 24 px, each item gets 12 px left and right.
                outRect.set(itemSpacing / 2, 0, itemSpacing / 2, 0);
            }
        });
        timeTypeAdapter.setList(timeTypeList);

        timeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                // Compared by int value: tapping type 2 while 2 is selected resets to 0, while
                // tapping 3 switches to 3.
                if (selectedTimeType == timeTypeAdapter.getData().get(position).getTimeType()) {
                    selectedTimeType = 0;
                    timeTypeAdapter.selectedType = selectedTimeType;
                    timeTypeAdapter.notifyDataSetChanged();
                } else {
                    selectedTimeType = timeTypeAdapter.getData().get(position).getTimeType();
                    timeTypeAdapter.selectedType = selectedTimeType;
                    timeTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Shared by the label and year lists, which both use a flexbox layout; half spacing on all
        // four sides gives a full gap between chips in both directions.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(itemSpacing / 2, itemSpacing / 2, itemSpacing / 2, itemSpacing / 2);
            }
        };

        // Labels list
        labelRecycler.setLayoutManager(new FlexboxLayoutManager(activity));
        labelRecycler.addItemDecoration(itemDecoration);
        // Registered before labelAdapter is assigned, so LiveData may deliver a cached list at
        // once; the null check in labelObserver guards that case.
        labelsLiveData.observe((LifecycleOwner) activity, labelObserver);
        labelAdapter = new FilterLabelAdapter();
        labelRecycler.setAdapter(labelAdapter);

        // Same toggle as the notebook list, but the adapter update runs once after either branch.
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                LabelModel labelEntry = labelAdapter.getData().get(position);
                if (TextUtils.equals(selectedLabelUuid, labelEntry.getLabel_uuid())) {
                    selectedLabelUuid = "";
                    selectedLabelTitle = "";
                } else {
                    selectedLabelUuid = labelEntry.getLabel_uuid();
                    selectedLabelTitle = labelEntry.getLabel_title();
                }
                labelAdapter.selectedUuid = selectedLabelUuid;
                labelAdapter.notifyDataSetChanged();
            }
        });

        // Mood list
        List<String> moodEntry = Arrays.asList(moodKeys);
        moodAdapter = new FilterMoodAdapter(moodEntry);
        // Seeded with the current field; refreshSelections below sets it again from the stored
        // filter.
        moodAdapter.selectedMood = selectedMood;
        moodRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        moodRecycler.setAdapter(moodAdapter);

        moodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                          int position) {
                // Moods are compared as key strings, so the pending value is one of moodKeys or
                // "".
                if (TextUtils.equals(selectedMood, moodAdapter.getData().get(position))) {
                    selectedMood = "";
                } else {
                    selectedMood = moodAdapter.getData().get(position);
                }
                moodAdapter.selectedMood = selectedMood;
                moodAdapter.notifyDataSetChanged();
            }
        });

        // Year list
        yearAdapter = new FilterYearAdapter();
        yearRecycler.setLayoutManager(new FlexboxLayoutManager(activity));
        yearRecycler.setAdapter(yearAdapter);
        yearRecycler.addItemDecoration(itemDecoration);

        yearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Year items use the label model type; their title string is what gets selected
                // and stored.
                if (TextUtils.equals(selectedYear, yearAdapter.getData().get(position).getLabel_title())) {
                    selectedYear = "";
                } else {
                    selectedYear = yearAdapter.getData().get(position).getLabel_title();
                }
                yearAdapter.selectedYear = selectedYear;
                yearAdapter.notifyDataSetChanged();
            }
        });

        // Runs after all five adapters exist, so the stored filter shows in every list; its null
        // check on notebookAdapter relies on that order.
        refreshSelections();

        // The loader gets this popup and is handed to the shared executor rather than run on the
        // UI thread.
        ThreadPoolManager.getInstance().executor.execute(new FilterLabelLoader(this));

        // Reset clears every stored filter and the fragment's filter fields, hides the fragment's
        // filter views and reloads, without checking whether anything was set.
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button does nothing and the popup stays open.
                if (listener != null) {
                    AppPrefs.setFilterDiaryId("");
                    AppPrefs.setFilterDiaryName("");
                    AppPrefs.setFilterLabel("");
                    AppPrefs.setFilterLabelName("");
                    AppPrefs.setFilterMood("");
                    AppPrefs.setFilterType(0);
                    AppPrefs.setFilterTypeName("");
                    AppPrefs.setFilterYear("");
                    // Clear the memory page's filter state and reload it
                    MemoryFilterListener filterListener = (MemoryFilterListener) listener;
                    MemoryV2Fragment fragment = filterListener.fragment;
                    AppPrefs.setFilterDiaryId("");
                    AppPrefs.setFilterDiaryName("");
                    AppPrefs.setFilterType(0);
                    AppPrefs.setFilterTypeName("");
                    AppPrefs.setFilterMood("");
                    AppPrefs.setFilterLabel("");
                    AppPrefs.setFilterLabelName("");
                    AppPrefs.setFilterYear("");
                    fragment.keyword = "";
                    // The fields are read back from AppPrefs right after being cleared, so each
                    // gets whatever empty value the preferences return.
                    fragment.yearFilter = AppPrefs.getFilterDiaryId();
                    fragment.weekFilter = AppPrefs.getFilterType();
                    fragment.photoFilter = AppPrefs.getFilterMood();
                    fragment.moodFilter = AppPrefs.getFilterLabel();
                    fragment.tagFilter = AppPrefs.getFilterYear();
                    fragment.filterScroll.setVisibility(View.GONE);
                    fragment.filterGroup.setVisibility(View.GONE);
                    filterListener.fragment.reloadEntries();
                    dismiss();
                }
            }
        });
        // Done saves the pending selection, then reloads the fragment only if something differs
        // from what it currently uses.
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    AppPrefs.setFilterDiaryId(selectedNotebookUuid);
                    AppPrefs.setFilterDiaryName(selectedNotebookName);
                    AppPrefs.setFilterLabel(selectedLabelUuid);
                    AppPrefs.setFilterLabelName(selectedLabelTitle);
                    AppPrefs.setFilterMood(selectedMood);
                    AppPrefs.setFilterType(selectedTimeType);
                    // Only types 1 to 4 have a display name, a single Chinese character for day,
                    // week, month or year.
                    if (selectedTimeType == 1) {
                        AppPrefs.setFilterTypeName("日");
                    } else if (selectedTimeType == 2) {
                        AppPrefs.setFilterTypeName("周");
                    } else if (selectedTimeType == 3) {
                        AppPrefs.setFilterTypeName("月");
                    } else if (selectedTimeType == 4) {
                        AppPrefs.setFilterTypeName("年");
                    }
                    AppPrefs.setFilterYear(selectedYear);
                    MemoryFilterListener filterListener = (MemoryFilterListener) listener;
                    // Values are read back from AppPrefs so the comparison uses exactly what was
                    // stored.
                    String diaryId = AppPrefs.getFilterDiaryId();
                    int type = AppPrefs.getFilterType();
                    String mood = AppPrefs.getFilterMood();
                    String label = AppPrefs.getFilterLabel();
                    String year = AppPrefs.getFilterYear();
                    MemoryV2Fragment fragment = filterListener.fragment;
                    // Reload only when the filter actually changed
                    if (!TextUtils.equals(diaryId, fragment.yearFilter)
                            || type != fragment.weekFilter
                            || !TextUtils.equals(mood, fragment.photoFilter)
                            || !TextUtils.equals(label, fragment.moodFilter)
                            || !TextUtils.equals(year, fragment.tagFilter)) {
                        // Each stored value goes to the fragment field it was compared against; a
                        // new notebook uuid alone changes yearFilter and triggers one reload.
                        fragment.yearFilter = diaryId;
                        fragment.weekFilter = type;
                        fragment.photoFilter = mood;
                        fragment.moodFilter = label;
                        fragment.tagFilter = year;
                        fragment.reloadEntries();
                    }
                    // Dismissed whether or not a reload happened, which also removes the LiveData
                    // observers in onDismiss.
                    dismiss();
                }
            }
        });
    }

    /**
     * Built at construction, so it exists before onCreate registers it.
     */
    public final Observer<List<NoteBookModel>> notebookObserver = new FilterListObserver(this);

    /**
     * Ignores null and empty lists, so the label list keeps its previous items when the query
     * returns nothing.
     */
    public final Observer<List<LabelModel>> labelObserver = new Observer<List<LabelModel>>() {
        @Override
        public void onChanged(List<LabelModel> labelModels) {
            if (labelModels != null && labelModels.size() > 0) {
                // 避免 null
                if (labelAdapter != null) {
                    labelAdapter.setList(labelModels);
                }
            }
        }
    };

    /**
     * Must receive a MemoryFilterListener before the drawer is used, or both buttons stay inert.
     */
    public void setOnListener(OnFilterListener onListener) {
        this.listener = onListener;
    }

    /**
     * Re-registers the observers removed in onDismiss so the lists follow data again each time the
     * drawer opens; LiveData accepts the same observer and owner pair more than once.
     */
    @Override
    protected void onShow() {
        super.onShow();
        notebooksLiveData.observe((LifecycleOwner) activity, notebookObserver);
        labelsLiveData.observe((LifecycleOwner) activity, labelObserver);
    }

    /**
     * Stops list updates while the drawer is hidden, so changes to notebooks or labels arrive only
     * between onShow and onDismiss.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        notebooksLiveData.removeObserver(notebookObserver);
        labelsLiveData.removeObserver(labelObserver);
    }

    /**
     * Discards any unapplied taps by reloading the pending selection from AppPrefs; before
     * onCreate it only sets the fields, with notebookAdapter standing in for all five adapters
     * that onCreate creates together.
     */
    public void refreshSelections() {
        selectedNotebookUuid = AppPrefs.getFilterDiaryId();
        selectedNotebookName = AppPrefs.getFilterDiaryName();
        selectedTimeType = AppPrefs.getFilterType();
        selectedLabelUuid = AppPrefs.getFilterLabel();
        selectedLabelTitle = AppPrefs.getFilterLabelName();
        selectedMood = AppPrefs.getFilterMood();
        selectedYear = AppPrefs.getFilterYear();

        if (notebookAdapter != null) {
            notebookAdapter.selectedUuid = selectedNotebookUuid;
            notebookAdapter.notifyDataSetChanged();

            timeTypeAdapter.selectedType = selectedTimeType;
            timeTypeAdapter.notifyDataSetChanged();

            labelAdapter.selectedUuid = selectedLabelUuid;
            labelAdapter.notifyDataSetChanged();

            moodAdapter.selectedMood = selectedMood;
            moodAdapter.notifyDataSetChanged();

            yearAdapter.selectedYear = selectedYear;
            yearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marker type with no methods; callers pass an instance and the buttons treat it as a
     * MemoryFilterListener.
     */
    public interface OnFilterListener {
    }
}
