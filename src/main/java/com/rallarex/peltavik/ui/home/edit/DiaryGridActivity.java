/*
 * Shows one notebook's diary as a switchable day, week, month or year pager inside this screen.
 * initData reads the notebook and the requested period from the launching intent, then observeData
 * subscribes to two repository LiveData streams. The notebook stream keeps the header count and
 * cover current and closes the screen when the notebook is gone. The first template-list emission
 * creates one fragment per time type and shows the requested or first available one. Clicks and
 * returned results are routed to whichever fragment is currently visible, and closing always
 * reports is_refresh_home_diary back to the caller.
 */
package com.rallarex.peltavik.ui.home.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;
import com.rallarex.peltavik.widget.BgTextView;

import app.ui.dialog.ManageDialog;
import app.ui.dialog.NotebookSelectDialog2;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.PeriodPickerDialog;
import app.ui.dialog.ShareNoteDialog;
import app.ui.widget.helpers.RoundedCornersTransform;
import app.note.repo.NoteQueryRepository;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.edit.callbacks.DiaryGridSelectListener;
import app.diary.edit.callbacks.DiaryTypeChangeListener;
import app.diary.edit.callbacks.DiaryGridDismissListener;
import app.diary.edit.callbacks.DiaryGridActionHandler;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.GlideTool;
import com.rallarex.peltavik.tool.DensityTool;

public class DiaryGridActivity extends BaseActivity
{
    /**
     * Marks a missing or zero notebook_layout extra, which initData replaces with the span count
     * from AppPrefs.
     */
    public static final int NO_VALUE = 0;

    @BindView(R.id.iv_diary)
    public ImageView ivDiary;
    @BindView(R.id.tv_diary_name)
    public TextView tvDiaryName;
    @BindView(R.id.tv_diary_count)
    public BgTextView tvDiaryCount;
    @BindView(R.id.iv_back)
    public View ivBack;
    @BindView(R.id.iv_diary_type)
    public ImageView ivDiaryType;
    @BindView(R.id.iv_weather)
    public ImageView ivWeather;
    @BindView(R.id.iv_preview)
    public ImageView ivPreview;
    @BindView(R.id.group_day)
    public Group groupDay;
    @BindView(R.id.group_week)
    public Group groupWeek;
    @BindView(R.id.group_month)
    public Group groupMonth;
    @BindView(R.id.group_year)
    public Group groupYear;
    @BindView(R.id.group_edit)
    public Group groupEdit;
    @BindView(R.id.group_top)
    public Group groupTop;
    @BindView(R.id.bg_day)
    public View bgDay;
    @BindView(R.id.bg_week)
    public View bgWeek;
    @BindView(R.id.bg_month)
    public View bgMonth;
    @BindView(R.id.bg_year)
    public View bgYear;

