/*
 * Hosts a notebook's period views. It reads the notebook id, name and preselected day, week, month
 * and year from the launching intent, then observes the notebook and its template list through
 * NoteQueryRepository. The first template list to arrive builds one fragment per time type,
 * records the enabled types and shows one fragment chosen by pagerType. Later emissions are
 * ignored until onActivityResult with request 456 sets needReload again. Toolbar clicks go to
 * whichever fragment getCurrentFragment finds visible, and most dialogs are created on first use
 * and reused. Back presses and onStop save the visible fragment's edits, and finishWithResult
 * returns isRefreshHome to the caller.
 */
package com.rallarex.peltavik.ui.home.edit;

import app.note.repo.NoteQueryRepository;
import app.diary.edit.callbacks.DiaryInfoListener;
import app.diary.edit.callbacks.DiaryTypeListener;
import app.diary.edit.callbacks.EditDismissListener;
import app.diary.edit.callbacks.SecondaryDiaryActionHandler;
import app.ui.edit.callback.ClearContentListener;
import app.ui.edit.callback.ContactsActionCallback;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.ui.widget.helpers.RoundedCornersTransform;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.NotebookSelectDialog2;
import app.ui.dialog.PeriodPickerDialog;
import app.ui.dialog.ShareNoteDialog;
import app.ui.dialog.TimeInsertDialog;

import com.bumptech.glide.request.RequestOptions;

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

/**
 * 日记本的日/周/月/年视图界面
 */
