/*
 * Edits the diary-list filter stored in AppPrefs. refreshLabels reads the stored values into the
 * rows and caches them in dateText, yearValue, moodText, labelText and yearText. onClick uses
 * those cached values to preselect a lazily created picker dialog. onCallbackClick clears every
 * filter key and redraws. onCancelClick copies the stored values into the MemoryFragment behind
 * the listener, reloads it when anything differs, and then always dismisses. initContent must find
 * the views before refreshLabels runs, because refreshLabels writes to every row.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.MemoryFragment;
import com.rallarex.peltavik.widget.dialog.adapter.AddLabelAdapter;
import com.rallarex.peltavik.widget.dialog.adapter.PartYearAdapter;
import com.rallarex.peltavik.widget.dialog.adapter.SelectMoodAdapter;

import app.diary.core.AppPrefs;
import com.rallarex.peltavik.tool.GlideTool;

public class FilterDialog extends BaseBottomDialog implements View.OnClickListener, BaseBottomDialog.TitleClickListener {

    public TextView monthText;
    public TextView resetView;
    public TextView moodEmptyView;
    public ImageView moodImage;
    public TextView weatherView;
    public TextView confirmView;
    /**
     * Cached diary id. It is set only when a diary name is stored, and it preselects the notebook
     * picker.
     */
    public String dateText;
    /**
     * Cached filter type. It is 0 when no type name is stored.
     */
    public int yearValue;
    public String moodText;
    public String labelText;
    public String yearText;
    public String filterName;

    public PeriodPickerDialog labelDialog;
    public MoodSelectDialog moodDialog;
    public LabelSelectDialog moodLabelDialog;
    public NotebookSelectDialog timeDialog;
    public YearPickerDialog partYearDialog;
    public FilterListener listener;

    public FilterDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public double getHeightRatio() {
        return 0.44;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter;
    }

    @Override
    public String getTitleText() {
        return "过滤";
    }

    @Override
    public void onConfirmClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void initContent() {
        // The base class may hide the title and cancel views. Both are shown here and relabelled
        // as the reset and done actions.
        if (titleView.getVisibility() == View.GONE) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText("重置");
        setTitleColor(R.color.colorFont343);

        if (cancelView.getVisibility() == View.GONE) {
            cancelView.setVisibility(View.VISIBLE);
        }
        cancelView.setText("完成");
        cancelView.setTextAppearance(R.style.style_dialog_cancel);
        // Registers this dialog as the host's title listener. CallbackClickListener and
        // DismissClickListener read that listener and call onCallbackClick on it, which is the
        // reset path.
        setOnTitleClickListener(this);

        monthText = findViewById(R.id.filter_month_value);
        resetView = findViewById(R.id.filter_type_value);
        moodEmptyView = findViewById(R.id.filter_mood_empty_value);
        moodImage = findViewById(R.id.filter_mood_image);
        weatherView = findViewById(R.id.filter_label_value);
        confirmView = findViewById(R.id.filter_year_value);
        // Must come after the findViewById calls above, since it writes into all five value views.
        refreshLabels();

        findViewById(R.id.filter_month).setOnClickListener(this);
        findViewById(R.id.filter_type).setOnClickListener(this);
        findViewById(R.id.filter_mood).setOnClickListener(this);
        findViewById(R.id.filter_label).setOnClickListener(this);
        findViewById(R.id.filter_year).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = null;
        switch (v.getId()) {
            case R.id.filter_month:
                // Each picker is created on first use and then reused, so a listener set inside
                // the creation branch is attached only once.
                if (timeDialog == null) {
                    timeDialog = new NotebookSelectDialog(activity);
                }
                timeDialog.setSelectedName(dateText);
                // Unlike the other pickers, this one gets a new dismiss listener on every open,
                // replacing the previous one.
                timeDialog.setOnDismissListener(new PanelDismissListener(this));
                dialog = timeDialog;
                break;

            case R.id.filter_type:
                if (labelDialog == null) {
                    labelDialog = new PeriodPickerDialog(activity);
                    labelDialog.setOnListener(new IconPickListener(this));
                }
                labelDialog.setSelectedType(yearValue);
                dialog = labelDialog;
                break;

            case R.id.filter_mood: {
                if (moodDialog == null) {
                    moodDialog = new MoodSelectDialog(activity);
                    moodDialog.setOnListener(new EditorStateListener(this));
                }
                MoodSelectDialog selectDialog = moodDialog;
                String mood = moodText;
                // The mood is pushed into the picker only when one is stored. With an empty
                // filter, the picker keeps whatever it last showed.
                if (!TextUtils.isEmpty(mood)) {
                    selectDialog.selectedMood = mood;
                    SelectMoodAdapter moodAdapter = selectDialog.adapter;
                    // The adapter can be null before the picker has built its content, so only the
                    // dialog field is set then.
                    if (moodAdapter != null) {
                        moodAdapter.selectedMood = mood;
                        moodAdapter.notifyDataSetChanged();
                    }
                }
                dialog = moodDialog;
                break;
            }

            case R.id.filter_label: {
                if (moodLabelDialog == null) {
                    moodLabelDialog = new LabelSelectDialog(activity);
                    moodLabelDialog.setOnListener(new NoteTitleListener(this));
                }
                LabelSelectDialog selectDialog = moodLabelDialog;
                // The label is assigned even when empty, so clearing the filter also clears the
                // picker's selection. The same holds for the year below.
                String label = selectDialog.selectedLabelUuid = labelText;
                AddLabelAdapter labelAdapter = selectDialog.adapter;
                if (labelAdapter != null) {
                    labelAdapter.selectedUuid = label;
                    labelAdapter.notifyDataSetChanged();
                }
                dialog = moodLabelDialog;
                break;
            }

            case R.id.filter_year: {
                if (partYearDialog == null) {
                    partYearDialog = new YearPickerDialog(activity);
                    partYearDialog.setOnListener(new EditorMenuListener(this));
                }
                YearPickerDialog selectDialog = partYearDialog;
                String year = selectDialog.selectedYear = yearText;
                PartYearAdapter yearAdapter = selectDialog.yearAdapter;
                if (yearAdapter != null) {
                    yearAdapter.selectedYear = year;
                    yearAdapter.notifyDataSetChanged();
                }
                dialog = partYearDialog;
                break;
            }
        }
        // An id not handled by the switch leaves dialog null, so nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onCallbackClick() {
        // Clears all eight filter keys, setting the type to 0 and the rest to empty. refreshLabels
        // then shows every row as "all" and resets the title color. The fragment is not touched
        // until onCancelClick.
        AppPrefs.setFilterDiaryId("");
        AppPrefs.setFilterDiaryName("");
        AppPrefs.setFilterType(0);
        AppPrefs.setFilterTypeName("");
        AppPrefs.setFilterMood("");
        AppPrefs.setFilterLabel("");
        AppPrefs.setFilterLabelName("");
        AppPrefs.setFilterYear("");
        refreshLabels();
    }

    @Override
    public void onCancelClick() {
        FilterListener filterListener = this.listener;
        if (filterListener != null) {
            // The cast requires the registered listener to be a MemoryFragment.FilterCallback; any
            // other FilterListener throws here.
            MemoryFragment.FilterCallback callback = (MemoryFragment.FilterCallback) filterListener;
            String diaryId = AppPrefs.getFilterDiaryId();
            int type = AppPrefs.getFilterType();
            String moodId = AppPrefs.getFilterMood();
            String labelId = AppPrefs.getFilterLabel();
            String year = AppPrefs.getFilterYear();

            // Only reload the fragments when a filter value actually changed
            if (!TextUtils.equals(diaryId, callback.memoryFragment.diaryFilter)
                    || type != callback.memoryFragment.typeFilter
                    || !TextUtils.equals(moodId, callback.memoryFragment.moodFilter)
                    || !TextUtils.equals(labelId, callback.memoryFragment.labelFilter)
                    || !TextUtils.equals(year, callback.memoryFragment.yearFilter)
            ) {
                // For example, if only the stored mood moved from empty to an id, the mood check
                // fires. All five fields are then copied, so the fragment matches AppPrefs as a
                // whole.
                callback.memoryFragment.diaryFilter = diaryId;
                callback.memoryFragment.typeFilter = type;
                callback.memoryFragment.moodFilter = moodId;
                callback.memoryFragment.labelFilter = labelId;
                callback.memoryFragment.yearFilter = year;
                callback.memoryFragment.updateFilterViews();

                // Either child fragment may be null, so each reload is guarded separately.
                if (callback.memoryFragment.calendarFragment != null) {
                    callback.memoryFragment.calendarFragment.resetCalendar();
                }
                if (callback.memoryFragment.timeLineFragment != null) {
                    callback.memoryFragment.timeLineFragment.loadNotes();
                }
            }
        }
        // Runs whether or not a listener is set or anything changed.
        dismiss();

    }

    public final void refreshLabels() {
        String diaryId = AppPrefs.getFilterDiaryId();
        String diaryName = AppPrefs.getFilterDiaryName();
        int type = AppPrefs.getFilterType();
        String typeName = AppPrefs.getFilterTypeName();
        String moodId = AppPrefs.getFilterMood();
        String labelId = AppPrefs.getFilterLabel();
        String labelName = AppPrefs.getFilterLabelName();
        String year = AppPrefs.getFilterYear();


        boolean isSelect = false;
        // Diary, type and label rows are chosen by their stored name, not their id. A stored diary
        // id with an empty name shows "all" and caches an empty dateText.
        if (!TextUtils.isEmpty(diaryName)) {
            dateText = diaryId;
            monthText.setText(diaryName);
            isSelect = true;
        } else {
            dateText = "";
            monthText.setText(activity.getString(R.string.all));
        }
        if (!TextUtils.isEmpty(typeName)) {
            yearValue = type;
            resetView.setText(typeName);
            isSelect = true;
        } else {
            yearValue = 0;
            resetView.setText(activity.getString(R.string.all));
        }
        // Mood has no text value. It swaps the placeholder text for an image loaded by GlideTool
        // from the mood id.
        if (!TextUtils.isEmpty(moodId)) {
            moodText = moodId;
            moodEmptyView.setVisibility(View.GONE);
            moodImage.setVisibility(View.VISIBLE);
            GlideTool.loadMood(activity, moodId, moodImage);
            isSelect = true;
        } else {
            moodText = "";
            moodImage.setVisibility(View.GONE);
            moodEmptyView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(labelName)) {
            labelText = labelId;
            weatherView.setText(labelName);
            isSelect = true;
        } else {
            labelText = "";
            weatherView.setText(activity.getString(R.string.all));
        }
        if (!TextUtils.isEmpty(year)) {
            yearText = year;
            confirmView.setText(year);
            isSelect = true;
        } else {
            yearText = "";
            confirmView.setText(activity.getString(R.string.all));
        }
        // The title color shows whether any filter is active
        setTitleColor(isSelect ? R.color.colorF8552C : R.color.colorFont343);
    }

    public void setOnListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods. onCancelClick relies on the concrete MemoryFragment.FilterCallback type
     * instead.
     */
    public interface FilterListener {
    }

}
