/*
 * Shows a calendar header above a timeline of notes, and narrows the timeline by a tapped day,
 * week, month or year and by saved filters. onAttach stores the host activity, initView binds
 * views, reads filter values from AppPrefs and measures the calendar once, and initData triggers
 * onMonthChange for today. onResume and onHiddenChanged call reloadEntries. Note loading runs off
 * the main thread as task objects on ThreadPoolManager's cpuExecutor, each given this fragment.
 * The cached filter fields, the two selected-label strings and the expanded/expandedHeight pair
 * are the state the handlers share.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.note.repo.NoteQueryRepository;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.diary.home.task.MemoryFilterListener;
import app.diary.home.task.MemoryHeaderAnimator;
import app.diary.home.task.MemoryNoteClickListener;
import app.diary.home.task.MemoryNoteLoader;
import app.diary.home.task.MemoryNotesLoader;
import app.diary.home.task.MemoryNotesPreparer;
import app.diary.home.task.MemoryV2Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.adapter.TimeLineAdapter;
import com.rallarex.peltavik.widget.popup.FilterPopupWindow;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import com.rallarex.peltavik.tool.GlideTool;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * Implements the click, calendar-select and month-change listeners itself, so every listener wired
 * in initView routes back into onClick, onCalendarSelect, onWeekSelect or onMonthChange.
 */
