/*
 * Hosts the memory screen, which switches between a timeline child fragment and a calendar child
 * fragment in one container and shows a strip of chips for the active diary, type, mood, label and
 * year filters. initView copies the stored filters from AppPrefs into fields and draws the strip
 * through updateFilterViews. initData then creates both children and shows the timeline. Clicks on
 * the filter controls open one lazily built FilterDialog whose callbacks redraw the strip. The
 * reset control clears AppPrefs, reloads the fields and tells both children to refresh, and the
 * radio group's checked changes go to a MemoryModeListener that receives this fragment.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.ui.dialog.FilterDialog;
import app.diary.core.AppPrefs;
import app.diary.home.task.MemoryModeListener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.BgTextView;
import com.rallarex.peltavik.widget.popup.FilterPopupWindow;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;
import com.rallarex.peltavik.tool.DensityTool;

public class MemoryFragment extends BaseFragment {

    @BindView(R.id.top_bar)
    public View topBar;
    @BindView(R.id.top_bg)
    public View topBg;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    @BindView(R.id.iv_return_today)
    public ImageView ivReturnToday;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.rb_timeLine)
    public RadioButton rbTimeLine;
    @BindView(R.id.rb_calendar)
    public RadioButton rbCalendar;
    @BindView(R.id.group_filter)
    public Group groupFilter;
    @BindView(R.id.filter_scroll)
    public HorizontalScrollView filterScroll;
    @BindView(R.id.filter_diary)
    public BgTextView filterDiary;
    @BindView(R.id.filter_type)
    public BgTextView filterType;
    @BindView(R.id.filter_mood)
    public ImageView filterMood;
    @BindView(R.id.filter_label)
    public BgTextView filterLabel;
    @BindView(R.id.filter_year)
    public BgTextView filterYear;
    /**
     * Child fragment manager, set in initData; showFragment returns without doing anything while
     * it is still null, so a call to showFragment only has effect after initData.
     */
    public FragmentManager fragmentManager;
    /**
     * Both children are created once in initData, and showFragment hides and shows these same
     * instances rather than replacing them.
     */
    public TimeLineFragment timeLineFragment;
    public CalendarFragment calendarFragment;

    /**
     * Local copies of the stored filters. An empty string, or 0 for typeFilter, means that filter
     * is off. Reloaded from AppPrefs in initView and after a reset.
     */
    public String diaryFilter;
    public String labelFilter;
    public int typeFilter;
    public String moodFilter;
    public String yearFilter;
    /**
     * Built on the first click of a filter control and reused for later clicks; onHiddenChanged
     * clears its sub-dialog references but keeps the dialog itself.
     */
    public FilterDialog filterSelectPopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_memory;
    }

    @Override
    public void initView(View rootView) {
        // The filter fields must be loaded before updateFilterViews runs, because it decides every
        // chip's visibility from them.
        diaryFilter = AppPrefs.getFilterDiaryId();
        typeFilter = AppPrefs.getFilterType();
        moodFilter = AppPrefs.getFilterMood();
        labelFilter = AppPrefs.getFilterLabel();
        yearFilter = AppPrefs.getFilterYear();
        // The top bar's height is set to the status bar height so the screen content starts below
        // the status bar.
        ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
        layoutParams.height = DensityTool.getStatusBarHeight(getContext());
        FilterPopupWindow filterPopupWindow = new FilterPopupWindow(getActivity());
        updateFilterViews();
        radioGroup.setOnCheckedChangeListener(new MemoryModeListener(this));
    }

    @Override
    public void initData() {
        // The child manager keeps the timeline and calendar fragments inside this fragment's
        // fragment_container.
        fragmentManager = getChildFragmentManager();
        timeLineFragment = new TimeLineFragment();
        calendarFragment = new CalendarFragment();
        // The timeline is the mode shown first.
        showFragment(timeLineFragment);
    }

    @OnClick({R.id.filter_trigger, R.id.iv_filter, R.id.filter_scroll, R.id.filter_area, R.id.iv_return_today, R.id.reset_filter})

    public void onClick(View view) {
        // Four controls share one path: the filter trigger, the filter area, the filter icon and
        // the chip strip itself all open the same dialog.
        switch (view.getId()) {
            case R.id.filter_trigger:
            case R.id.filter_area:
            case R.id.iv_filter:
            case R.id.filter_scroll:
                // The dialog and its listener are built only once; later clicks only call show
                // again, so the listener attached here stays in place.
                if (filterSelectPopup == null) {
                    filterSelectPopup = new FilterDialog(getActivity());
                    // Each confirm callback redraws the chip strip in the same way, whichever
                    // filter it reports.
                    filterSelectPopup.setOnListener(new FilterCallback(this) {
                        @Override
                        public void onSureTime(int filterType, String popStartTime2) {
                            updateFilterViews();
                        }

                        @Override
                        public void onSureLabel(String label, String labelName) {
                            updateFilterViews();
                        }

                        @Override
                        public void onSureMoodLabel(String label) {
                            updateFilterViews();
                        }

                        @Override
                        public void onSureMood(String mood) {
                            updateFilterViews();
                        }

                        @Override
                        public void sureFrequencyOfLabel(String label, String labelName) {
                            updateFilterViews();
                        }
                    });
                }
                filterSelectPopup.show();
                break;
            default:
                break;
            // Return-to-today acts only when the calendar child is visible and its list exists. It
            // then scrolls rvCalendar back to the offset held in cachedTopOffset, and in timeline
            // mode the click does nothing.
            case R.id.iv_return_today:
                if (calendarFragment.isVisible()) {
                    if (calendarFragment.isAdded()) {
                        RecyclerView rvCalendar = calendarFragment.rvCalendar;
                        if (rvCalendar != null) {
                            calendarFragment.scrollToItem(rvCalendar, calendarFragment.cachedTopOffset);
                        }
                    }
                }
                break;
            case R.id.reset_filter:
                // Clear all stored filters
                AppPrefs.setFilterDiaryId("");
                // Both the ids and their display names are cleared, because updateFilterViews
                // reads the chip texts for the diary, type and label chips from the stored names.
                AppPrefs.setFilterDiaryName("");
                AppPrefs.setFilterType(0);
                AppPrefs.setFilterTypeName("");
                AppPrefs.setFilterMood("");
                AppPrefs.setFilterLabel("");
                AppPrefs.setFilterLabelName("");
                AppPrefs.setFilterYear("");
                // The fields are read back from AppPrefs so they match the stored state that
                // updateFilterViews tests.
                diaryFilter = AppPrefs.getFilterDiaryId();
                typeFilter = AppPrefs.getFilterType();
                moodFilter = AppPrefs.getFilterMood();
                labelFilter = AppPrefs.getFilterLabel();
                yearFilter = AppPrefs.getFilterYear();
                // The strip is hidden directly as well, so it disappears before updateFilterViews
                // checks the reloaded fields.
                filterScroll.setVisibility(View.GONE);
                groupFilter.setVisibility(View.GONE);
                updateFilterViews();
                // Both children are told to refresh so neither keeps showing the old filter; the
                // null checks cover a reset before initData has created them.
                if (calendarFragment != null) {
                    calendarFragment.resetCalendar();
                }
                if (timeLineFragment != null) {
                    timeLineFragment.loadNotes();
                }
                break;
        }
    }

    /**
     * Any single active filter marks the filter icon selected and shows the chip strip and group;
     * with none, the method hides them and returns before touching individual chips. Each chip is
     * then shown or hidden on its own. For example, typeFilter 2 with a non-empty yearFilter shows
     * the type chip with AppPrefs' type name and the year chip with the year string itself, while
     * the diary, mood and label chips go GONE.
     */
    public final void updateFilterViews() {
        if (typeFilter != 0 || !TextUtils.isEmpty(diaryFilter) || !TextUtils.isEmpty(labelFilter) || !TextUtils.isEmpty(moodFilter) || !TextUtils.isEmpty(yearFilter)) {
            ivFilter.setSelected(true);
            filterScroll.setVisibility(View.VISIBLE);
            groupFilter.setVisibility(View.VISIBLE);
        } else {
            ivFilter.setSelected(false);
            filterScroll.setVisibility(View.GONE);
            groupFilter.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(diaryFilter)) {
            filterDiary.setVisibility(View.VISIBLE);
            filterDiary.setText(AppPrefs.getFilterDiaryName());
        } else {
            filterDiary.setVisibility(View.GONE);
        }
        if (typeFilter != 0) {
            filterType.setVisibility(View.VISIBLE);
            filterType.setText(AppPrefs.getFilterTypeName());
        } else {
            filterType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(moodFilter)) {
            filterMood.setVisibility(View.VISIBLE);
            // The mood chip is an image loaded through GlideTool from the mood value, unlike the
            // other chips, which show text.
            GlideTool.loadMood(getContext(), moodFilter, filterMood);
        } else {
            filterMood.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(labelFilter)) {
            filterLabel.setVisibility(View.VISIBLE);
            filterLabel.setText(AppPrefs.getFilterLabelName());
        } else {
            filterLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(yearFilter)) {
            filterYear.setVisibility(View.VISIBLE);
            filterYear.setText(yearFilter);
        } else {
            filterYear.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the calendar is reset if it is not hidden, and the filter
        // dialog's five sub-dialog references are set to null while the dialog and its listener
        // are kept.
        if (!hidden) {
            if (!calendarFragment.isHidden())
                calendarFragment.resetCalendar();
            if (filterSelectPopup != null) {
                if (filterSelectPopup.timeDialog != null)
                    filterSelectPopup.timeDialog = null;
                if (filterSelectPopup.labelDialog != null)
                    filterSelectPopup.labelDialog = null;
                if (filterSelectPopup.moodDialog != null)
                    filterSelectPopup.moodDialog = null;
                if (filterSelectPopup.moodLabelDialog != null)
                    filterSelectPopup.moodLabelDialog = null;
                if (filterSelectPopup.partYearDialog != null)
                    filterSelectPopup.partYearDialog = null;
            }
        }
    }

    public final void showFragment(Fragment showFragment) {
        if (fragmentManager == null) return;
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every other child that is currently visible is hidden, each in its own transaction, so
        // only the requested fragment is left shown.
        for (Fragment fragment : fragments) {
            if (!fragment.equals(showFragment) && !fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(fragment).commit();
            }
        }
        // A fragment already in the manager is simply shown; otherwise it is added to
        // fragment_container, which also makes it visible.
        if (showFragment.isAdded()) {
            fragmentManager.beginTransaction().show(showFragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.fragment_container, showFragment).commit();
        }
    }

    /**
     * The filter dialog's listener. On confirm the dialog updates the fragment it holds.
     */
    public abstract static class FilterCallback implements FilterDialog.FilterListener {
        /**
         * Holds the fragment passed to the constructor; the anonymous subclass in onClick passes
         * this and calls updateFilterViews on the enclosing fragment directly.
         */
        public final MemoryFragment memoryFragment;

        public FilterCallback(MemoryFragment memoryFragment) {
            this.memoryFragment = memoryFragment;
        }

        /**
         * All five confirm events are abstract here, so any subclass must handle each of them.
         */
        public abstract void onSureTime(int filterType, String popStartTime2);

        public abstract void onSureLabel(String label, String labelName);

        public abstract void onSureMoodLabel(String label);

        public abstract void onSureMood(String mood);

        public abstract void sureFrequencyOfLabel(String label, String labelName);
    }
}
