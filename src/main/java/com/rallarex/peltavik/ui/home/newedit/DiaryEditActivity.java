/*
 * Hosts the diary editor for one notebook, showing one of up to four period fragments (day, week,
 * month, year) in a single container. initData reads the notebook, the requested period and its
 * dates from the launching Intent, then observeData subscribes to the notebook and its templates.
 * The first template list creates a fragment for each time type, and switchFragment shows either
 * the requested one or the first one present. Toolbar clicks go to whichever fragment is visible,
 * as found by getCurrentFragment, and closing or going back returns a refresh flag to the caller.
 */
package com.rallarex.peltavik.ui.home.newedit;

import com.bumptech.glide.request.RequestOptions;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.edit.listeners.DiaryEditDismissListener;
import app.diary.edit.listeners.DiaryEditMenuPresenter;
import app.diary.edit.listeners.DiaryEditTitleListener;
import app.diary.edit.listeners.DiaryTypeChangeListener;
import app.note.repo.NoteQueryRepository;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.NotebookSelectDialog2;
import app.ui.dialog.PeriodPickerDialog;
import app.ui.widget.helpers.RoundedCornersTransform;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DensityTool;

public class DiaryEditActivity
        extends BaseActivity {

    /**
     * notebookId through year are copied from the launching Intent in initData. The week, month
     * and year values arrive as strings and are parsed as integers only when the matching fragment
     * is created.
     */
    public String   notebookId;
    public String   notebookName;
    public String   coverUrl;
    /**
     * Requested period from the Intent. 0 (DEFAULT_PAGER_TYPE) means show the first available
     * period; 1 to 4 pick day, week, month or year.
     */
    public int      pagerType;
    public long     dayOfWeekMillis;
    public String   weekYear;
    public String   weekText;
    public String   monthYear;
    public String   monthText;
    public String   year;
    /**
     * Sent back to the caller by finishWithResult under is_refresh_home_diary.
     */
    public boolean  isRefreshHome;
    @BindView(R.id.iv_close) public View         ivBack;
    @BindView(R.id.group_top) public Group       groupTop;
    @BindView(R.id.view_bottom_line) public View btmView;
    @BindView(R.id.tv_diary_name) public TextView tvDiaryName;
    @BindView(R.id.iv_diary_type) public ImageView ivDiaryType;
    /**
     * Created on first use and kept for reuse; its listeners are reassigned on every open.
     */
    public NotebookSelectDialog2 notebookDialog;
    public FragmentManager       fragmentManager;

    /**
     * Each period fragment is created only when the templates include its time type, so any of
     * them can be null. isVisible on these decides which fragment receives editor actions.
     */
    public DayFragment1   dayFragment;
    public WeekFragment1  weekFragment;
    public MonthFragment1 monthFragment;
    public YearFragment1  yearFragment;

    //编辑模式
    @BindView(R.id.group_font) public Group           groupFont;    //修改字体的group
    @BindView(R.id.group_default) public Group        groupEdit;
    @BindView(R.id.iv_font) public ImageView          ivFont;
    @BindView(R.id.iv_write_close) public ImageView   ivWriteClose;
    @BindView(R.id.iv_weather) public ImageView       ivWeather;
    @BindView(R.id.group_edit_top) public Group       groupDefault;
    @BindView(R.id.edit_voice_area) public View       voiceArea;

    public static final int DEFAULT_PAGER_TYPE = 0;
    /**
     * Period of the fragment now shown, 1 to 4. It is passed to the period picker as its
     * selection.
     */
    public              int currentPagerType   = 1;
    public NoteQueryRepository noteQueryRepository;
    /**
     * 当前笔记本
     */
    public LiveData<NoteBookModel>     noteBookLiveData;
    /**
     * 1 日 2 周 3 月 4 年
     */
    public LiveData<List<NoteBookTempTb>> tempNoteBooksLiveData;
    /**
     * Lets the template observer build fragments only on its first emission. onActivityResult sets
     * it back to true after request 456 so they are rebuilt.
     */
    public boolean isFirstLoad         = true;
    /**
     * Time types of the notebook's templates, in list order. The period picker offers only these.
     */
    public final List<Integer>            pagerTypes = new ArrayList<>();
    public ManageDialog                   noteActionDialog;
    public PeriodPickerDialog             diaryTypeDialog;

    public DatePickerDialog toolDialog;
    public DatePickerDialog secondToolDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diary_editor_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        notebookId = intent.getStringExtra("notebook_id");
        notebookName = intent.getStringExtra("notebook_name");
        tvDiaryName.setText(notebookName);
        coverUrl = intent.getStringExtra("notebook_cover");
        intent.getIntExtra("notebook_count", 0);
        pagerType = intent.getIntExtra("pager_type", 0);
        // A missing day_of_week_millis gives 0, which DayFragment1 receives unchanged through
        // setSelectedDate.
        dayOfWeekMillis = intent.getLongExtra("day_of_week_millis", 0);
        weekYear = intent.getStringExtra("week_year");
        weekText = intent.getStringExtra("week");
        monthYear = intent.getStringExtra("month_year");
        monthText = intent.getStringExtra("month");
        year = intent.getStringExtra("year");

        ivWeather.setImageResource(NoteBuilder.getInstance().getWeatherIcon(AppPrefs.getWeather()));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivBack.getLayoutParams();
        // Pushes the close button down by the status bar height so it is not drawn under the
        // status bar.
        layoutParams.topMargin = DensityTool.getStatusBarHeight(this);
        fragmentManager = getSupportFragmentManager();

        RequestOptions.bitmapTransform(new RoundedCornersTransform(this,
                2, 6,
                6f, 2,
                -1, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));

        noteQueryRepository = new NoteQueryRepository(this);

        // Must come last, because it needs notebookId and noteQueryRepository, both set above.
        observeData();
    }

    //点击事件
    @OnClick({R.id.btn_done, R.id.iv_close, R.id.tv_diary_name, R.id.include_top_select_notebook, R.id
            .iv_diary_type, R.id.btn_bold, R.id.view_title_note, R.id.btn_undo, R.id.iv_font, R.id.btn_attach,
              R.id.iv_write_close, R.id.btn_italic, R.id.btn_blockquote, R.id.btn_tool, R.id.btn_task,
              R.id.btn_under_line, R.id.btn_strikethrough, R.id.btn_redo, R.id.btn_heading, R.id.btn_more,
              R.id.btn_share, R.id.btn_blur, 2131362570, 2131362591})
    public void onClick(View view) {
        // Looked up once per click. It is null when no period fragment is visible, for example
        // before the first template list arrives.
        BaseSwitchFragment1 currentFragment = getCurrentFragment();
        switch (view.getId()) {
            case R.id.iv_close:
                finishWithResult();
                return;
            case R.id.tv_diary_name:
            case R.id.include_top_select_notebook:
                // The dialog is kept between opens, but fresh listeners and the current notebookId
                // are set each time, so it reflects the notebook now being edited.
                if (notebookDialog == null) {
                    notebookDialog = new NotebookSelectDialog2(this);
                }
                notebookDialog.notebookSelectListener = new DiaryEditTitleListener(this);
                notebookDialog.setOnDismissListener(new DiaryEditDismissListener(this));

                notebookDialog.setSelectedNotebookUuid(notebookId);
                notebookDialog.show();
                return;
            case R.id.btn_task:
                // This case and the other editor actions below that use currentFragment directly
                // need a visible period fragment, since getCurrentFragment returns null otherwise.
                currentFragment.insertCheckbox();

                return;
            case R.id.iv_diary_type:
            // Both the type icon and the done button open the period picker. It is limited to the
            // template time types and preselects the current period.
            case R.id.btn_done:
                if (diaryTypeDialog == null) {
                    diaryTypeDialog = new PeriodPickerDialog(this);
                    diaryTypeDialog.setOnListener(new DiaryTypeChangeListener(this));
                }
                diaryTypeDialog.setEnabledTypes(pagerTypes);
                diaryTypeDialog.setSelectedType(currentPagerType);
                diaryTypeDialog.show();
                return;

            case R.id.btn_more:
                BaseSwitchFragment1 fragment = getCurrentFragment();
                if (fragment == null) {
                    return;
                }
                if (noteActionDialog == null) {
                    noteActionDialog = new ManageDialog(this, false);
                    noteActionDialog.setOnListener(new DiaryEditMenuPresenter(this));
                }
                // The extra menu items are enabled only when the current note has a non-empty
                // uuid.
                NoteModel noteModel = fragment.getCurrentNote();
                noteActionDialog.toggleExtra(!TextUtils.isEmpty(noteModel.getNote_uuid()));
                noteActionDialog.show();
                return;

            case R.id.view_title_note:
                // The toolbar groups are switched back before the null check, so they change even
                // when no fragment is visible. After that, editing is switched off and the note is
                // saved.
                groupEdit.setVisibility(View.INVISIBLE);
                groupTop.setVisibility(View.VISIBLE);
                if (currentFragment == null) {
                    return;
                }
                currentFragment.setEditMode(false);

                currentFragment.saveNoteChanges();

                return;
            case R.id.iv_font:
                // Swaps the default edit toolbar for the font toolbar. iv_write_close reverses
                // exactly these four visibility changes.
                ivFont.setVisibility(View.GONE);
                ivWriteClose.setVisibility(View.VISIBLE);
                groupDefault.setVisibility(View.GONE);
                groupFont.setVisibility(View.VISIBLE);

                return;
            case R.id.btn_attach:
                currentFragment.showAttachmentMenu();
                return;
            case R.id.iv_write_close:
                ivWriteClose.setVisibility(View.GONE);
                ivFont.setVisibility(View.VISIBLE);
                groupFont.setVisibility(View.GONE);
                groupDefault.setVisibility(View.VISIBLE);
                return;

            case R.id.btn_tool:
                currentFragment.showEditTools();
                return;

            case R.id.btn_bold:
                // Each text style action first calls AppTool.isvip with the same label and does
                // nothing when it returns false.
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleBold();
                return;

            case R.id.btn_under_line:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleUnderline();
                return;

            case R.id.btn_italic:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleItalic();
                return;

            case R.id.btn_strikethrough:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleStrikethrough();
                return;

            case R.id.btn_blockquote:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleBlockquote();
                return;

            case R.id.btn_heading:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleHeading();
                return;
            case R.id.btn_redo:
                // Redo and undo run the editor's RE script functions directly on the current
                // fragment's editor.
                currentFragment.getEditor()
                        .execScript("javascript:RE.redo();");
                return;
            case R.id.btn_undo:
                currentFragment.getEditor()
                        .execScript("javascript:RE.undo();");
                return;
            case R.id.btn_blur:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                currentFragment.toggleBullets();
                return;
            case R.id.btn_share:
                // i is the period type (1 day to 4 year) and s is the day of the visible
                // fragment's current note. With no fragment visible, both defaults pass through
                // unchanged, with i as 1.
                String s = "";
                int i = 1;
                if (dayFragment != null && dayFragment.isVisible()) {
                    s = dayFragment.getCurrentNote()
                            .getDay();
                    i = 1;
                } else if (weekFragment != null && weekFragment.isVisible()) {
                    i = 2;
                    s = weekFragment.getCurrentNote()
                            .getDay();
                } else if (monthFragment != null && monthFragment.isVisible()) {
                    i = 3;
                    s = monthFragment.getCurrentNote()
                            .getDay();
                } else if (yearFragment != null && yearFragment.isVisible()) {
                    i = 4;
                    s = yearFragment.getCurrentNote()
                            .getDay();
                }

                JumpActivityTool.startPreviewDiaryActivity(this, notebookId, i, s);

                return;
        }
    }

    /**
     * Checks day, week, month and year in that order and returns the first one that is visible, or
     * null when none is. switchFragment hides all the others.
     */
    public final BaseSwitchFragment1 getCurrentFragment() {
        BaseSwitchFragment1 currentFragment = null;
        if (dayFragment != null && dayFragment.isVisible()) {
            currentFragment = dayFragment;
        } else if (weekFragment != null && weekFragment.isVisible()) {
            currentFragment = weekFragment;

        } else if (monthFragment != null && monthFragment.isVisible()) {
            currentFragment = monthFragment;
        } else if (yearFragment != null && yearFragment.isVisible()) {
            currentFragment = yearFragment;
        }
        return currentFragment;
    }

    /**
     * Closes the editor with RESULT_OK and the refresh flag. The fade transition is applied after
     * finish so it replaces the default close animation.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("is_refresh_home_diary", isRefreshHome);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Any previous observer is removed before re-subscribing, so repeated calls do not stack
     * observers on old LiveData. notebookId and noteQueryRepository must be set before this runs.
     */
    public final void observeData() {
        if (noteBookLiveData != null) {
            noteBookLiveData.removeObserver(noteBookObserver);
            noteBookLiveData = null;
        }
        // Both streams are keyed by notebookId, so calling this again after notebookId changes
        // switches to the new notebook.
        noteBookLiveData = noteQueryRepository.getNoteBookById(notebookId);
        noteBookLiveData.observe(this, noteBookObserver);

        if (tempNoteBooksLiveData != null) {
            tempNoteBooksLiveData.removeObserver(tempNoteBooksObserver);
            tempNoteBooksLiveData = null;
        }
        tempNoteBooksLiveData = noteQueryRepository.getNoteTempsLive(notebookId);
        tempNoteBooksLiveData.observe(this, tempNoteBooksObserver);
    }

    public final Observer<NoteBookModel> noteBookObserver = new Observer<NoteBookModel>() {
        @Override
        public void onChanged(NoteBookModel noteBookModel) {
            // No notebook for notebookId, so an open selection dialog is dismissed before the
            // activity finishes, which avoids a leaked dialog window.
            if (noteBookModel == null) {
                if (notebookDialog != null && notebookDialog.isShowing()) {
                    notebookDialog.dismiss();
                }
                finish();
            } else if (!TextUtils.equals(coverUrl, noteBookModel.getCover_url())) {
                coverUrl = noteBookModel.getCover_url();
            }
        }
    };

    public final Observer<List<NoteBookTempTb>> tempNoteBooksObserver = new Observer<List<NoteBookTempTb>>() {
        @Override
        public void onChanged(List<NoteBookTempTb> noteBookTempTbs) {
            // Only the first emission builds fragments. Later template updates are ignored until
            // onActivityResult resets isFirstLoad.
            if (isFirstLoad) {
                isFirstLoad = false;

                if (pagerTypes.size() > 0) {
                    pagerTypes.clear();
                }
                // One fragment per time type. If a type appears twice, the later entry replaces
                // the earlier fragment, and both entries are added to pagerTypes.
                for (NoteBookTempTb tempTb : noteBookTempTbs) {
                    int time_type = tempTb.getTime_type();
                    pagerTypes.add(time_type);
                    if (time_type == 4) {
                        yearFragment = new YearFragment1();
                        // year must be a numeric string, otherwise parseInt throws
                        // NumberFormatException. If it is two years before the current calendar
                        // year, yearOffset becomes -2.
                        if (year != null) {
                            // offset of the requested year from the current year
                            yearFragment.yearOffset = Integer.parseInt(year)
                                    - DateHelper.getInstance().getCalendar().get(Calendar.YEAR);
                        }
                    } else if (time_type == 3) {
                        monthFragment = new MonthFragment1();
                        // When month_year is present, month must also be numeric, since both are
                        // parsed. The same holds for week_year and week below.
                        if (monthYear != null) {
                            monthFragment.setSelectedMonth(
                                    Integer.parseInt(monthYear), Integer.parseInt(monthText));
                        }
                    } else if (time_type == 2) {
                        weekFragment = new WeekFragment1();

                        if (weekYear != null) {
                            weekFragment.setSelectedWeek(Integer.parseInt(weekYear),
                                    Integer.parseInt(weekText));
                        }
                    } else if (time_type == 1) {
                        dayFragment = new DayFragment1();
                        dayFragment.setSelectedDate(dayOfWeekMillis);
                    }
                }

                // Default request: show the first period present, in the order day, week, month,
                // year. For example, templates with types 3 and 4 and pagerType 0 show the month
                // fragment and set currentPagerType to 3.
                if (pagerType == DEFAULT_PAGER_TYPE) {
                    if (dayFragment != null) {
                        currentPagerType = 1;
                        switchFragment(dayFragment);
                        ivDiaryType.setImageResource(R.mipmap.ic_diary_to_dayfragment);
                        return;
                    } else if (weekFragment != null) {
                        currentPagerType = 2;
                        switchFragment(weekFragment);
                        ivDiaryType.setImageDrawable(ContextCompat.getDrawable(DiaryEditActivity.this, R.mipmap.ic_diary_to_weekfragment));
                        ivDiaryType.setImageResource(R.mipmap.ic_diary_to_weekfragment);
                        return;
                    } else if (monthFragment != null) {
                        currentPagerType = 3;
                        switchFragment(monthFragment);
                        ivDiaryType.setImageDrawable(ContextCompat.getDrawable(DiaryEditActivity.this, R.mipmap.ic_diary_to_monthfragment));
                        ivDiaryType.setImageResource(R.mipmap.ic_diary_to_monthfragment);
                        return;
                    } else if (yearFragment != null) {
                        currentPagerType = 4;
                        switchFragment(yearFragment);
                        ivDiaryType.setImageDrawable(ContextCompat.getDrawable(DiaryEditActivity.this, R.mipmap.ic_diary_to_yearfragment));
                    } else {
                        return;
                    }
                } else {
                    // Specific request: the fragment is shown only if the templates created it.
                    // pagerType 2 with no week template returns without showing any fragment.
                    if (dayFragment != null && pagerType == 1) {
                        currentPagerType = 1;
                        switchFragment(dayFragment);
                        ivDiaryType.setImageResource(R.mipmap.ic_diary_to_dayfragment);
                        return;
                    } else if (weekFragment != null && pagerType == 2) {
                        currentPagerType = 2;
                        switchFragment(weekFragment);
                        ivDiaryType.setImageResource(R.mipmap.ic_diary_to_weekfragment);
                        return;
                    } else if (monthFragment != null && pagerType == 3) {
                        currentPagerType = 3;
                        switchFragment(monthFragment);
                        ivDiaryType.setImageResource(R.mipmap.ic_diary_to_monthfragment);
                        return;
                    } else if (yearFragment != null && pagerType == 4) {
                        currentPagerType = 4;
                        switchFragment(yearFragment);
                    } else {
                        return;
                    }
                }

                // Reached only through the two year branches, which do not return early, so the
                // year icon is set here.
                ivDiaryType.setImageResource(R.mipmap.ic_diary_to_yearfragment);
            }
        }
    };

    /**
     * 切换显示Fragment
     */
    public final void switchFragment(Fragment fragment) {

        // Every other fragment that is not hidden gets its own hide transaction, leaving the
        // target as the only one shown. commit() is asynchronous, so isVisible checks reflect the
        // change only after the transactions run.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment shownFragment : fragments) {
            if (!shownFragment.equals(fragment) && !shownFragment.isHidden()) {
                fragmentManager.beginTransaction()
                        .hide(shownFragment)
                        .commit();
            }
        }
        // A fragment that is already added is just shown; a new one is added to layout_fragment,
        // which also makes it visible.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.layout_fragment, fragment)
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 456 drops all four period fragments and re-arms isFirstLoad, so the next
            // template list the observer receives builds them again.
            if (requestCode == 456) {
                isFirstLoad = true;
                if (dayFragment != null) {
                    dayFragment = null;
                }

                if (weekFragment != null) {
                    weekFragment = null;
                }

                if (monthFragment != null) {
                    monthFragment = null;
                }

                if (yearFragment != null) {
                    yearFragment = null;
                }
            } else {
                // Any other OK result goes to the visible period fragment, picked in the same
                // order as getCurrentFragment. With none visible, the result is dropped.
                BaseSwitchFragment1 currentFragment;
                if (dayFragment != null && dayFragment.isVisible()) {
                    currentFragment = dayFragment;
                } else if (weekFragment != null && weekFragment.isVisible()) {
                    currentFragment = weekFragment;
                } else if (monthFragment != null && monthFragment.isVisible()) {
                    currentFragment = monthFragment;
                } else if (yearFragment != null && yearFragment.isVisible()) {
                    currentFragment = yearFragment;
                } else {
                    return;
                }
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult, so the caller gets the refresh flag and the fade
        // transition.
        finishWithResult();
    }

}