public class DiaryGridActivity1 extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    @BindView(2131363470)
    public TextView tvDiaryName;
    @BindView(2131363498)
    public TextView tvGetVoice;

    @BindView(2131362616)
    public View ivBack;
    @BindView(2131361940)
    public View btmView;

    @BindView(2131362590)
    public ImageView ivCheckBox;
    @BindView(2131362716)
    public ImageView ivWriteClose;
    @BindView(2131362643)
    public ImageView ivH1;
    @BindView(2131362626)
    public ImageView ivDiaryType;
    @BindView(2131362585)
    public ImageView ivBold;
    @BindView(2131362647)
    public ImageView ivItalic;
    @BindView(2131362676)
    public ImageView ivQuote;
    @BindView(2131362701)
    public ImageView ivUnderline;
    @BindView(2131362687)
    public ImageView ivSequence;
    @BindView(2131362694)
    public ImageView ivStrikethrough;
    @BindView(2131362668)
    public ImageView ivPic;
    @BindView(2131362639)
    public ImageView ivFont;

    @BindView(2131362326)
    public Group groupEdit;
    @BindView(2131362345)
    public Group groupVoice;
    @BindView(2131362344)
    public Group groupTop;
    @BindView(2131362328)
    public Group groupFont;
    @BindView(2131362320)
    public Group groupDefault;
    @BindView(2131362709)
    public ImageView ivWeather;
    @BindView(2131363678)
    public View voiceArea;


    /**
     * Created on first use by the type click cases and then reused; its enabled and selected types
     * are refreshed before every show.
     */
    public PeriodPickerDialog typeDialog;
    public ShareNoteDialog pendingDialog;
    public DatePickerDialog tipDialog;


    /**
     * Source of both LiveData queries; it is constructed in initData before observeData runs,
     * because observeData depends on it.
     */
    public NoteQueryRepository presenter;
    public FragmentManager fragmentManager;
    /**
     * One fragment per time type, built by the template observer; each stays null until then and
     * again after a reload reset, which is why every lookup checks for null.
     */
    public DayFragment1 dayFragment;
    public WeekFragment1 weekFragment;
    public MonthFragment1 monthFragment;
    public YearFragment1 yearFragment;
    /**
     * Sent back to the caller as is_refresh_home_diary by finishWithResult.
     */
    public boolean isRefreshHome;




    public String coverUrl;
    public String notebookName;
    public String notebookId;
    /**
     * Preselection extras kept as strings and parsed with Integer.parseInt only when fragments are
     * built, so a non-numeric value throws NumberFormatException at that point.
     */
    public String weekYear;
    public String week;
    public String monthYear;
    public String month;
    public String year;
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to
     * DayFragment1.setSelectedDate.
     */
    public long   dayOfWeekMillis;
    /**
     * With 0 the template observer shows the first available view in day, week, month, year order;
     * 1 to 4 ask for that exact type, and nothing is shown if it is missing.
     */
    public int pagerType = 0;

    @Override
    public int getLayoutId() {
        return 2131558462;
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
        dayOfWeekMillis = intent.getLongExtra("day_of_week_millis", 0);
        weekYear = intent.getStringExtra("week_year");
        week = intent.getStringExtra("week");
        monthYear = intent.getStringExtra("month_year");
        month= intent.getStringExtra("month");
        year = intent.getStringExtra("year");
        ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather()));
        ((ViewGroup.MarginLayoutParams) ivBack.getLayoutParams()).topMargin = DensityTool.getStatusBarHeight(this);
        fragmentManager = getSupportFragmentManager();
        RequestOptions.bitmapTransform(new RoundedCornersTransform(this,2, 6, 6,2, -1f, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
         presenter = new NoteQueryRepository(this);
        observeData();
        btmView.setVisibility(View.GONE);
    }

    public DatePickerDialog alertDialog;
    public StringBuilder textBuilder;

    public ManageDialog noteOptionsDialog;
    /**
     * Dispatches every bound click. The fragment is resolved once up front, so every case acts on
     * the fragment that was visible when the click arrived; ids without a case fall to default and
     * do nothing.
     */
    @OnClick({2131362634, 2131362616, 2131363470, 2131362589, 2131362626, 2131362617, 2131362624, 2131362620,
            2131362639, 2131362590, 2131362668, 2131362640, 2131362570, 2131362716, 2131362643, 2131362585, 2131362647,
            2131362676, 2131362701, 2131362687, 2131362694, 2131362702, 2131362680, 2131362591})
    public void onClick(View view) {
        BaseSwitchFragment1 fragment = getCurrentFragment();
        switch (view.getId()) {
            // Leaves edit mode. The edit group is made invisible and the top group visible before
            // the fragment check, so the toolbar switches back even when no fragment is visible.
            case 2131362634:
                this.groupEdit.setVisibility(View.INVISIBLE);
                this.groupTop.setVisibility(View.VISIBLE);
                if (fragment == null) return;
                fragment.setEditMode(false);
                fragment.onEditFinished();
                break;
            case 2131362643:
                // Each style toggle from here through toggleStrikethrough first asks AppTool.isvip
                // with the same label and returns without changing the text when it answers false.
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleHeading();
                break;
            case 2131362585:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleBold();
                break;
            case 2131362647:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleItalic();
                break;
            case 2131362676:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleQuote();
                break;
            case 2131362701:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleUnderline();
                break;
            case 2131362687:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleOrderedList();
                break;
            case 2131362694:
                if (!AppTool.isvip(this, "更多文本样式")) return;
                fragment.toggleStrikethrough();
                break;
            case 2131362680:
                // Redo and undo are passed to the fragment's editor as JavaScript calls on its RE
                // object rather than handled natively.
                fragment.getEditor().exec("javascript:RE.redo();");
                break;
            case 2131362702:
                fragment.getEditor().exec("javascript:RE.undo();");
                break;
            case 2131362639:
                // ivFont and ivWriteClose trade places along with the default and font groups; the
                // next case reverses exactly these four changes.
                this.ivFont.setVisibility(View.GONE);
                this.ivWriteClose.setVisibility(View.VISIBLE);
                this.groupDefault.setVisibility(View.GONE);
                this.groupFont.setVisibility(View.VISIBLE);
                break;
            case 2131362716:
                this.ivWriteClose.setVisibility(View.GONE);
                this.ivFont.setVisibility(View.VISIBLE);
                this.groupFont.setVisibility(View.GONE);
                this.groupDefault.setVisibility(View.VISIBLE);
                break;
            case 2131362590:
                fragment.insertCheckbox();
                break;
            case 2131362616:
                finishWithResult();
                break;
            // Opens the preview for the visible period, numbering types 1 to 4 as the template
            // time types do; with no visible fragment it falls back to type 1 and an empty day.
            case 2131362624:
                {
                    // 按当前可见的视图确定类型和日期
                    int type = 1;
                    String day;
                    if (dayFragment != null && dayFragment.isVisible()) {
                        day = dayFragment.getNoteModel().getDay();
                    } else if (weekFragment != null && weekFragment.isVisible()) {
                        type = 2;
                        day = weekFragment.getNoteModel().getDay();
                    } else if (monthFragment != null && monthFragment.isVisible()) {
                        type = 3;
                        day = monthFragment.getNoteModel().getDay();
                    } else if (yearFragment != null && yearFragment.isVisible()) {
                        type = 4;
                        day = yearFragment.getNoteModel().getDay();
                    } else {
                        day = "";
                    }
                    JumpActivityTool.startPreviewDiaryActivity(this, notebookId, type, day);
                }
                break;
            case 2131362617:
            case 2131362626:
                // Edits are saved before the picker opens, so switching type keeps unsaved text.
                // The dialog is built once, but its enabled types and selection come from
                // timeTypes and diaryType on every show, so a template reload is reflected.
                if (fragment != null) fragment.saveEditedContent();
                if (typeDialog == null) {
                    typeDialog = new PeriodPickerDialog(this);
                    typeDialog.setOnListener(new DiaryTypeListener(this));
                }
                typeDialog.setEnabledTypes(timeTypes);
                typeDialog.setSelectedType(diaryType);
                typeDialog.show();
                break;
            case 2131362620:
                 {
                    // Saves, then looks the fragment up again and returns if none is visible,
                    // because the options dialog needs that fragment's note model; the extra
                    // option is enabled only when the note has a non-empty note_uuid.
                    if (fragment != null) fragment.saveEditedContent();
                     BaseSwitchFragment1 currentFragment = getCurrentFragment();
                     if (currentFragment == null) return;
                    if (noteOptionsDialog == null) {
                        noteOptionsDialog = new ManageDialog(this, false);
                        noteOptionsDialog.setOnListener(new SecondaryDiaryActionHandler(this));
                    }
                     NoteModel model = currentFragment.getNoteModel();
                     noteOptionsDialog.toggleExtra(!TextUtils.isEmpty(model.getNote_uuid()));
                    noteOptionsDialog.show();
                }
                break;
            case 2131362591:
                 {
                    // The clear confirmation is cached on the fragment itself, so each fragment
                    // keeps its own dialog and listener; the confirm button label is set on every
                    // show once its view exists.
                    if (fragment.clearConfirmDialog == null) {
                        fragment.clearConfirmDialog = new ConfirmDialog2(fragment.context, "当前标题下的正文将被清空", "将清空此标题下的正文（保留标题），此操作无法撤销。");
                        fragment.clearConfirmDialog.setOnListener(new ClearContentListener(fragment));
                    }
                    if (fragment.clearConfirmDialog.buttonView != null) {
                        fragment.clearConfirmDialog.buttonView.setText("清空");
                    }
                    fragment.clearConfirmDialog.show();
                }
                break;
            case 2131362668:
                fragment.insertPicture();
                break;
            case 2131362640:
                fragment.handleToolAction();
                break;

            case 2131362589:
            case 2131363470:
                {
                    // The notebook selector is reused across clicks, but its filter and dismiss
                    // listeners are replaced each time and the current notebookId is marked as
                    // selected before it is shown.
                    if (fragment != null) fragment.saveEditedContent();
                    if (notebookDialog == null) notebookDialog = new NotebookSelectDialog2(this);
                    notebookDialog.filterListener = new DiaryInfoListener(this);
                    notebookDialog.setOnDismissListener(new EditDismissListener(this));
                     notebookDialog.setSelectedNotebookUuid(notebookId);
                    notebookDialog.show();
                }
                break;
            case 2131362570:
                 {
                    // Like the clear dialog, the time insert dialog is stored on the fragment and
                    // built with the fragment's context; the edits are saved before it opens.
                    fragment.saveEditedContent();
                    if (fragment.timeInsertDialog == null) {
                        fragment.timeInsertDialog = new TimeInsertDialog(fragment.context);
                        fragment.timeInsertDialog.setOnListener(new ContactsActionCallback(fragment));
                    }
                    fragment.timeInsertDialog.show();

                }
                break;
            default:
                return;
        }
    }

    /**
     * Always reports RESULT_OK with the refresh flag as an extra, then finishes with a fade; the
     * transition call follows finish so it applies to this exit.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("is_refresh_home_diary", isRefreshHome);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Checks day, week, month, then year and returns the first that isVisible, which requires it
     * to be added and not hidden; returns null before templates arrive or when none is visible
     * yet.
     */
    public final BaseSwitchFragment1 getCurrentFragment() {
        BaseSwitchFragment1 targetFragment = null;
        if (dayFragment != null && dayFragment.isVisible()) {
            targetFragment = dayFragment;
        } else if (weekFragment != null && weekFragment.isVisible()) {
            targetFragment = weekFragment;
        } else if (monthFragment != null && monthFragment.isVisible()) {
            targetFragment = monthFragment;
        } else if (yearFragment != null && yearFragment.isVisible()) {
            targetFragment = yearFragment;
        }
        return targetFragment;
    }

    /**
     * Current subscriptions, kept so observeData can detach the old observer before replacing
     * them.
     */
    public LiveData<NoteBookModel> noteBookData;
    public LiveData<List<NoteBookTempTb>> tempNoteBooks;





    /**
     * Removing the previous observer before subscribing again stops a repeat call from leaving the
     * same observer on two LiveData objects; both observations are tied to this activity's
     * lifecycle.
     */
    public final void observeData() {
        if (noteBookData != null) {
            noteBookData.removeObserver(noteBookObserver);
            noteBookData = null;
        }
        noteBookData = presenter.getNoteBookById(notebookId);
        noteBookData.observe(this, noteBookObserver);

        if (tempNoteBooks != null) {
            tempNoteBooks.removeObserver(tempNoteBooksObserver);
            tempNoteBooks = null;
        }
        tempNoteBooks = presenter.getNoteTempsLive(notebookId);
        tempNoteBooks.observe(this, tempNoteBooksObserver);
    }


    public final Observer<NoteBookModel> noteBookObserver = new Observer<NoteBookModel>() {
        @Override
        public void onChanged(NoteBookModel noteBook) {
            // A null notebook is treated as gone. An open notebook selector is dismissed first so
            // it does not outlive the activity, then the screen finishes without setting a result.
            if (noteBook == null) {
                if (notebookDialog != null && notebookDialog.isShowing()) {
                    notebookDialog.dismiss();
                }
                finish();
            } else {
               // Only the cached cover URL is updated here.
               if (!TextUtils.equals(coverUrl, noteBook.getCover_url())) {
                   coverUrl = noteBook.getCover_url();
               }
             }
        }
    };
    /**
     * Guards the template observer so fragments are built once per reload; it starts true and only
     * onActivityResult with request 456 sets it back to true.
     */
    public boolean needReload = true;
    /**
     * Type of the shown view, numbered 1 to 4 as in time_type; used as the selected entry of the
     * type picker.
     */
    public int diaryType = 1;
    /**
     * Time types of the notebook's templates in list order, rebuilt on each reload and passed to
     * the type picker as the enabled types; duplicates are kept as they arrive.
     */
    public final List<Integer> timeTypes = new ArrayList<>();

    public final Observer<List<NoteBookTempTb>> tempNoteBooksObserver = new Observer<List<NoteBookTempTb>>() {
        @Override
        public void onChanged(List<NoteBookTempTb> temps) {
            // Emissions that arrive while needReload is false are ignored, so template changes
            // only take effect after a reload is requested.
            if (needReload) {
                needReload = false;
                if (timeTypes.size() > 0) {
                    timeTypes.clear();
                }
                // Each template replaces the fragment field for its type with a new instance, so a
                // repeated type keeps only the last one; types other than 1 to 4 are recorded in
                // timeTypes but build nothing.
                for (NoteBookTempTb noteBookTemp : temps) {
                    int time_type = noteBookTemp.getTime_type();
                    timeTypes.add(time_type);

                    if (time_type == 4) {
                        // yearOffset is the requested year minus the calendar's current year, so a
                        // year extra three below the current year gives -3; without the extra the
                        // fragment keeps its own default.
                        yearFragment = new YearFragment1();
                        // 相对当前年份的偏移
                        if (year != null) yearFragment.yearOffset = Integer.parseInt(year) - DateHelper.getInstance().getCalendar().get(Calendar.YEAR);
                    } else if (time_type == 3) {
                        monthFragment = new MonthFragment1();
                        // month is parsed only when monthYear is present, so the two extras are
                        // expected together; the same holds for week and weekYear below.
                        if (monthYear != null) monthFragment.setSelectedMonth(Integer.parseInt(monthYear), Integer.parseInt(month));
                    } else if (time_type == 2) {
                        weekFragment = new WeekFragment1();
                        if (weekYear != null) weekFragment.setSelectedWeek(Integer.parseInt(weekYear), Integer.parseInt(week));
                    } else if (time_type == 1) {
                        dayFragment = new DayFragment1();
                        dayFragment.setSelectedDate(dayOfWeekMillis);
                    }
                }

                // With pagerType 0 the first built fragment in day, week, month, year order is
                // shown; templates of types 3 and 1 show the day view with diaryType 1. The
                // returns end the callback once the icon is set, while the year branch falls
                // through to the shared setImageResource.
                if (pagerType == 0) {
                    int diaryCoverRes;
                    if (dayFragment != null) {
                        diaryType = 1;
                        showFragment(dayFragment);
                        diaryCoverRes = 2131230826;
                        ivDiaryType.setImageResource(diaryCoverRes);
                        return;
                    } else if (weekFragment != null) {
                        diaryType = 2;
                        showFragment(weekFragment);
                        diaryCoverRes = 2131230846;
                        ivDiaryType.setImageDrawable(ContextCompat.getDrawable(DiaryGridActivity1.this, diaryCoverRes));
                        ivDiaryType.setImageResource(diaryCoverRes);
                        return;
                    } else if (monthFragment != null) {
                        diaryType = 3;
                        showFragment(monthFragment);
                        diaryCoverRes = 2131230836;
                        ivDiaryType.setImageDrawable(ContextCompat.getDrawable(DiaryGridActivity1.this, diaryCoverRes));
                        ivDiaryType.setImageResource(diaryCoverRes);
                        return;
                    } else if (yearFragment != null) {
                        diaryType = 4;
                        showFragment(yearFragment);
                        diaryCoverRes = 2131230857;
                        ivDiaryType.setImageDrawable(ContextCompat.getDrawable(DiaryGridActivity1.this, diaryCoverRes));
                    } else return;
                    ivDiaryType.setImageResource(diaryCoverRes);
                } else {
                    if (dayFragment != null && pagerType == 1) {
                        diaryType = 1;
                        int diaryCoverRes = 2131230826;
                        showFragment(dayFragment);
                        ivDiaryType.setImageResource(diaryCoverRes);
                        return;
                    } else if (weekFragment != null && pagerType == 2) {
                        diaryType = 2;
                        showFragment(weekFragment);
                        int diaryCoverRes = 2131230846;
                        ivDiaryType.setImageResource(diaryCoverRes);
                        return;
                    } else if (monthFragment != null && pagerType == 3) {
                        diaryType = 3;
                        showFragment(monthFragment);
                        int diaryCoverRes = 2131230836;
                        ivDiaryType.setImageResource(diaryCoverRes);
                        return;
                    } else if (yearFragment != null && pagerType == 4) {
                        diaryType = 4;
                        showFragment(yearFragment);
                    } else return;
                    // Reached only from the year branch, since every other branch returns first.
                    int diaryCoverRes  = 2131230857;
                    ivDiaryType.setImageResource(diaryCoverRes);
                }
            }
        }
    };


    public NotebookSelectDialog2 notebookDialog;
    /**
     * Hides every other fragment the manager holds that is not already hidden, each in its own
     * transaction, then shows the target if it is added or adds it to the container. Commits run
     * later, so visibility checks right after this call may still see the old state. Fragments
     * whose fields were cleared by onActivityResult stay in the manager and are hidden here when
     * the new ones are shown.
     */
    public final void showFragment(Fragment fragment) {
        for (Fragment fragment1 : fragmentManager.getFragments()) {
            if (!fragment1.equals(fragment) && !fragment1.isHidden()) {
                fragmentManager.beginTransaction().hide(fragment1).commit();
            }
        }
        (fragment.isAdded() ? fragmentManager.beginTransaction().show(fragment) : fragmentManager.beginTransaction().add(2131362154, fragment)).commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 456) {
                this.needReload = true;
                if (dayFragment != null) dayFragment = null;
                if (weekFragment != null) weekFragment = null;
                if (monthFragment != null) monthFragment = null;
                if (yearFragment != null) yearFragment = null;
            } else {
                BaseSwitchFragment1 f = getCurrentFragment();
                if (f == null) return;
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        BaseSwitchFragment1 f = getCurrentFragment();
        if (f != null && f.isVisible()) {
            f.saveEditedContent();
        }
        finishWithResult();
    }


    @Override
    public void onStop() {
        BaseSwitchFragment1 f = getCurrentFragment();
        if (f != null && f.isVisible() && !f.skipAutoSave) {
            f.saveEditedContent();
        }
        super.onStop();
    }


}