public class MemoryV2Fragment extends BaseFragment implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

	/**
	 * Value of weekFilter meaning no filter; updateFilterVisibility compares against it, and
	 * clearing the week chip stores 0 in AppPrefs to match.
	 */
	public static final int EFFECTIVE_FILTERS = 0;

	/**
	 * The filter popup held as its base type; initView fills its PopupInfo and the iv_filter
	 * branch shows it by hand.
	 */
	public BasePopupView popupView;
	public HorizontalScrollView filterScroll;
	public TextView summaryText;
	public ImageView collapseButton;
	public Group summaryGroup;
	public Group filterGroup;
	public Group expandGroup;
	public NoteQueryRepository headerHelper;
	public Group placeholderGroup;
	public ImageView emptyIconView;
	public TextView emptyTextView;
	public Group timelineGroup;
	public RecyclerView timelineRecycler;
	public ImageView expandButton;
	public FilterPopupWindow filterPopup;
	public TextView yearFilterText;
	public TextView weekFilterText;
	public ImageView photoFilterImage;
	public TextView moodFilterText;
	public TextView tagFilterText;
	public Group yearFilterGroup;
	public Group weekFilterGroup;
	public Group photoFilterGroup;
	public Group moodFilterGroup;
	public Group tagFilterGroup;
	public TextView yearText;
	public TextView monthText;
	public View yearMarker;
	public View monthMarker;
	public CalendarView calendarView;
	public ImageView filterToggle;
	/**
	 * Text of the year or month label the user last tapped, or empty after a day or week pick;
	 * onMonthChange compares the label text against it to restore the highlight when paging back.
	 */
	public String selectedYearLabel = "";
	public String selectedMonthLabel = "";
	/**
	 * Cached copies of AppPrefs values, read in initView and re-read after each clear;
	 * updateFilterVisibility decides chip visibility from these fields, not from AppPrefs.
	 */
	public String yearFilter;
	public int weekFilter;
	public String photoFilter;
	public String moodFilter;
	public String tagFilter;
	/**
	 * Distance the header moves when toggled: calendar height plus offsetPx, set on first layout
	 * and recomputed on each expand tap.
	 */
	public int expandedHeight;
	/**
	 * One animator reused for every toggle; animateExpand removes its old listeners each run so
	 * they do not pile up.
	 */
	public ValueAnimator expandAnimator;
	public Map<String, com.haibin.calendarview.Calendar> schemeMap;
	public TimeLineAdapter timelineAdapter;
	public int currentYear;
	public int currentMonth;
	/**
	 * Reset to empty before each MemoryNotesPreparer run.
	 */
	public String keyword;
	public int offsetPx;
	public String summaryValue;
	/**
	 * Flipped at the start of animateExpand, so while the animation runs it already holds the
	 * target state.
	 */
	public boolean expanded;
	/**
	 * Set in onAttach; initView passes it to dip2px and FilterPopupWindow, so it relies on attach
	 * having run first.
	 */
	public FragmentActivity hostActivity;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_memory_v2;
	}

	@Override
	public void initView(View root) {
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// 月份是从0开始，所以还需要加1
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		schemeMap = new HashMap<>();
		expandAnimator = new ValueAnimator();
		// 300 ms with ease-in/ease-out for both expand and collapse.
		expandAnimator.setDuration(300);
		expandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Each field is read from a different AppPrefs key, and each clear branch in onClick
		// writes back to that same key.
		yearFilter = AppPrefs.getFilterDiaryId();
		weekFilter = AppPrefs.getFilterType();
		photoFilter = AppPrefs.getFilterMood();
		moodFilter = AppPrefs.getFilterLabel();
		tagFilter = AppPrefs.getFilterYear();
		// 46 dp in pixels; at a density of 3.0 this is 138 px.
		offsetPx = DensityTool.dip2px(hostActivity, 46f);
		headerHelper = new NoteQueryRepository(getContext());
		timelineAdapter = new TimeLineAdapter(getContext());
		summaryGroup = root.findViewById(R.id.group_summary);
		summaryText = root.findViewById(R.id.tv_summary);
		collapseButton = root.findViewById(R.id.iv_collapse);
		yearFilterGroup = root.findViewById(R.id.group_filter_year);
		weekFilterGroup = root.findViewById(R.id.group_filter_week);
		photoFilterGroup = root.findViewById(R.id.group_filter_photo);
		moodFilterGroup = root.findViewById(R.id.group_filter_mood);
		tagFilterGroup = root.findViewById(R.id.group_filter_tag);
		placeholderGroup = root.findViewById(R.id.group_placeholder);
		emptyIconView = root.findViewById(R.id.iv_empty_icon);
		emptyTextView = root.findViewById(R.id.tv_empty_text);
		// 增加顶部间隔
		TextView statusBarView = root.findViewById(R.id.status_bar_view);
		ViewGroup.MarginLayoutParams statusLayoutParams = (ViewGroup.MarginLayoutParams) statusBarView.getLayoutParams();
		statusLayoutParams.topMargin = DensityTool.getStatusBarHeight(hostActivity);
		expandButton = root.findViewById(R.id.iv_expand);
		filterGroup = root.findViewById(R.id.group_filter);
		expandGroup = root.findViewById(R.id.group_expand);
		filterScroll = root.findViewById(R.id.scroll_filter);
		yearFilterText = root.findViewById(R.id.tv_filter_year_text);
		weekFilterText = root.findViewById(R.id.tv_filter_week_text);
		photoFilterImage = root.findViewById(R.id.iv_filter_photo_image);
		moodFilterText = root.findViewById(R.id.tv_filter_mood_text);
		tagFilterText = root.findViewById(R.id.tv_filter_tag_text);
		filterToggle = root.findViewById(R.id.iv_filter);
		yearText = root.findViewById(R.id.tv_year);
		monthText = root.findViewById(R.id.tv_month);
		yearMarker = root.findViewById(R.id.v_year_marker);
		monthMarker = root.findViewById(R.id.v_month_marker);
		calendarView = root.findViewById(R.id.calendar_view);
		// The calendar's height is known only after a layout pass; the listener removes itself so
		// it runs once, then hides the expand group and collapse button so the header starts
		// collapsed. Example: a 900 px calendar with 138 px offset gives expandedHeight 1038.
		calendarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				calendarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				expandedHeight = calendarView.getHeight() + offsetPx;
				expandGroup.setVisibility(View.GONE);
				collapseButton.setVisibility(View.GONE);
			}
		});
		timelineGroup = root.findViewById(R.id.group_timeline);
		timelineRecycler = root.findViewById(R.id.recycler_timeline);
		ViewGroup.MarginLayoutParams recyclerLayoutParams = (ViewGroup.MarginLayoutParams) timelineRecycler.getLayoutParams();
		timelineRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		timelineRecycler.setAdapter(timelineAdapter);
		filterPopup = new FilterPopupWindow(hostActivity);
		timelineAdapter.setOnItemClickListener(new MemoryNoteClickListener(this));
		root.findViewById(R.id.iv_clear).setOnClickListener(this);
		root.findViewById(R.id.iv_clear_filter_year).setOnClickListener(this);
		root.findViewById(R.id.iv_clear_filter_week).setOnClickListener(this);
		root.findViewById(R.id.iv_clear_filter_photo).setOnClickListener(this);
		root.findViewById(R.id.iv_clear_filter_mood).setOnClickListener(this);
		root.findViewById(R.id.iv_clear_filter_tag).setOnClickListener(this);
		calendarView.setOnCalendarSelectListener(this);
		calendarView.setOnMonthChangeListener(this);
		expandButton.setOnClickListener(this);
		filterToggle.setOnClickListener(this);
		yearText.setOnClickListener(this);
		monthText.setOnClickListener(this);
		collapseButton.setOnClickListener(this);
		filterPopup.setOnListener(new MemoryFilterListener(this));

		getContext();
		// Fills PopupInfo directly: MemoryV2Popup as callback, right-side position, no shadow
		// background; it is attached to the popup here, before any show in onClick.
		PopupInfo options = new PopupInfo();
		options.xPopupCallback = new MemoryV2Popup(this);
		PopupPosition position = PopupPosition.Right;
		options.popupPosition = position;
		BasePopupView popupView = this.filterPopup;
		boolean hasCenter = popupView instanceof CenterPopupView;
		boolean hasBottom = popupView instanceof BottomPopupView;
		boolean hasAttach = popupView instanceof AttachPopupView;
		boolean isImageViewer = popupView instanceof ImageViewerPopupView;
		boolean hasPosition = popupView instanceof PositionPopupView;
		options.hasShadowBg = false;
		popupView.popupInfo = options;
		this.popupView = popupView;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		hostActivity = getActivity();
	}

	@Override
	public final void onMonthChange(int year, int month) {
		yearText.setText(String.valueOf(year));
		monthText.setText(getString(R.string.home_month_format, month));
		if (TextUtils.equals(yearText.getText().toString(), selectedYearLabel)) {
			yearText.setSelected(true);
			yearMarker.setSelected(true);
		} else {
			yearText.setSelected(false);
			yearMarker.setSelected(false);
		}
		if (TextUtils.equals(monthText.getText().toString(), selectedMonthLabel)) {
			monthText.setSelected(true);
			monthMarker.setSelected(true);
		} else {
			monthText.setSelected(false);
			monthMarker.setSelected(false);
		}
		ThreadPoolManager.getInstance().cpuExecutor.execute(new MemoryNoteLoader(this, year, month));
	}

	@Override
	public void initData() {
		Calendar calendar = DateHelper.getInstance().startOfToday();
		// Adds 1 because Calendar.MONTH is 0-based while onMonthChange expects the 1-based month
		// the calendar reports.
		onMonthChange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
	}

	@Override
	public void onCalendarSelect(com.haibin.calendarview.Calendar day, boolean isClick) {
		// Only user taps act; selections with isClick false leave the list and summary unchanged.
		// Both label strings are cleared so onMonthChange will not re-highlight a label after a
		// day pick.
		if (isClick) {
			selectedYearLabel = "";
			selectedMonthLabel = "";
			monthText.setSelected(false);
			monthMarker.setSelected(false);
			yearText.setSelected(false);
			yearMarker.setSelected(false);
			loadEntriesForTime(day.getTimeInMillis(), 1);
			showSummary(DateHelper.getInstance().formatMillis(day.getTimeInMillis(), "yyyy年MM月dd日"));
		}
	}

	@Override
	public void onWeekSelect(com.haibin.calendarview.Calendar day, int year) {
		selectedYearLabel = "";
		selectedMonthLabel = "";
		monthText.setSelected(false);
		monthMarker.setSelected(false);
		yearText.setSelected(false);
		yearMarker.setSelected(false);
		loadEntriesForTime(day.getTimeInMillis(), 2);
		showSummary(getString(R.string.home_month_format2, year));
	}

	@Override
	public void onCalendarOutOfRange(com.haibin.calendarview.Calendar day) {
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hide/show transactions do not fire onResume, so a fragment shown again reloads here.
		if (!hidden) {
			reloadEntries();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadEntries();
	}

	/**
	 * Syncs the chips from the cached filter fields, clears keyword, then queues
	 * MemoryNotesPreparer on the pool.
	 */
	public final void reloadEntries() {
		updateFilterVisibility();
		keyword = "";
		ThreadPoolManager.getInstance().cpuExecutor.execute(new MemoryNotesPreparer(this));
	}

	/**
	 * Called after a clear handler has hidden a chip group. Hides the whole filter row and
	 * unselects the toggle only when all five chip groups are gone; unlike reloadEntries it skips
	 * updateFilterVisibility, so chips stay as the handler left them.
	 */
	public final void refreshAfterFilterRemoval() {
		if (yearFilterGroup.getVisibility() == View.GONE && weekFilterGroup.getVisibility() == View.GONE &&
				photoFilterGroup.getVisibility() == View.GONE && moodFilterGroup.getVisibility() == View.GONE &&
				tagFilterGroup.getVisibility() == View.GONE) {
			filterGroup.setVisibility(View.GONE);
			filterToggle.setSelected(false);
		}
		keyword = "";
		ThreadPoolManager.getInstance().cpuExecutor.execute(new MemoryNotesPreparer(this));
	}

	/**
	 * The time type picks the period key. In this class 1 is a day, 2 comes from onWeekSelect, 3 is a
	 * month and 4 is a year.
	 */
	public final void loadEntriesForTime(long time, int timeType) {
		// NoteBuilder turns the type and timestamp into a period key, which goes to
		// MemoryNotesLoader with the type and time.
		String yearMonth = NoteBuilder.getInstance().formatPeriodKey(timeType, time);
		ThreadPoolManager.getInstance().cpuExecutor.execute(new MemoryNotesLoader(this, timeType, time, yearMonth));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_month:
			case R.id.tv_year:
				// Month tap: clears any day selection, keeps the month label and drops the year
				// label, then strips 月 from the label and joins it to the year text for "yyyy-M"
				// parsing; a label "3月" becomes "<year>-3" and loads with type 3.
				if (view.getId() == R.id.tv_month) {
					// 点击月份
					this.yearText.setSelected(false);
					yearMarker.setSelected(false);
					monthText.setSelected(true);
					monthMarker.setSelected(true);
					calendarView.clearSingleSelect();
					String yearText = MemoryV2Fragment.this.yearText.getText().toString();
					String monthText = MemoryV2Fragment.this.monthText.getText().toString();
					String month = monthText.replace("月", "");
					selectedMonthLabel = monthText;
					selectedYearLabel = "";
					long time = DateHelper.getInstance().parseMillis(yearText + "-" + month, "yyyy-M");
					loadEntriesForTime(time, 3);
					showSummary(DateHelper.getInstance().formatMillis(time, "yyyy年M月"));
				} else {
					// 点击年份
					this.yearText.setSelected(true);
					yearMarker.setSelected(true);
					monthText.setSelected(false);
					monthMarker.setSelected(false);
					calendarView.clearSingleSelect();
					String yearText = MemoryV2Fragment.this.yearText.getText().toString();
					selectedYearLabel = yearText;
					selectedMonthLabel = "";
					long time = DateHelper.getInstance().parseMillis(yearText, "yyyy");
					loadEntriesForTime(time, 4);
					showSummary(yearText + "年");
				}
				break;

			case R.id.iv_expand:
				int height = calendarView.getHeight();
				// expandedHeight includes offsetPx, so it normally differs from the raw height and
				// is recomputed from the current calendar height on each tap: height 900 with
				// offset 138 gives 1038.
				if (expandedHeight == 0 || expandedHeight != height) {
					expandedHeight = height + offsetPx;
				}
				if (expanded) {
					// 收起
					expandGroup.setVisibility(View.INVISIBLE);
					collapseButton.setVisibility(View.INVISIBLE);
					animateExpand(0, -expandedHeight);
				} else {
					// 展开
					animateExpand(0, expandedHeight);
				}
				break;

			case R.id.iv_collapse:
				// 日历回到今天，并同步月视图、周视图和年视图
				calendarView.scrollToCurrent(true);
				break;

			case R.id.iv_filter:
				// Selections are refreshed before the popup appears.
				filterPopup.refreshSelections();
				BasePopupView popupView = this.popupView;
				Activity activity = XPopupUtils.context2Activity(popupView);
				// Shows only for a live host activity and a popup not already Showing. The status
				// is set to Showing before posting, so a second tap while initTask is queued does
				// nothing; initTask is posted only when no dialog is visible.
				if ((activity != null) && !activity.isFinishing()) {
					PopupStatus status = popupView.popupStatus;
					if (status != PopupStatus.Showing) {
						popupView.popupStatus = PopupStatus.Showing;
						Dialog dialog = popupView.dialog;
						if (dialog == null || !dialog.isShowing()) {
							popupView.handler.post(popupView.initTask);
						}
					}
				}
				break;

			case R.id.iv_clear:
				// Drops the time selection: unselects the expand button that showSummary selected,
				// hides the summary and reloads; the text is cleared after the reload is queued.
				expandButton.setSelected(false);
				summaryGroup.setVisibility(View.GONE);
				refreshAfterFilterRemoval();
				summaryText.setText("");
				break;

			case R.id.iv_clear_filter_year:
				// Each clear branch writes an empty value to AppPrefs, re-reads it into the cached
				// field so updateFilterVisibility sees it, hides its chip and refreshes; the week
				// branch writes 0, matching EFFECTIVE_FILTERS.
				AppPrefs.setFilterDiaryId("");
				AppPrefs.setFilterDiaryName("");
				yearFilter = AppPrefs.getFilterDiaryId();
				yearFilterGroup.setVisibility(View.GONE);
				refreshAfterFilterRemoval();
				break;

			case R.id.iv_clear_filter_week:
				AppPrefs.setFilterType(0);
				AppPrefs.setFilterTypeName("");
				weekFilter = AppPrefs.getFilterType();
				weekFilterGroup.setVisibility(View.GONE);
				refreshAfterFilterRemoval();
				break;

			case R.id.iv_clear_filter_photo:
				AppPrefs.setFilterMood("");
				photoFilter = AppPrefs.getFilterMood();
				photoFilterGroup.setVisibility(View.GONE);
				refreshAfterFilterRemoval();
				break;

			case R.id.iv_clear_filter_mood:
				AppPrefs.setFilterLabel("");
				AppPrefs.setFilterLabelName("");
				moodFilter = AppPrefs.getFilterLabel();
				moodFilterGroup.setVisibility(View.GONE);
				refreshAfterFilterRemoval();
				break;

			case R.id.iv_clear_filter_tag:
				AppPrefs.setFilterYear("");
				tagFilter = AppPrefs.getFilterYear();
				tagFilterGroup.setVisibility(View.GONE);
				refreshAfterFilterRemoval();
				break;
		}
	}

	/**
	 * Stores the text and syncs chips, then forces the filter row and scroll visible even with no
	 * filters, since updateFilterVisibility may have just hidden them. The summary shows only for
	 * non-empty text, and the selected expand button marks an active time selection.
	 */
	public final void showSummary(String text) {
		summaryValue = text;
		updateFilterVisibility();
		filterGroup.setVisibility(View.VISIBLE);
		filterScroll.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(summaryValue)) {
			summaryGroup.setVisibility(View.VISIBLE);
			summaryText.setText(summaryValue);
		} else {
			summaryGroup.setVisibility(View.GONE);
		}
		expandButton.setSelected(true);
	}

	/**
	 * Type 3 parses "year-month" with "yyyy-M" and returns NoteBuilder's period key for it; type 4
	 * returns the year as text; any other type returns an empty string.
	 */
	public final String buildFilterLabel(int timeType, int year, int month) {
		if (timeType == 3) {
			long time = DateHelper.getInstance().parseMillis(year + "-" + month, "yyyy-M");
			return NoteBuilder.getInstance().formatPeriodKey(timeType, time);
		} else if (timeType == 4) {
			return String.valueOf(year);
		} else {
			return "";
		}
	}

	public final void updateFilterVisibility() {
		// All five values empty, with weekFilter at EFFECTIVE_FILTERS, hides the whole row.
		// Otherwise each chip shows when its value is set: most chips take their name from
		// AppPrefs, the photo chip loads an image through GlideTool and the tag chip shows
		// tagFilter itself.
		if (TextUtils.isEmpty(yearFilter) && weekFilter == EFFECTIVE_FILTERS && TextUtils.isEmpty(photoFilter) &&
				TextUtils.isEmpty(moodFilter) && TextUtils.isEmpty(tagFilter)) {
			filterToggle.setSelected(false);
			filterScroll.setVisibility(View.GONE);
			filterGroup.setVisibility(View.GONE);
		} else {
			filterToggle.setSelected(true);
			filterScroll.setVisibility(View.VISIBLE);
			filterGroup.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(yearFilter)) {
				yearFilterGroup.setVisibility(View.VISIBLE);
				yearFilterText.setText(AppPrefs.getFilterDiaryName());
			} else {
				yearFilterGroup.setVisibility(View.GONE);
			}
			if (weekFilter != EFFECTIVE_FILTERS) {
				weekFilterGroup.setVisibility(View.VISIBLE);
				weekFilterText.setText(AppPrefs.getFilterTypeName());
			} else {
				weekFilterGroup.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(photoFilter)) {
				photoFilterGroup.setVisibility(View.VISIBLE);
				GlideTool.loadMood(getContext(), photoFilter, photoFilterImage);
			} else {
				photoFilterGroup.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(moodFilter)) {
				moodFilterGroup.setVisibility(View.VISIBLE);
				moodFilterText.setText(AppPrefs.getFilterLabelName());
			} else {
				moodFilterGroup.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(tagFilter)) {
				tagFilterGroup.setVisibility(View.VISIBLE);
				tagFilterText.setText(tagFilter);
			} else {
				tagFilterGroup.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Uses only values[0] and values[1], so callers pass a start and an end. The expand button
	 * stays unclickable until the animation ends, so runs cannot overlap. MemoryHeaderAnimator
	 * applies each frame.
	 */
	public final void animateExpand(int... values) {
		expandButton.setClickable(false);
		expandAnimator.setIntValues(values[0], values[1]);
		expandAnimator.removeAllUpdateListeners();
		expandAnimator.removeAllListeners();
		expandAnimator.addUpdateListener(new MemoryHeaderAnimator(this));
		// Flipped before start so the end listener reads the state being animated to.
		expanded = !expanded;
		expandAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Only the visible content, the timeline or the empty placeholder, has its
				// translation reset to 0.
				if (timelineGroup.getVisibility() == View.VISIBLE) {
					timelineRecycler.setTranslationY(0);
				}
				if (placeholderGroup.getVisibility() == View.VISIBLE) {
					emptyIconView.setTranslationY(0);
					emptyTextView.setTranslationY(0);
				}
				expandButton.setClickable(true);
				if (expanded) {
					expandGroup.setVisibility(View.VISIBLE);
				} else {
					expandGroup.setVisibility(View.GONE);
					collapseButton.setVisibility(View.GONE);
				}
			}
		});
		expandAnimator.start();
	}
}