    public NoteQueryRepository noteQueryRepository;
    public ManageDialog editMenuDialog;
    public String coverUrl;
    public RequestOptions imageOptions;
    /**
     * Period requested by the launcher: 1 day, 2 week, 3 month, 4 year, and 0 means none was
     * requested, so the first available type is shown.
     */
    public int pagerType;
    /**
     * Year and week number as decimal strings; both must be parseable once weekYear is non-null.
     */
    public String weekYear;
    public String selectedWeek;
    /**
     * Year and month as decimal strings; selectedMonth must be parseable whenever monthYear is
     * non-null.
     */
    public String monthYear;
    public String selectedMonth;
    public String selectedYear;
    public FragmentManager fragmentManager;
    public DayFragment dayFragment;
    public WeekFragment weekFragment;
    public MonthFragment monthFragment;
    public YearFragment yearFragment;
    public String notebookId;
    public PeriodPickerDialog layoutDialog;
    public NotebookSelectDialog2 notebookDialog;
    public String notebookName;
    public int notebookLayout;
    public DatePickerDialog copyDialog;
    public DatePickerDialog moveDialog;
    public ShareNoteDialog shareDialog;
    public StringBuilder textBuilder;
    /**
     * Target day in epoch millis for the day pager; 0 means no day was requested.
     */
    public long dayOfWeekMillis;
    /**
     * Sent back as is_refresh_home_diary by closeWithResult.
     */
    public boolean refreshHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diary_grid;
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // The notebook id keys both repository queries in observeData.
        notebookId = intent.getStringExtra("notebook_id");
        notebookName = intent.getStringExtra("notebook_name");
        notebookLayout = intent.getIntExtra("notebook_layout", NO_VALUE);
        if (notebookLayout == NO_VALUE) {
            notebookLayout = AppPrefs.getSpanCount();
        }
        tvDiaryName.setText(notebookName);
        coverUrl = intent.getStringExtra("notebook_cover");
        intent.getIntExtra("notebook_count", 0);
        pagerType = intent.getIntExtra("pager_type", 0);
        dayOfWeekMillis = intent.getLongExtra("day_of_week_millis", 0L);
        weekYear = intent.getStringExtra("week_year");
        selectedWeek = intent.getStringExtra("week");
        monthYear = intent.getStringExtra("month_year");
        selectedMonth = intent.getStringExtra("month");
        selectedYear = intent.getStringExtra("year");
        ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather()));
        // Pushes the back button down by the status bar height so it is not drawn under the status
        // bar.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivBack.getLayoutParams();
        lp.topMargin = DensityTool.getStatusBarHeight(this);
        fragmentManager = getSupportFragmentManager();
        // imageOptions and noteQueryRepository must exist before observeData, which loads the
        // cover with these options and queries the repository.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(this, 2.0F, 6.0F,
                6.0F, 2.0F, -1.0F, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
        noteQueryRepository = new NoteQueryRepository(this);
        observeData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 456) {
            //Dispose
            firstLoad = true;
            if (dayFragment != null)
                dayFragment = null;
            if (weekFragment != null)
                weekFragment = null;
            if (monthFragment != null)
                monthFragment = null;
            if (yearFragment != null)
                yearFragment = null;
            groupDay.setVisibility(View.GONE);
            groupWeek.setVisibility(View.GONE);
            groupMonth.setVisibility(View.GONE);
            groupYear.setVisibility(View.GONE);
            return;
        }

        // The visible pager receives the result so it can handle requests it started itself; with
        // none visible the result is dropped.
        BaseSwitchFragment currentFragment;
        if (dayFragment != null && dayFragment.isVisible())
            currentFragment = dayFragment;
        else if (weekFragment != null && weekFragment.isVisible())
            currentFragment = weekFragment;
        else if (monthFragment != null && monthFragment.isVisible())
            currentFragment = monthFragment;
        else if (yearFragment != null && yearFragment.isVisible())
            currentFragment = yearFragment;
        else
            return;

        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_save, R.id.iv_back, R.id.tv_diary_name, R.id.iv_share, R.id.iv_diary_type,
            R.id.iv_refresh, R.id.iv_preview, R.id.iv_cancel, R.id.tv_done, R.id.tv_day,
            R.id.tv_week, R.id.tv_month, R.id.tv_year, R.id.iv_diary})
    public void onClick(View v) {
        BaseSwitchFragment currentFragment;
        switch (v.getId()) {
            case R.id.tv_save:
                // Leaves edit mode: the edit bar is hidden, the top bar is shown, and then the
                // visible pager saves its note.
                groupEdit.setVisibility(View.INVISIBLE);
                groupTop.setVisibility(View.VISIBLE);
                currentFragment = getCurrentFragment();
                if (currentFragment == null)
                    return;
                currentFragment.setEditMode(false);
                currentFragment.saveCurrentNote();
                break;
            case R.id.iv_back:
                closeWithResult();
                break;
            case R.id.tv_diary_name:
            case R.id.iv_share:
                // The notebook picker is created once, but its listeners and selected notebook are
                // refreshed on every open.
                if (notebookDialog == null) {
                    notebookDialog = new NotebookSelectDialog2(this);
                }
                notebookDialog.filterListener = new DiaryGridSelectListener(this);
                notebookDialog.setOnDismissListener(new DiaryGridDismissListener(this));
                notebookDialog.setSelectedNotebookUuid(notebookId);
                notebookDialog.show();
                break;
            case R.id.iv_diary_type:
            case R.id.iv_refresh:
                if (layoutDialog == null) {
                    layoutDialog = new PeriodPickerDialog(this);
                    layoutDialog.setOnListener(new DiaryTypeChangeListener(this));
                }
                // Only the time types this notebook has are offered, with the current one
                // preselected.
                layoutDialog.setEnabledTypes(timeTypes);
                layoutDialog.setSelectedType(currentPagerType);
                layoutDialog.show();
                break;
            case R.id.iv_cancel:
                currentFragment = getCurrentFragment();
                if (currentFragment == null)
                    return;
                // The dialog is built once. Its handler is set on every click with the fragment
                // that is current at that moment.
                if (editMenuDialog == null) {
                    editMenuDialog = new ManageDialog(this, false);
                }
                editMenuDialog.setOnListener(new DiaryGridActionHandler(this, currentFragment));
                NoteModel note = currentFragment.getCurrentNote();
                // Extra menu entries are enabled only when the current note has a uuid, which
                // excludes a note that was never saved.
                editMenuDialog.toggleExtra(!TextUtils.isEmpty(note.getNote_uuid()));
                editMenuDialog.show();
                break;
            case R.id.iv_preview:
                // This local pagerType shadows the field; with no visible pager the preview opens
                // as type 1 with an empty date tag.
                currentFragment = null;
                int pagerType = 1;
                String dateTag = "";
                if (dayFragment != null && dayFragment.isVisible()) {
                    currentFragment = dayFragment;
                    pagerType = 1;
                } else if (weekFragment != null && weekFragment.isVisible()) {
                    currentFragment = weekFragment;
                    pagerType = 2;
                } else if (monthFragment != null && monthFragment.isVisible()) {
                    currentFragment = monthFragment;
                    pagerType = 3;
                } else if (yearFragment != null && yearFragment.isVisible()) {
                    currentFragment = yearFragment;
                    pagerType = 4;
                }
                if (currentFragment != null)
                    dateTag = currentFragment.getCurrentNote().getDay();
                JumpActivityTool.startPreviewDiaryActivity(this, notebookId, pagerType, dateTag);
                break;
            case R.id.tv_done:
                closeWithResult();
                break;
            case R.id.tv_day:
                // Does nothing when the notebook has no such period type, so no fragment was
                // built, or when it is already shown.
                if (dayFragment == null || dayFragment.isVisible())
                    return;
                showFragment(dayFragment);
                break;
            case R.id.tv_week:
                if (weekFragment == null || weekFragment.isVisible())
                    return;
                showFragment(weekFragment);
                break;
            case R.id.tv_month:
                if (monthFragment == null || monthFragment.isVisible())
                    return;
                showFragment(monthFragment);
                break;
            case R.id.tv_year:
                if (yearFragment == null || yearFragment.isVisible())
                    return;
                showFragment(yearFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Every exit path (back button, done and system back) goes through here, so the caller always
     * gets RESULT_OK plus the refresh flag.
     */
    public void closeWithResult() {
        Intent resIntent = new Intent();
        resIntent.putExtra("is_refresh_home_diary", refreshHome);
        setResult(RESULT_OK, resIntent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Checks day, week, month and year in that order and returns the first one that is visible. It
     * returns null before the first template emission or after fragments are discarded, so callers
     * must check for null.
     */
    public final BaseSwitchFragment getCurrentFragment() {
        if (dayFragment != null && dayFragment.isVisible())
            return dayFragment;
        else if (weekFragment != null && weekFragment.isVisible())
            return weekFragment;
        else if (monthFragment != null && monthFragment.isVisible())
            return monthFragment;
        else if (yearFragment != null && yearFragment.isVisible())
            return yearFragment;
        return null;
    }

    /**
     * A null notebook means it no longer exists, so an open picker is dismissed and the screen
     * finishes.
     */
    public final Observer<NoteBookModel> notebookObserver = noteBookModel -> {
        if (noteBookModel == null) {
            if (notebookDialog != null && notebookDialog.isShowing())
                notebookDialog.dismiss();
            finish();
        } else {
            int noteCnt = noteBookModel.getNoteNum();
            // A zero or negative count is shown as "0".
            if (noteCnt > 0)
                tvDiaryCount.setText(String.valueOf(noteCnt));
            else
                tvDiaryCount.setText("0");
            // The cover is reloaded only when its URL changes, not on every emission of the
            // notebook.
            if (!TextUtils.equals(coverUrl, noteBookModel.getCover_url())) {
                coverUrl = noteBookModel.getCover_url();
                GlideTool.loadCover(this, coverUrl, ivDiary, imageOptions);
            }
        }
    };

    public LiveData<NoteBookModel> notebookLiveData;
    public LiveData<List<NoteBookTempTb>> tempNotesLiveData;
    /**
     * firstLoad makes the fragments be built once, from the first template emission; later
     * emissions are ignored until it is reset.
     */
    public boolean firstLoad = true;
    /**
     * Passed to the period dialog as its preselected type; uses the same 1–4 codes as pagerType.
     */
    public int currentPagerType = 1;
    public final List<Integer> timeTypes = new ArrayList<>();

    /**
     * Builds the pagers from the notebook's template rows. Each row's time type is recorded in
     * timeTypes and gets its own fragment. A repeated type replaces the earlier fragment of that
     * type but still adds a second entry to timeTypes.
     */
    public final Observer<List<NoteBookTempTb>> tempNotesObserver = noteBookTempTbs -> {
        if (firstLoad) {
            firstLoad = false;
            if (timeTypes.size() > 0)
                timeTypes.clear();

            for (NoteBookTempTb noteBookTempTb : noteBookTempTbs) {
                int type = noteBookTempTb.getTime_type();
                timeTypes.add(type);
                Calendar calendar;
                if (type == 4) {
                    yearFragment = new YearFragment();
                    if (selectedYear != null) {
                        // years between the requested year and the current one
                        yearFragment.selectedPosition = Integer.parseInt(selectedYear)
                                - DateHelper.getInstance().startOfToday().get(Calendar.YEAR);
                    }
                } else if (type == 3) {
                    monthFragment = new MonthFragment();
                    if (monthYear != null) {
                        int year = Integer.parseInt(monthYear);
                        int month = Integer.parseInt(selectedMonth);
                        // Calendar.MONTH is zero-based, hence the +1 to compare on a 1-based month
                        // scale. For example, with today in month 2 of year Y and a request for
                        // month 11 of year Y-1, the offset is -12 + 11 - 2 = -3.
                        calendar = DateHelper.getInstance().startOfToday();
                        // months between the requested month and the current one
                        monthFragment.selectedPosition = (year - calendar.get(Calendar.YEAR)) * 12 + month
                                - (calendar.get(Calendar.MONTH) + 1);
                    }
                } else if (type == 2) {
                    weekFragment = new WeekFragment();
                    if (weekYear != null) {
                        int year = Integer.parseInt(weekYear);
                        int week = Integer.parseInt(selectedWeek);
                        // Moves a calendar to the configured first weekday of the requested week
                        // number in the requested year.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.WEEK_OF_YEAR, week);
                        calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                        // The day gap between this week's start and the target, divided by 7 with
                        // integer division, gives the week offset; for example, 14 days gives 2.
                        long weekStart = DateHelper.getInstance().startOfWeek(DateHelper.getInstance().startOfTodayMillis());
                        // weeks between the current week and the requested one
                        weekFragment.selectedPosition = DateHelper.getInstance().daysBetween(weekStart, calendar.getTimeInMillis()) / 7;
                    }
                } else if (type == 1) {
                    dayFragment = new DayFragment();
                    if (dayOfWeekMillis != 0L) {
                        // Offset in days from the start of today to the requested day.
                        dayFragment.selectedPosition = DateHelper.getInstance().daysBetween(DateHelper.getInstance().startOfTodayMillis(), dayOfWeekMillis);
                    }
                }
            }

            //PagerType为没有分区时
            if (pagerType == 0) {
                // With no requested period, the first type found in the order day, week, month,
                // year is shown with its matching icon.
                if (dayFragment != null) {
                    currentPagerType = 1;
                    showFragment(dayFragment);
                    ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_d);
                    return;
                } else if (weekFragment != null) {
                    currentPagerType = 2;
                    showFragment(weekFragment);
                    ivDiaryType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_disrary_calen_w));
                    ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_w);
                    return;
                } else if (monthFragment != null) {
                    currentPagerType = 3;
                    showFragment(monthFragment);
                    ivDiaryType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_disrary_calen_m));
                    ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_m);
                    return;
                } else if (yearFragment != null) {
                    currentPagerType = 4;
                    showFragment(yearFragment);
                    ivDiaryType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_disrary_calen_y));
                } else {
                    return;
                }
                ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_y);
            } else {
                // With a requested period, only the matching fragment is shown; if the notebook
                // lacks that type, nothing is shown.
                if (dayFragment != null && pagerType == 1) {
                    currentPagerType = 1;
                    showFragment(dayFragment);
                    ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_d);
                    return;
                } else if (weekFragment != null && pagerType == 2) {
                    currentPagerType = 2;
                    showFragment(weekFragment);
                    ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_w);
                    return;
                } else if (monthFragment != null && pagerType == 3) {
                    currentPagerType = 3;
                    showFragment(monthFragment);
                    ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_m);
                    return;
                } else if (yearFragment != null && pagerType == 4) {
                    currentPagerType = 4;
                    showFragment(yearFragment);
                } else {
                    return;
                }
                ivDiaryType.setImageResource(R.drawable.drawable_disrary_calen_y);
            }

        }
    };

    public final void observeData() {
        GlideTool.loadCover(this, coverUrl, ivDiary, imageOptions);

        // Existing observers are detached first so that repeated calls do not stack observers on
        // stale LiveData.
        if (notebookLiveData != null) {
            notebookLiveData.removeObserver(notebookObserver);
            notebookLiveData = null;
        }
        notebookLiveData = noteQueryRepository.getNotebook(notebookId);
        notebookLiveData.observe(this, notebookObserver);

        if (tempNotesLiveData != null) {
            tempNotesLiveData.removeObserver(tempNotesObserver);
            tempNotesLiveData = null;
        }
        tempNotesLiveData = noteQueryRepository.getNotebookTemps(notebookId);
        tempNotesLiveData.observe(this, tempNotesObserver);
    }

    /**
     * Hides each other fragment that is not already hidden, one commit each. The target is then
     * added to the container on first use, or just shown if already added. isVisible checks
     * elsewhere depend on this hide/show state.
     */
    public final void showFragment(Fragment fragment) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment f : fragments) {
            // Fragments are compared with equals, so the target itself is never hidden here.
            if (!f.equals(fragment) && !f.isHidden()) {
                fragmentManager.beginTransaction().hide(f).commit();
            }
        }
        FragmentTransaction transaction;
        if (!fragment.isAdded()) {
            transaction = fragmentManager.beginTransaction().add(R.id.view_fl_fragment, fragment);
        } else {
            transaction = fragmentManager.beginTransaction().show(fragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // System back uses the same path as the back and done buttons, so the result is always
        // set.
        closeWithResult();
    }
}
