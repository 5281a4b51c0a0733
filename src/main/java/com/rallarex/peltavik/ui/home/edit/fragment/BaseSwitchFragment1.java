/*
 * Runs a paged diary editor in which each ViewPager2 page is one day, week, month or year away
 * from today, as chosen by the subclass's getPageOffset. When a page is selected, the fragment
 * rebuilds the header titles and the currentDate key. If the editor of the page being left holds
 * pending edits in its data map, they are merged into that page's NoteModel by mergeEditorData and
 * saved by a task on ThreadPoolManager's cpu executor. Other methods run JavaScript style commands
 * on the rich editor, open pickers and dialogs whose callbacks are listener classes given this
 * fragment, and record audio through a Handler that adds an audio entry to the editor's data map.
 * Shared state includes pageType, currentPosition, the location fields filled by locationReceiver,
 * and the current page view, read as child 0 of the pager's inner RecyclerView. onAttach must run
 * before initView so that activity, notebookUuid and the repositories are set.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.ui.dialog.DateTimePickerDialog;
import app.ui.dialog.LabelDialog;
import app.ui.dialog.MoodDialog;
import app.ui.dialog.PhotoPickDialog;
import app.ui.dialog.TemplateChooseDialog;
import app.ui.dialog.TimeInsertDialog;
import app.ui.dialog.WeekPickerDialog;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.DeleteConfirmDialog;
import app.note.repo.ChildNoteInsertTask;
import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NoteTempDeleteTask;
import app.note.repo.NotebookDeleter;
import app.location.LocationHelper;
import app.diary.core.location.LocationReceiver;
import app.peltavik.sync.ServerSync;
import app.diary.core.AppPrefs;
import app.diary.core.ShakeDetector;
import app.diary.core.KeyboardHeightObserver;
import app.diary.core.ThreadPoolManager;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ui.home.edit.task.DayNoteSaveTask;
import app.diary.core.ui.home.edit.task.RefreshPageRunnable;
import app.diary.core.ui.home.edit.task.NotifyItemRunnable;
import app.ui.edit.callback.NoteTextListener;
import app.ui.edit.callback.SaveNoteTask;
import app.ui.edit.callback.NoteSaveRefreshTask;
import app.ui.edit.callback.ExpressionChangeListener;
import app.ui.edit.callback.MonthSaveTask;
import app.ui.edit.callback.NoteRemoveTask;
import app.ui.edit.callback.RecordStartListener;
import app.ui.edit.callback.NoteSaveTask;
import app.ui.edit.callback.YearSelectListener;
import app.ui.edit.callback.NoteCheckRunnable1;
import app.ui.edit.callback.TemplateSelectCallback;
import app.ui.edit.callback.NoteDeleteRunnable;
import app.ui.edit.callback.RecordPermissionObserver;
import app.ui.edit.callback.NoteSaveCallback;
import app.ui.edit.callback.ListReadyConsumer;
import app.diary.core.ui.home.edit.task.WeekPickListener;
import app.ui.edit.callback.OverwriteCheckTask;
import app.ui.edit.callback.BottomPanelListener;
import app.ui.edit.callback.MonthPickListener;
import app.ui.edit.callback.VoiceTouchListener;
import app.ui.edit.callback.RefreshTextRunnable;
import app.ui.edit.callback.WeekSelectListener;
import app.ui.edit.callback.ClearCacheRunnable;
import app.ui.edit.callback.PermissionDeniedCallback;
import app.ui.edit.callback.NoteRemoveRunnable;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.UUIDTool;
import com.rallarex.peltavik.tool.AppTool;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.source.XFragmentSource;
import app.common.text.util.StringUtils;

/**
 * Subclasses supply only getPageOffset, whose value becomes pageType. Case 1 moves by days from
 * midnight today, 2 by weeks, 3 by months and 4 by years; any other value gives empty titles and
 * an empty currentDate.
 */
public abstract class BaseSwitchFragment1 extends BaseFragment implements View.OnClickListener {
  public static final int DEFAULT_MODE;
  public Calendar calendar;
  /**
   * Set in onAttach only when the host is a DiaryGridActivity1; it supplies the toolbar icons and
   * the voice button used below.
   */
  public DiaryGridActivity1 activity;
  public String notebookUuid;
  /**
   * Filled from the host activity's notebookName in onAttach.
   */
  public String userId;
  public Gson gson;
  public ViewPager2 pager;
  /**
   * Read in onPageSelected, updateTitleViews, saveEditedContent and refreshPageAt; day pages (1)
   * save the note's own child list, while the other types save the adapter's noteChildren.
   */
  public int pageType;
  public TextView dateTitleView;
  public TextView weekTitleView;
  public ImageView photoView;
  public TextView doneText;
  public ImageView addChildIcon;
  public ImageView prevIcon;
  public ImageView nextIcon;
  public EditListPagerAdapter pagerAdapter;
  public WeekPickerDialog weekPicker;
  public DateTimePickerDialog dateTimePicker;
  public DateTimePickerDialog monthPicker;
  public DateTimePickerDialog yearPicker;
  /**
   * While true, swiping is disabled, the child grid replaces the editor, and onClick ignores every
   * header button except add-child.
   */
  public boolean editMode = false;

  // pages start in the middle of a very large range so the user can swipe both ways
  public final int todayPosition;
  /**
   * The page offset is position minus basePosition, so 1073741823 is the current period,
   * 1073741822 is one period back and 1073741825 is two ahead.
   */
  public final int basePosition;
  /**
   * Holds the last selected page; onPageSelected compares it with the new position to detect
   * leaving a page and to choose which RecyclerView child holds the old page.
   */
  public int currentPosition;
  /**
   * Remembers whether the iv_add_photo icon, whose click jumps to todayPosition, should show;
   * setEditMode restores the icon from this flag when edit mode ends.
   */
  public boolean photoVisible = false;
  /**
   * Page distance from todayPosition, computed by refreshPageAt; on day pages a zero time leaves
   * the previous value in place.
   */
  public int pageShift = 0;
  /**
   * Period key of the selected page, formatted per pageType: "yyyy-MM-dd" for days, year + "W" +
   * two-digit week for weeks, "yyyy-MM" for months and the year string for years.
   */
  public String currentDate = "";
  public RecordManager recordManager;
  public String recordFileName;
  public RecordHandler recordHandler;
  public LabelDialog labelDialog;
  public MoodDialog moodDialog;
  public PhotoPickDialog photoPickDialog;
  public int pendingCount = 0;
  /**
   * Millisecond time of the current page's period, written by showDatePicker before it opens a
   * picker; it starts at construction time.
   */
  public long selectedTime = System.currentTimeMillis();
  /**
   * Set true by showAttachmentMenu and cleared again on every page change and every toolbar style
   * update.
   */
  public boolean attachDialogOpen = false;
  public TimeInsertDialog timeInsertDialog;
  public TemplateChooseDialog templateDialog;
  public DeleteConfirmDialog deleteNoteDialog;
  public long recordDuration;
  public NoteRepository mNoteRepository;
  public NoteQueryRepository noteQueryRepository;
  public NotebookDeleter notebookDeleter;
  public NoteUpdateRepository noteUpdateRepository;
  public DeleteConfirmDialog deleteDialog;
  public DeleteConfirmDialog deleteChildDialog;
  public ShakeDetector shakeDetector;
  public ConfirmDialog2 confirmDialog;
  public LocationHelper locationHelper;
  public boolean editToolsShown;
  /**
   * Key in the editor's data map under which RecordHandler stores a finished recording, so that
   * mergeEditorData later copies it into the child at that index.
   */
  public int recordPosition = 0;
  /**
   * Reused two-slot holder for the day title and weekday text; the default branch of
   * updateTitleViews shows whatever it last held.
   */
  public final String[] titleCache = new String[2];
  /**
   * Each fix is written to AppPrefs as "longitude,latitude" and into the fields below, which note
   * builders read; while country is empty, the save paths pass the coordinates as empty strings.
   */
  public final LocationReceiver locationReceiver = new LocationReceiver(new LocationReceiver.LocationCallback() {
      @Override
      public void onLocationReceived(BDLocation bdLocation) {
        AppPrefs.setLocalCenter(bdLocation.getLongitude() + "," + bdLocation.getLatitude());
        country = bdLocation.getCountry();
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        longitude = bdLocation.getLongitude();
        latitude = bdLocation.getLatitude();
        PoiRegion poiRegion = bdLocation.getPoiRegion();
        String name = "";
        if (poiRegion != null) {
          name = poiRegion.getName();
        }

        // The POI name is appended to the address string without a separator; when there is no POI
        // region, name stays "" and only the address remains.
        address = bdLocation.getAddrStr() + name;
      }

      @Override
      public void onLocationError() {

      }
    });
  public String country;
  public String province;
  public String city;
  public String address;
  public double latitude;
  public double longitude;

  public ArrayList<NoteTempRefTb> tempRefs;
  public ArrayList<NoteChildModel> childModels;
  /**
   * Reused by buildNotesFromTemplate, which clears and refills it, so a list returned by an
   * earlier call changes on the next call.
   */
  public List<NoteChildModel> childCache;

  /**
   * Scratch list reused for each entry in mergeEditorData; each child receives its own ArrayList
   * copy, so later clearing this list leaves assigned image lists intact.
   */
  public final List<NoteImageTb> imageList = new ArrayList<>();
  /**
   * Scratch list for mergeEditorData; its entries are appended to the child's own audio list
   * rather than replacing it.
   */
  public final List<NoteAudioTb> audioList = new ArrayList<>();

  static {
    DEFAULT_MODE = 0;
  }

  /**
   * All three positions are 1073741823, which is 2^30 − 1, leaving about a billion pages of swipe
   * room in each direction, with offset 0 at today.
   */
  public BaseSwitchFragment1() {
    todayPosition = 1073741823;
    basePosition = 1073741823;
    currentPosition = 1073741823;
  }

  /**
   * Drives recording: what 1 is a one-second timer tick and what 2 means recording stopped. The
   * fragment is held through a WeakReference, so delayed messages do not keep it reachable.
   */
  public static class RecordHandler extends Handler {

    public int recordSeconds = 0;
    public final WeakReference<BaseSwitchFragment1> activityRef;

    public RecordHandler(BaseSwitchFragment1 activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      BaseSwitchFragment1 activity = activityRef.get();
      if (msg.what == 1) {// update recording timer
        // Each tick increments the count and posts the next tick one second later only while the
        // count is below 300. A tick that raises the count from 299 to 300 posts nothing more, so
        // the count stops at five minutes.
        recordSeconds++;
        if (recordSeconds < 300) {
          sendEmptyMessageDelayed(1, 1000);
        }
        int minutes = recordSeconds / 60;
        String time = "";
        if (minutes >= 10) {
          time = String.valueOf(minutes);
        }
        int seconds = recordSeconds % 60;
        String s = "";
        if (seconds >= 10) {
          s = String.valueOf(seconds);
        }
      } else if (msg.what == 2) {// recording stopped
        // A recording shorter than 3 counted seconds is abandoned: the editor's pending insert is
        // cancelled by script and a short toast is shown, and no file is queued.
        if (recordSeconds < 3) {
          DiaryDetailRichEditor editor = activity.getEditor();
          editor.runScript("javascript:RE.prepareInsert();");
          editor.runScript("javascript:RE.cancelRecord();");
          ToastManager.shortShow("录制时间太短～");
        } else {
          // The file is recordFileName + ".mp3" under the app's "/audio" files directory;
          // enqueueImage receives the absolute path only if it exists as a regular file, otherwise
          // "".
          String name = activity.recordFileName + ".mp3";
          ServerSync serverSync = ServerSync.getInstance();
          String audioDir = StringUtils.filesPath(MyApplication.context, new StringBuilder(), "/audio");
          File audioFile = new File(audioDir, name);
          serverSync.enqueueImage(name, audioFile.exists() && audioFile.isFile() ? audioFile.getAbsolutePath() : "");

          DiaryDetailRichEditor editor = activity.getEditor();
          editor.stopAudioRecord("audio://" + name, recordSeconds);

          // The recording is attached to the child model at recordPosition, creating the model and
          // its audio list if absent; audio_size holds recordDuration as text and audio_length
          // holds the counted seconds.
          Map<Integer, NoteChildModel> imgMap = editor.getDataMap();
          NoteChildModel model = imgMap.get(activity.recordPosition);
          if (model == null) {
            model = new NoteChildModel();
            imgMap.put(activity.recordPosition, model);
          }
          List<NoteAudioTb> audioTbs = model.getAudioList();
          if (audioTbs == null) {
            audioTbs = new ArrayList<>();
            model.setAudioList(audioTbs);
          }
          NoteAudioTb audio = new NoteAudioTb();
          audio.setAudio_size(String.valueOf(activity.recordDuration));
          audio.setAudio_length(recordSeconds);
          audio.setAudio_url(name);
          audioTbs.add(audio);
        }
        // The counter is reset after either branch, so the next recording's ticks start from zero.
        recordSeconds = 0;
      }
    }
  }

  /**
   * Handles only what 777, whose obj is a string split on single spaces; the first two parts go to
   * insertImage, so "a b" becomes insertImage("a", "b"), and the string must contain at least one
   * space.
   */
  public static class AudioResultHandler extends Handler {
    public final WeakReference<BaseSwitchFragment1> fragmentRef;

    public AudioResultHandler(BaseSwitchFragment1 fragment) {
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg.what == 777) {
        BaseSwitchFragment1 activity = fragmentRef.get();
        String obj = (String) msg.obj;
        String[] items = obj.split(" ");
        String item1 = items[0];
        String item2 = items[1];
        DiaryDetailRichEditor editor = activity.getEditor();
        editor.insertImage(item1, item2);
      }
    }
  }

  @Override
  public void initView(View rootView) {

    // 检测手机平摇操作
    shakeDetector = new ShakeDetector(getContext());
    // The shake callback refreshes the note titles on the pager; the detector is started only by
    // setEditMode(true) and is unregistered when edit mode ends and in onStop.
    shakeDetector.setOnListener(new ShakeDetector.ShakeListener() {
      @Override
      public void onShake() {
        if (pagerAdapter != null) {
            pagerAdapter.refreshNoteTitles(pager);
        }
      }
    });

    pageType = getPageOffset();
    pager = rootView.findViewById(R.id.vp_layout);
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int selectedPos) {
        super.onPageSelected(selectedPos);
        attachDialogOpen = false;
        // A position of 1073741821 gives an offset of -2, i.e. two days, weeks, months or years
        // before the current one.
        final int offset = selectedPos - basePosition;
        final String[] dateParts;
        // The jump-to-today icon is hidden only on offset 0, where jumping would not move, and
        // photoVisible mirrors this for setEditMode.
        if (offset == 0)
        {
          photoView.setVisibility(View.GONE);
          photoVisible = false;
        }else 
        {
          photoView.setVisibility(View.VISIBLE);
          photoVisible = true;
        }
        switch (pageType) {
          case 1: {
            dateParts = new String[3];
            Calendar dayCalendar = DateHelper.getInstance().startOfToday();
            // Calendar field 5 is DATE, so the offset is added as whole days to midnight today.
            dayCalendar.add(5, offset);
            long selectedTimeMillis = dayCalendar.getTimeInMillis();

            Calendar todayCalendar = Calendar.getInstance();
            // The weekday name is indexed from todayCalendar's day of week minus one, taken after
            // weekStart has been called with that calendar, and shifted by its result: 1 keeps the
            // index, 2 moves forward with 6 wrapping to 0, and any other value moves back with 0
            // wrapping to 6.
            int result = StringUtils.weekStart(todayCalendar, selectedTimeMillis);

            int day = todayCalendar.get(7) - 1;

            String[] stringArray = getResources().getStringArray(R.array.week_array);
            String week = "";
            if (result == 1) {
              week = stringArray[day];
            } else if (result == 2) {
              if (day == 6) day = 0;
              else day += 1;
              week = stringArray[day];
            } else {
              if (day == 0) day = 6;
              else day -= 1;
              week = stringArray[day];
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selectedTimeMillis);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;

            // Day pages produce [day of month, weekday name, year + "年" + month + "月"];
            // updateTitleViews parses parts 2 and 0 back into a date.
            dateParts[0] = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            dateParts[1] = week;
            dateParts[2] = year + "年" + month + "月";
            Calendar currentCalendar = DateHelper.getInstance().startOfToday();
            currentCalendar.add(5, offset);
            currentDate = DateHelper.getInstance().formatMillis(currentCalendar.getTimeInMillis(), "yyyy-MM-dd");
            break;
          }
          case 2: {
            dateParts = new String[3];
            // diff moves the week calendar to the configured first weekday: with a start of 2 and
            // DAY_OF_WEEK 4, diff is -2; with a start of 2 and DAY_OF_WEEK 1, diff is +1.
            Calendar weekCalendar = DateHelper.getInstance().weekCalendar(offset);
            DateHelper.getInstance().formatMillis(weekCalendar.getTimeInMillis(), "yyyy-MM-dd");
            int startDay = AppPrefs.getWeekStart();
            int diff = startDay - weekCalendar.get(Calendar.DAY_OF_WEEK);
            weekCalendar.add(Calendar.DATE, diff);
            String tempDate = DateHelper.getInstance().formatMillis(weekCalendar.getTimeInMillis(), "yyyy/M/d");
            weekCalendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
            // The week number is read after setFirstDayOfWeek, so it follows the user's week
            // start.
            int weekNumInYear = weekCalendar.get(Calendar.WEEK_OF_YEAR);
            String weekOfYearText = weekNumInYear + "周";
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(weekCalendar.getTimeInMillis());
            // Adding 7 minus DAY_OF_WEEK moves to day 7 of that calendar week: from day 2 it adds
            // 5. That end date, formatted "yyyy-MM-dd" with "W" appended, becomes dateParts[2].
            calendar.add(Calendar.DAY_OF_WEEK, 7 - weekCalendar.get(Calendar.DAY_OF_WEEK));
            String endFullStr = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
            String endStr = StringUtils.lastOf(7, weekCalendar, 5).formatMillis(weekCalendar.getTimeInMillis(), "yyyy/M/d");
            // Week pages produce ["N周", "start-end" in "yyyy/M/d" form, end date + "W"].
            dateParts[0] = weekOfYearText;
            dateParts[1] = tempDate + "-" + endStr;
            dateParts[2] = endFullStr + "W";
            // The week key is the number before "周", zero-padded to two digits and prefixed by a
            // year plus "W". Week 1 takes its year from the end date after the "-", other weeks
            // from the start date, so a week 1 beginning in the previous year is filed under the
            // later year; week 5 gives year + "W05".
            currentDate = weekOfYearText.substring(0, weekOfYearText.indexOf("周"));
            currentDate = Integer.parseInt(currentDate) == 1
                    ? dateParts[1].split("-")[1].split("/")[0] + "W" + (Integer.parseInt(currentDate) < 10 ? "0" + currentDate : currentDate)
                    : dateParts[1].split("-")[0].split("/")[0] + "W" + (Integer.parseInt(currentDate) < 10 ? "0" + currentDate : currentDate);
            break;
          }
          case 3: {
            // Formatting as "M月 yyyy" and splitting on the space yields two parts, for example
            // "3月" and the year, which become the title and subtitle; the key becomes year +
            // "-03".
            Calendar calendar = DateHelper.getInstance().addMonths(offset);
            String timePos = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "M月 yyyy");
            dateParts = timePos.split(" ");

            currentDate = dateParts[0].substring(0, dateParts[0].indexOf("月"));
            currentDate = dateParts[1] + "-" + (Integer.parseInt(currentDate) < 10 ? "0" + currentDate : currentDate);
            break;
          }
          case 4: {
            dateParts = new String[1];
            // Year pages have a single part, so updateTitleViews clears the subtitle.
            dateParts[0] = currentDate = DateHelper.getInstance().yearOffsetString(offset);
            break;
          }
          default:
            // An empty array makes updateTitleViews fall back to titleCache.
            dateParts = new String[0];
            currentDate = "";
            break;
        }
        // When the position changed, the old page's editor is located: with more than one
        // RecyclerView child and a backward move (currentPosition >= selectedPos), child 1 is
        // taken as the old page, otherwise child 0. This relies on the child order matching page
        // order.
        if (currentPosition != selectedPos) { // 离开当前页面，存储当前页面内容
          RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
          View childAt;
          if (recyclerView.getChildCount() > 1 && currentPosition >= selectedPos) {
            childAt = recyclerView.getChildAt(1);
          } else {
            childAt = recyclerView.getChildAt(0);
          }
          DiaryDetailRichEditor editText = childAt.findViewById(R.id.et_input_smalleditor);
          Map<Integer, NoteChildModel> imgMap = editText.getDataMap();
          // With no pending edits, there is nothing to save; the position, titles and background
          // refresh are updated and the method returns early.
          if (imgMap.size() <= 0) {
            currentPosition = selectedPos;
            updateTitleViews(BaseSwitchFragment1.this, dateParts);
            ThreadPoolManager.getInstance().cpuExecutor.execute(new RefreshPageRunnable(BaseSwitchFragment1.this));
            return;
          }
          // Each page view carries its NoteModel as its tag.
          NoteModel noteModel = (NoteModel) childAt.getTag();
          int basePosition1 = basePosition;
          int position1 = currentPosition;
          if (noteModel != null) {
            // A note without a uuid is not yet stored, so a new note is built from the page model,
            // location data and children (the note's own list on day pages, the adapter's list
            // otherwise), the edits are merged, and NoteSaveTask runs with the old position.
            if (TextUtils.isEmpty(noteModel.getNote_uuid())) {
              if (pagerAdapter != null) {
                String longitude1 = "";
                String latitude1 = "";
                if (!TextUtils.isEmpty(country)) {
                  // Coordinates are only passed once a country has been received; otherwise they
                  // stay "".
                  longitude1 = String.valueOf(longitude);
                  latitude1 = String.valueOf(latitude);
                }
                List<NoteChildModel> noteChildren;
                if (pageType == 1)
                  noteChildren = noteModel.getList();
                else noteChildren = pagerAdapter.noteChildren;
                NoteModel note = NoteBuilder.getInstance().copyNoteWithChildren(noteModel, notebookUuid,
                        noteChildren, "", "", country, province, city, address, longitude1, latitude1);
                note = mergeEditorData(imgMap, note);
                // The map is cleared after merging, so the same edits are not merged again on a
                // later save.
                imgMap.clear();
                ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteSaveTask(BaseSwitchFragment1.this, note, position1));
              }
            } else {
              // For a stored note, the edits are merged into the page model itself, and the merged
              // model, the map and the old position go to NoteRemoveTask; the map is not cleared
              // here.
              if (imgMap.size() > 0) {
                noteModel = mergeEditorData(imgMap, noteModel);
                ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteRemoveTask(
                                BaseSwitchFragment1.this, noteModel, imgMap, position1));
              }
            }
          }
        }
        // The new position must be recorded before the next selection, because the comparison at
        // the start of the save block uses it.
        currentPosition = selectedPos;
        updateTitleViews(BaseSwitchFragment1.this, dateParts);
        ThreadPoolManager.getInstance().cpuExecutor.execute(new RefreshPageRunnable(BaseSwitchFragment1.this));
      }
    });
    dateTitleView = rootView.findViewById(R.id.barTitle);
    weekTitleView = rootView.findViewById(R.id.barSubtittle);
    photoView = rootView.findViewById(R.id.iv_add_photo);
    doneText = rootView.findViewById(R.id.tv_done_editmode);

    addChildIcon = rootView.findViewById(R.id.iv_add_child);
    prevIcon = rootView.findViewById(R.id.iv_prev);
    nextIcon = rootView.findViewById(R.id.iv_next);

    dateTitleView.setOnClickListener(this);
    weekTitleView.setOnClickListener(this);
    photoView.setOnClickListener(this);
    prevIcon.setOnClickListener(this);
    nextIcon.setOnClickListener(this);
    addChildIcon.setOnClickListener(this);

    // Location permission: a grant is handled by ListReadyConsumer and a denial by
    // PermissionDeniedCallback, both given this fragment.
    XFragmentSource permissionSource = new XFragmentSource(this);
    PermissionRequest request = new Runtime(permissionSource)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ListReadyConsumer listReadyConsumer = new ListReadyConsumer(BaseSwitchFragment1.this);
    PermissionRequest request1 = request;
    request1.onGranted(listReadyConsumer);
    request1.onDenied(new PermissionDeniedCallback(BaseSwitchFragment1.this));
    request1.start();

    // RecordHandler reads recordFileName, recordDuration and recordPosition from this fragment
    // when a recording stops.
    recordHandler = new RecordHandler(this);

    // show images to webView
    AudioResultHandler imageHandler = new AudioResultHandler(this);
    //录音sdk
    RuntimeOption runtimeOption = AndPermission.with(activity).runtime();
    String[] recordPermissions = {Manifest.permission.RECORD_AUDIO};
    PermissionRequest recordRequest = runtimeOption.permission(recordPermissions);
    RecordStartListener audioPermissionCallback = new RecordStartListener(this);
    PermissionRequest permissionRequest = recordRequest;
    permissionRequest.onGranted(audioPermissionCallback);
    permissionRequest.onDenied(new RecordPermissionObserver(this));
    permissionRequest.start();
    // Keyboard height changes go to BottomPanelListener, and touches on the host's voice button go
    // to VoiceTouchListener.
    KeyboardHeightObserver.attach(activity, new BottomPanelListener(this));
    activity.tvGetVoice.setOnTouchListener(new VoiceTouchListener(BaseSwitchFragment1.this));
  }


  /**
   * Day pages are normalised. For example, parts ["14", "星期一", year + "年3月"] are joined as year +
   * "年3月14", parsed with "yyyy年M月d" and shown as year + "/3/14", and "星期" in the weekday is
   * replaced by "周". Both results go into titleCache, which replaces dateParts. Week, month and
   * year parts pass through unchanged. An empty second part returns without touching the subtitle,
   * leaving its old text, and a one-part array clears it.
   */
  public static void updateTitleViews(BaseSwitchFragment1 fragment, String[] dateParts) {
    switch (fragment.pageType) {
      case 1:
        long millis = DateHelper.getInstance().parseMillis(dateParts[2] + dateParts[0], "yyyy年M月d");
        String string = DateHelper.getInstance().formatMillis(millis, "yyyy/M/d");
        String replace = dateParts[1].replace("星期", "周");
        fragment.titleCache[0] = string;
        fragment.titleCache[1] = replace;
        dateParts = fragment.titleCache;
        break;
      case 2:
      case 3:
      case 4:
        break;
      default:
        dateParts = fragment.titleCache;
        break;
    }
    fragment.dateTitleView.setText(dateParts[0]);
    if (dateParts.length > 1) {
      String string = dateParts[1];
      if (TextUtils.isEmpty(string)) return;
      fragment.weekTitleView.setText(string);

    } else {
      fragment.weekTitleView.setText("");
    }
  }

  /**
   * The editor's selected index must be a valid index into the current note's child list.
   */
  public static NoteChildModel getCurrentChild(BaseSwitchFragment1 fragment) {
    int selectedIndex = fragment.getEditor().getSelectedIndex();
    return fragment.getCurrentNote().getList().get(selectedIndex);
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_detail;
  }


  /**
   * Subclasses return the page kind used as pageType: 1 day, 2 week, 3 month, 4 year.
   */
  public abstract int getPageOffset();

  /**
   * Does nothing until pagerAdapter exists; the arguments reach OverwriteCheckTask in the order
   * notebook, s, i, time, childuid.
   */
  public void checkOverwrite(int i, String s, String childuid, long time, String notebook) {
    if (pagerAdapter != null) {
      ThreadPoolManager.getInstance().cpuExecutor.execute(new OverwriteCheckTask(BaseSwitchFragment1.this,
                      notebook, s, i, time, childuid));
    }
  }

  /**
   * Same guard and argument order as checkOverwrite, but runs NoteCheckRunnable1.
   */
  public void saveVoiceNote(int i, String s, String childuid, long time, String notebook) {
    if (pagerAdapter != null) {
      ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteCheckRunnable1(BaseSwitchFragment1.this,
                      notebook, s, i, time, childuid));
    }
  }


  /**
   * Entering edit mode shows the child grid, hides the editor, the template arrow and label, the
   * weather group and all navigation icons, and starts the shake detector. Leaving restores them,
   * shows weather only when the note has some, rebinds the current page, unregisters the shake
   * sensor, and shows the jump-to-today icon only if photoVisible. In both cases the grid
   * adapter's editMode flag is updated and the grid is fully rebound.
   */
  public void setEditMode(boolean b) {
    pager.setUserInputEnabled(!b);
    editMode = b;
    ViewGroup childAt = getPageGroup();
    RecyclerView liRecyclerView = childAt.findViewById(R.id.rc_grid_diary);
    ImageView ivTempArrowRight = childAt.findViewById(R.id.iv_temp_arrow_right);
    TextView tvTempAll = childAt.findViewById(R.id.tv_temp_all);
    Group groupWeather = childAt.findViewById(R.id.group_weather);
    DiaryDetailRichEditor editor = childAt.findViewById(R.id.et_input_smalleditor);
    if (b) { //是否处于编辑模式
      liRecyclerView.setVisibility(View.VISIBLE);
      ivTempArrowRight.setVisibility(View.GONE);
      tvTempAll.setVisibility(View.GONE);
      groupWeather.setVisibility(View.GONE);
      editor.setVisibility(View.GONE);
      photoView.setVisibility(View.GONE);
      doneText.setVisibility(View.VISIBLE);
      addChildIcon.setVisibility(View.VISIBLE);
      prevIcon.setVisibility(View.GONE);
      nextIcon.setVisibility(View.GONE);
      shakeDetector.start2();
    } else {
      liRecyclerView.setVisibility(View.GONE);
      ivTempArrowRight.setVisibility(View.VISIBLE);
      tvTempAll.setVisibility(View.VISIBLE);
      // The weather group was hidden on entry, so a note without weather simply keeps it hidden on
      // exit.
      NoteModel noteModel = getCurrentNote();
      if (noteModel != null) {
        String weather = noteModel.getWeather();
        if (!TextUtils.isEmpty(weather))
          groupWeather.setVisibility(View.VISIBLE);

      }
      editor.setVisibility(View.VISIBLE);
      pagerAdapter.notifyItemChanged(pager.getCurrentItem());
      ShakeDetector detector = shakeDetector;
      detector.sensorManager.unregisterListener(detector);
      if (photoVisible) photoView.setVisibility(View.VISIBLE);
      doneText.setVisibility(View.GONE);
      addChildIcon.setVisibility(View.GONE);
      prevIcon.setVisibility(View.VISIBLE);
      nextIcon.setVisibility(View.VISIBLE);
    }

    GridDiaryAdapter gridDiaryAdapter = getGridAdapter();
    gridDiaryAdapter.editMode = b;
    gridDiaryAdapter.notifyDataSetChanged();
  }

  /**
   * ViewPager2's child 0 is its internal RecyclerView, and child 0 of that is taken as the current
   * page view; getEditor, getGridAdapter and getCurrentNote all depend on this.
   */
  public final ViewGroup getPageGroup() {
    RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
    return (ViewGroup) recyclerView.getChildAt(0);
  }

  /**
   * The grid RecyclerView is taken to be the last child of the page layout; a page without an
   * adapter yields null.
   */
  public GridDiaryAdapter getGridAdapter() {
    ViewGroup pageGroup = getPageGroup();
    RecyclerView liRecyclerView = (RecyclerView) pageGroup.getChildAt(pageGroup.getChildCount() - 1);
    return liRecyclerView == null ? null : (GridDiaryAdapter) liRecyclerView.getAdapter();
  }

  public void showEditTools() {
    // Nothing happens when AppTool.isvip returns false.
    if (!AppTool.isvip(activity, "更多日记编辑工具")) return;
    // After the check passes, the flag is set, focus is removed from the web editor by script and
    // the keyboard is hidden.
    editToolsShown = true;
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.blurFocus();");
    AppTool.hideKeyboard(activity, editor);
  }

  public void showAttachmentMenu() {
    // The first attachment needs no check; from one existing entry on, AppTool.isvip must pass.
    if (getEditor().getImgMap().size() >= 1) {
      if (!AppTool.isvip(activity, "无限日记附件")) return;
    }
    // The picker is created once with an ExpressionChangeListener and reused on later calls.
    attachDialogOpen = true;
    if (photoPickDialog == null) {
      photoPickDialog = new PhotoPickDialog(activity);
      photoPickDialog.listener = new ExpressionChangeListener(BaseSwitchFragment1.this);
    }
    photoPickDialog.show();
  }

  /**
   * Each toggle runs the editor's script command and flips the toolbar icon locally;
   * updateToolbarState later sets the icon from the styles the editor reports.
   */
  public void toggleUnderline() {
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.setUnderline();");
    activity.ivUnderline.setSelected(!activity.ivUnderline.isSelected());
  }

  public void toggleBold() {
    getEditor().runScript("javascript:RE.setBold();");
    activity.ivBold.setSelected(!activity.ivBold.isSelected());

  }

  public void toggleItalic() {
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.setItalic();");
    activity.ivItalic.setSelected(!activity.ivItalic.isSelected());

  }

  public void toggleBlockquote() {
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.setBlockquote();");
    activity.ivQuote.setSelected(!activity.ivQuote.isSelected());

  }

  public void toggleHeading() {
    // Heading level 1 goes through the editor's setHeading method instead of a script string.
    getEditor().setHeading(1);
    activity.ivH1.setSelected(!activity.ivH1.isSelected());
  }

  public void toggleBullets() {
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.setBullets();");
    activity.ivSequence.setSelected(!activity.ivSequence.isSelected());
  }

  public void toggleStrikethrough() {
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.setStrikeThrough();");
    activity.ivStrikethrough.setSelected(!activity.ivStrikethrough.isSelected());

  }


  public void insertCheckbox() {
    // Gated by AppTool.isvip; prepareInsert is run before insertCheckBox, the same prepare step
    // RecordHandler uses before cancelling a recording.
    if (!AppTool.isvip(activity, "更多文本样式")) return;
    DiaryDetailRichEditor editor = getEditor();
    editor.runScript("javascript:RE.prepareInsert();");
    editor.runScript("javascript:RE.insertCheckBox()");
  }

  /**
   * An unsaved note (no uuid) gets the appended child added to its own list only when the last
   * child's uuid differs, so a child the adapter already placed there is not added twice; the note
   * is then copied with location and saved by NoteSaveRefreshTask. A stored note only has the new
   * child inserted, on a new Thread.
   */
  public void addChildNote() {
    NoteModel noteModel = getCurrentNote();
    if (noteModel == null) return;
    List<NoteChildModel> noteChildren;
    if (TextUtils.isEmpty(noteModel.getNote_uuid())) {
      NoteChildModel noteChild = pagerAdapter.appendNoteChild(pager);
      noteChildren = noteModel.getList();
      NoteChildModel noteChildModel = noteChildren.get(noteChildren.size() - 1);
      if (!TextUtils.equals(noteChild.getNote_child_uuid(), noteChildModel.getNote_child_uuid())) {
        noteChildren.add(noteChild);
      }
      // This path passes the numeric longitude and latitude directly, without the country check
      // used by the other save paths.
      NoteModel note = NoteBuilder.getInstance().copyNoteWithLocation(noteModel, notebookUuid,
              country, province, city, address, longitude, latitude);

      ThreadPoolManager.getInstance().cpuExecutor.execute(
              new NoteSaveRefreshTask(BaseSwitchFragment1.this, note, noteModel, noteChild));

    } else {

      NoteRepository noteRepository = mNoteRepository;
      NoteChildModel noteChild = pagerAdapter.appendNoteChild(pager);

      new Thread(new ChildNoteInsertTask(noteRepository, noteChild)).start();
    }
  }

  public void confirmDeleteNote() {
    if (deleteNoteDialog == null) {
      // The dialog is built once, but a new listener and the "确定" labels are applied on every
      // call.
      deleteNoteDialog = new DeleteConfirmDialog(activity, "你真的要删除吗?", "此操作无法撤销");
    }
    deleteNoteDialog.setOnListener(new DeleteConfirmDialog.OnDeleteConfirmListener() {
      @Override
      public void onPositive() {
        // The note is read when the user confirms, and only its uuid is handed to
        // RefreshTextRunnable.
        NoteModel noteModel1 = getCurrentNote();
        String noteUUID = noteModel1.getNote_uuid();
        String day = noteModel1.getDay();
        ThreadPoolManager.getInstance().cpuExecutor.execute(new RefreshTextRunnable(BaseSwitchFragment1.this, noteUUID));

      }

      @Override
      public void onNegative() {

      }
    });
    deleteNoteDialog.deleteTip = "确定";
    TextView view1 = deleteNoteDialog.cancelView3;
    if (view1 != null) view1.setText("确定");
    deleteNoteDialog.show();
  }

  /**
   * A note without a uuid has nothing stored to delete, so the template menu opens directly with
   * null notes; otherwise a confirmation is shown first.
   */
  public void deleteOrSave(int position, boolean isForceDelete) {
    NoteModel noteModel;
    noteModel = getCurrentNote();
    String note_uuid = noteModel.getNote_uuid();
    if (TextUtils.isEmpty(note_uuid)) {
      showOptionMenu(position, isForceDelete, null);
      return;
    }
    if (deleteChildDialog == null) {
      deleteChildDialog = new DeleteConfirmDialog(activity);
    }
      deleteChildDialog.setOnListener(new DeleteConfirmDialog.OnDeleteConfirmListener() {
        @Override
        public void onPositive() {
          // getCurrentNote is evaluated when the user confirms, so it reflects the page shown at
          // that moment.
          ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteDeleteRunnable(BaseSwitchFragment1.this, getCurrentNote(), position, isForceDelete));
        }

        @Override
        public void onNegative() {

        }
      });
    deleteChildDialog.show();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // The contact's name comes from the picked row and its _ID selects rows in the phone table;
      // the first number, with spaces removed, is inserted as "name：phone". If the first query
      // returns null, null is inserted.
      if (requestCode == 291) {  // 通讯录
        String contactPhone = null;
        Uri uri = data.getData();
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
          cursor.moveToFirst();
          String name = cursor.getString(cursor.getColumnIndex(
                  ContactsContract.Contacts.DISPLAY_NAME));
          String number = cursor.getString(cursor.getColumnIndex(
                  ContactsContract.Contacts._ID));
          Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                  ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{number}, null);
          String phone = "";
          if (phoneCursor != null) {
            phoneCursor.moveToFirst();
            // Any exception while reading the number is printed and leaves phone as "".
            try {
              int phoneColumn = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
              phone = phoneCursor.getString(phoneColumn).replace(" ", "");
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          contactPhone = name + "：" + phone;
          phoneCursor.close();
          cursor.close();
        }
        DiaryDetailRichEditor editor = getEditor();
        editor.insertParagraph(contactPhone);
      } else if (requestCode == 1) {
        // The "result_cell_history" extra is JSON for a NoteChildModel; only its content_h5 is
        // inserted into the editor as HTML.
        String cellId = data.getStringExtra("result_cell_history");
        if (gson == null) gson = new Gson();
        NoteChildModel cellModel = gson.fromJson(cellId,
                new TypeToken<NoteChildModel>() {
                }.getType());
        if (cellModel != null) {
          DiaryDetailRichEditor editor = getEditor();
          String content_h5 = cellModel.getContent_h5();
          editor.insertHtml(content_h5);
        }
      }
    }

    if (resultCode == 4487 && 9924 == requestCode) {
      // The refresh applies only while the template dialog is still showing.
      if (templateDialog != null && templateDialog.isShowing()) {
        Intent intent = data;
        String tempdata = intent.getStringExtra("tempdata");
        Gson gson = new Gson();
        TemplateTb templateTb = gson.fromJson(tempdata, TemplateTb.class);
        templateDialog.refreshItem(templateTb);
      }
    }
  }

  /**
   * The dialog is reused, but each call installs a new TemplateSelectCallback with the current
   * arguments and resets templateUuid to "" before showing and loading templates.
   */
  public final void showOptionMenu(int dateType, boolean isCallback, String[] notes) {
    if (templateDialog == null) {
      templateDialog = new TemplateChooseDialog(activity);
    }
    templateDialog.setOnListener(new TemplateSelectCallback(
            BaseSwitchFragment1.this, isCallback, dateType, notes));
    TemplateChooseDialog dialog = templateDialog;
    dialog.dateType = dateType;
    dialog.templateUuid = "";
    dialog.show();
    templateDialog.loadTemplates();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    FragmentActivity activity = getActivity();
    // With any other host, activity, gson and the repositories stay null.
    if (!(activity instanceof DiaryGridActivity1)) return;
    this.activity = (DiaryGridActivity1) activity;
    notebookUuid = this.activity.notebookId;
    userId = this.activity.notebookName;
    gson = new Gson();
    mNoteRepository = new NoteRepository(getContext());
    noteQueryRepository = new NoteQueryRepository(getContext());
    notebookDeleter = new NotebookDeleter(getContext());
    noteUpdateRepository = new NoteUpdateRepository(getContext());
  }

  /**
   * Add-child works only in edit mode and every other button only outside it. The jump-to-today
   * icon targets todayPosition, next and prev move by one page, and the titles open the picker for
   * pageType.
   */
  @Override
  public void onClick(View view) {
    ViewPager2 viewPager;
    int target;
    switch (view.getId()) {
      case R.id.iv_add_child:
        if (!editMode) return;
        pagerAdapter.appendNoteChild(pager);
        return;
      case R.id.iv_add_photo:
        if (editMode) return;
        viewPager = pager;
        target = todayPosition;
        break;
      case R.id.iv_next:
        if (editMode) return;
        viewPager = pager;
        target = viewPager.getCurrentItem() + 1;
        break;
      case R.id.iv_prev:
        if (editMode) return;
        viewPager = pager;
        target = viewPager.getCurrentItem() - 1;
        break;
      case R.id.barTitle:
      case R.id.barSubtittle:
        if (editMode) return;
        // todayPosition becomes the position given to the picker's listener.
        showDatePicker(todayPosition, pageType);
        return;
      default:
        return;
    }
    // Changing the item triggers onPageSelected, which saves the page being left.
    viewPager.setCurrentItem(target);
  }

  public final void saveDayNote(int dateType, String templateUUID, long timeInMillis) {
    // The period key comes from formatPeriodKey for the given type and time; nothing happens
    // without a current note.
    String date = NoteBuilder.getInstance().formatPeriodKey(dateType, timeInMillis);
    NoteModel noteModel = getCurrentNote();
    if (noteModel == null) return;

    ThreadPoolManager.getInstance().cpuExecutor.execute(new DayNoteSaveTask(BaseSwitchFragment1.this, noteModel,
                    date, dateType, templateUUID, timeInMillis));

  }


  @Override
  public void onStop() {
    // Location updates are stopped and the shake sensor is unregistered whenever the fragment
    // stops.
    if (locationHelper != null) {
      locationHelper.unregisterListener(locationReceiver);
      locationHelper.stop();
    }
    ShakeDetector detector = shakeDetector;
    detector.sensorManager.unregisterListener(detector);
    super.onStop();
  }

  /**
   * Rebinds the current page and runs RefreshPageRunnable; without an adapter it does nothing.
   */
  public final void refreshCurrentPage() {
    EditListPagerAdapter adapter = pagerAdapter;
    if (adapter != null) {
      adapter.notifyItemChanged(pager.getCurrentItem());
      ThreadPoolManager.getInstance().cpuExecutor.execute(new RefreshPageRunnable(BaseSwitchFragment1.this));
    }
  }

  /**
   * The picker's start time is derived from the current page using the adapter's own basePosition
   * and pageType; without an adapter it stays 0. Each dialog is created once with a listener bound
   * to the first call's position, and later calls only update its time.
   */
  public void showDatePicker(int position, int dateType) {
    EditListPagerAdapter adapter = pagerAdapter;
    long time = 0L;
    if (adapter != null) {
      int offset = pager.getCurrentItem() - adapter.basePosition;
      int type = adapter.pageType;
      if (type == 1) {
        time = adapter.getDayMillis(offset);
      } else if (type == 2) {
        time = adapter.getWeekCalendar(offset).getTimeInMillis();
      } else if (type == 3) {
        time = DateHelper.getInstance().addMonths(offset).getTimeInMillis();
      } else if (type == 4) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, offset);
        time = instance.getTimeInMillis();
      }
    }
    selectedTime = time;
    DateTimePickerDialog picker;
    switch (dateType) {
      case 1:
        if (dateTimePicker == null) {
          dateTimePicker = new DateTimePickerDialog(activity, new WeekPickListener(this, position));
        }
        dateTimePicker.setTime(selectedTime);
        picker = dateTimePicker;
        break;
      case 2:
        if (weekPicker == null) {
          weekPicker = new WeekPickerDialog(activity);
          weekPicker.setOnListener(new WeekSelectListener(this, position));
        }
        weekPicker.setTime(selectedTime);
        weekPicker.show();
        return;
      case 3:
        if (monthPicker == null) {
          monthPicker = new DateTimePickerDialog(activity, new MonthPickListener(this, position));
        }
        monthPicker.setTime(selectedTime);
        // The month picker enables only the first two fields and the year picker only the first.
        monthPicker.setTypes(new boolean[]{true, true, false, false, false, false});
        picker = monthPicker;
        break;
      case 4:
        if (yearPicker == null) {
          yearPicker = new DateTimePickerDialog(activity, new YearSelectListener(this, position));
        }
        yearPicker.setTime(selectedTime);
        yearPicker.setTypes(new boolean[]{true, false, false, false, false, false});
        picker = yearPicker;
        break;
      default:
        return;
    }
    picker.showPicker();
  }

  /**
   * Uses the same child-0 lookup as getPageGroup, so it returns the editor of the page treated as
   * current.
   */
  public DiaryDetailRichEditor getEditor() {
    RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
    ViewGroup viewGroup = (ViewGroup) recyclerView.getChildAt(0);
    return viewGroup.findViewById(R.id.et_input_smalleditor);

  }

  /**
   * Returns null when there is no page view or its tag is not a NoteModel.
   */
  public NoteModel getCurrentNote() {
    ViewGroup viewGroup = getPageGroup();
    if (viewGroup == null) return null;
    Object tag = viewGroup.getTag();
    if (tag != null && tag instanceof NoteModel) {
      return (NoteModel) tag;
    }
    return null;
  }

  /**
   * Returns the grid adapter's items, which hold the children in the order shown in edit mode, or
   * null when there is no grid adapter.
   */
  public List<NoteChildModel> getChildList() {
    BaseAdapter contentAdapter = getGridAdapter();
    return contentAdapter == null ? null : contentAdapter.items;
  }

  /**
   * Persists the grid's child order. An empty or missing grid list does nothing. An unsaved note
   * is rebuilt from the grid list with the first child's tempID and saved by MonthSaveTask. A
   * stored note has order_by renumbered 0, 1, 2 in grid order on a clone, which goes to
   * NoteRemoveRunnable while the page's model keeps its old list.
   */
  public void saveNoteChanges() {
    NoteModel noteModel = getCurrentNote();
    if (noteModel == null) return;
    NoteModel cloneNote = noteModel.clone();
    List<NoteChildModel> noteChildModels = getChildList();
    if (noteChildModels == null || noteChildModels.size() <= 0) {
      return;
    }
    NoteModel note;
    String tempID1 = noteChildModels.get(0).getTempID();
    if (TextUtils.isEmpty(cloneNote.getNote_uuid())) {
      if (pagerAdapter == null) return;
      String longitude1 = "";
      String latitude1 = "";
      if (!TextUtils.isEmpty(country)) {
        longitude1 = String.valueOf(longitude);
        latitude1 = String.valueOf(latitude);
      }
      NoteBuilder builder = NoteBuilder.getInstance();
      note = builder.copyNoteWithList(noteModel, notebookUuid, noteChildModels, tempID1, country, city, address, address, longitude1, latitude1);
      ThreadPoolManager.getInstance().cpuExecutor.execute(new MonthSaveTask(BaseSwitchFragment1.this, note));
    } else {
      for (int i = 0; i < noteChildModels.size(); i++) {
        NoteChildModel noteChildModel = noteChildModels.get(i);
        noteChildModel.setOrder_by(i);
      }
      cloneNote.setList(noteChildModels);
      ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteRemoveRunnable(BaseSwitchFragment1.this, cloneNote));
    }
  }

  public void showLabelDialog(String labelUUID) {
    // Pending editor content is saved first. The listener is bound once with the first call's
    // labelUUID, and the dialog preselects the current note's label.
    saveEditedContent();
    if (labelDialog == null) {
      labelDialog = new LabelDialog(activity);
      labelDialog.setOnListener(new NoteSaveCallback(BaseSwitchFragment1.this, labelUUID));
    }
    NoteModel noteModel = getCurrentNote();
    String labelUUID1 = noteModel.getLabel_uuid();
    labelDialog.setSearchKey(labelUUID1);
    labelDialog.show();
  }


  public void showExpressionDialog(String expression) {
    // Pending editor content is saved first, and the parameter is overwritten with the current
    // note's expression before it is preselected; the listener keeps the first call's value.
    saveEditedContent();
    if (moodDialog == null) {
      moodDialog = new MoodDialog(activity);
      moodDialog.setOnListener(new NoteTextListener(BaseSwitchFragment1.this, expression));
    }
    NoteModel noteModel = getCurrentNote();
    expression = noteModel.getExpression();
    moodDialog.setSelectedMood(expression);
    moodDialog.show();
  }


  /**
   * Performs the same save as onPageSelected but for the page now shown: an unsaved note is built,
   * merged and saved by SaveNoteTask after the map is cleared, while a stored note with pending
   * edits is merged and passed with the map to ClearCacheRunnable.
   */
  public void saveEditedContent() {
    DiaryDetailRichEditor editText = getEditor();
    Map<Integer, NoteChildModel> imgMap = editText.getDataMap();
    NoteModel newModel = getCurrentNote();
    NoteModel noteModel;
    List<NoteChildModel> children;
    if (newModel != null) {
      if (TextUtils.isEmpty(newModel.getNote_uuid())) {

        if (pagerAdapter != null) {
          String longitude1 = "";
          String latitude1 = "";
          if (!TextUtils.isEmpty(country)) {
            longitude1 = String.valueOf(longitude);
            latitude1 = String.valueOf(latitude);
          }
          if (pageType == 1)
            children = newModel.getList();
          else children = pagerAdapter.noteChildren;
          noteModel = NoteBuilder.getInstance().copyNoteWithChildren(newModel, notebookUuid,
                  children, "", "", country, province, city, address, longitude1, latitude1);
          noteModel = mergeEditorData(imgMap, noteModel);
          imgMap.clear();
          ThreadPoolManager.getInstance().cpuExecutor.execute(new SaveNoteTask(BaseSwitchFragment1.this, noteModel));
        }
      } else {
        if (imgMap.size() > 0) {
          newModel = mergeEditorData(imgMap, newModel);
          ThreadPoolManager.getInstance().cpuExecutor.execute(new ClearCacheRunnable(
                          BaseSwitchFragment1.this, newModel, imgMap));
        }
      }
    }
  }

  /**
   * Asks the adapter for the current position's title matching pageType; other page types, or a
   * missing adapter, give "".
   */
  public String getCurrentText() {
    if (pagerAdapter == null) {
      return "";
    }
    String datestr = "";
    switch (pageType) {
      case 1:
        datestr = pagerAdapter.getFullDateText(pager.getCurrentItem());
        break;
      case 2:
        datestr = pagerAdapter.getWeekTitle(pager.getCurrentItem());
        break;
      case 3:
        datestr = pagerAdapter.getMonthTitle(pager.getCurrentItem());
        break;
      case 4:
        datestr = pagerAdapter.getYearTitle(pager.getCurrentItem());
        break;
    }
    return datestr;
  }

  /**
   * Map keys are child indices; the inner loop stops at the matching index, and keys outside the
   * list are ignored. Content fields change only when the entry's raw content_h5 is non-empty, so
   * raw "<p><br></p>" counts as non-empty, becomes "", and clears the child's content and HTML. A
   * title is copied only when non-empty and different.
   */
  public final NoteModel mergeEditorData(Map<Integer, NoteChildModel> imgMap, NoteModel noteModel) {
    if (imgMap == null || imgMap.size() == 0) return noteModel;
    for (Map.Entry<Integer, NoteChildModel> entry : imgMap.entrySet()) {
      int indexTemp = 0;
      Integer integer = entry.getKey();
      NoteChildModel value = entry.getValue();
      int position = integer;
      List<NoteChildModel> noteChildList = noteModel.getList();
      for (int i = 0; i < noteChildList.size(); i++) {
        if (position == indexTemp) {
          String content_h5 = value.getContent_h5();
          String content_h5_noimg;
          if (TextUtils.equals(content_h5, "<p><br></p>") || TextUtils.equals(content_h5, "<div><br></div>"))
            content_h5 = "";

          // plain text: whitespace and all tags removed
          String content;
          if (TextUtils.isEmpty(content_h5)) {
            content = "";
          } else {
            // The plain-text copy has all whitespace, every tag and &nbsp; removed, so "<p>a
            // b</p>" becomes "ab".
            content = content_h5.replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            if (content.contains("&nbsp;"))
              content = content.replaceAll("&nbsp;", "");
          }
          content_h5_noimg = value.getContent_h5_noimg();
          if (TextUtils.equals(content_h5_noimg, "<p><br></p>") || TextUtils.equals(content_h5_noimg, "<div><br></div>"))
            content_h5_noimg = "";

          NoteChildModel newChild = noteChildList.get(indexTemp);
          //插入文本(排除所有标签后的文本)
          if (!TextUtils.isEmpty(value.getNote_child_title())) {
            if (!TextUtils.equals(value.getNote_child_title(), newChild.getNote_child_title())) {
              newChild.setNote_child_title(value.getNote_child_title());
            }
          }
          if (!TextUtils.isEmpty(value.getContent_h5())) {
            if (!TextUtils.equals(content, newChild.getContent())) {
              newChild.setContent(content);
            }
            if (!TextUtils.equals(content_h5, newChild.getContent_h5())) {
              newChild.setContent_h5(content_h5);
            }
            if (!TextUtils.equals(content_h5_noimg, newChild.getContent_h5_noimg())) {
              newChild.setContent_h5_noimg(content_h5_noimg);
            }
            List<NoteImageTb> imgTbs = value.getImgList();
            //插入图片
            if (imageList.size() > 0) {
              imageList.clear();
            }


            if (imgTbs != null && imgTbs.size() > 0) {
              for (NoteImageTb imgTb :
                      imgTbs) {
                NoteImageTb newImg = new NoteImageTb();
                newImg.setNote_uuid(newChild.getNote_uuid());
                newImg.setNote_child_uuid(newChild.getNote_child_uuid());
                newImg.setImage_type(0);
                newImg.setImage_url(imgTb.getImage_url());
                newImg.setImage_size(imgTb.getImage_size());
                imageList.add(newImg);
              }
              newChild.setImgList(new ArrayList<>(imageList));
            } else {
              List<NoteImageTb> imgList = newChild.getImgList();
              if (imgList != null) {
                imgList.clear();
              } else {
                newChild.setImgList(new ArrayList<NoteImageTb>());
              }
            }
            //插入音频
            List<NoteAudioTb> audioTbs = value.getAudioList();
            List<NoteAudioTb> audioList1 = null;
            if (audioList.size() > 0) {
              audioList.clear();
            }

            // Audio is appended: new copies are added after the child's existing entries, and an
            // entry without audio leaves the child's list untouched.
            if (audioTbs != null && audioTbs.size() > 0) {
              for (NoteAudioTb audioTb :
                      audioTbs) {
                NoteAudioTb audioTb1 = new NoteAudioTb();
                audioTb1.setNote_uuid(newChild.getNote_uuid());
                audioTb1.setNote_child_uuid(newChild.getNote_child_uuid());
                audioTb1.setAudio_size(audioTb.getAudio_size());
                audioTb1.setAudio_length(audioTb.getAudio_length());
                audioTb1.setAudio_url(audioTb.getAudio_url());
                audioList.add(audioTb1);
              }
              audioList1 = newChild.getAudioList();
              if (audioList1 == null) {
                audioList1 = new ArrayList<>();
              }
              audioList1.addAll(audioList);
              newChild.setAudioList(audioList1);
            }
            // 把更新后的内容写回
            noteChildList.set(indexTemp, newChild);
          }
        }
        indexTemp++;
      }
    }
    return noteModel;
  }

  /**
   * Despite its name, the parameter is a millisecond time. pageShift becomes that time's distance
   * from today in pages, and only a page near the current item is rebound.
   */
  public final void refreshPageAt(long offset) {
    if (calendar == null) calendar = Calendar.getInstance();
    calendar.setTimeInMillis(offset);
    switch (pageType) {
      case 1:
        if (offset != 0)
          pageShift = DateHelper.getInstance().daysBetweenMillis(DateHelper.getInstance().startOfTodayMillis(), offset);
        break;
      case 2:
        // The target week's first day under the user's week start is compared with the start of
        // the current week, and the day difference divided by 7 gives whole weeks.
        calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
        int year = calendar.get(Calendar.YEAR);
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        Calendar cld = Calendar.getInstance();
        cld.set(Calendar.YEAR, year);
        cld.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        cld.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
        long weekStart = DateHelper.getInstance().startOfWeek(DateHelper.getInstance().startOfTodayMillis());
        pageShift = DateHelper.getInstance().daysBetween(weekStart, cld.getTimeInMillis()) / 7;
        break;
      case 3:
        int mYear = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        Calendar tC = DateHelper.getInstance().startOfToday();
        // For a target in month 2 of next year while today is in month 11, this gives 12 + 2 − 11
        // = 3.
        pageShift = (mYear - tC.get(Calendar.YEAR)) * 12 + month - (tC.get(Calendar.MONTH) + 1);
        break;
      case 4:
        pageShift = calendar.get(Calendar.YEAR) - DateHelper.getInstance().startOfToday().get(Calendar.YEAR);
        break;
    }
    if (pagerAdapter != null) {
      int position = todayPosition + pageShift;
      int currentItem = pager.getCurrentItem();
      // Only pages within two positions of the current item are notified; with the current page at
      // today and a target 3 away, the method returns without notifying.
      if (Math.abs(currentItem - position) > 2) {
        return;
      }
      // notifyItemChanged runs directly on the main thread; from other threads it is posted
      // through runOnUiThread.
      if (activity.getMainLooper().getThread() == Thread.currentThread()) {
        pagerAdapter.notifyItemChanged(position);
      } else {
        activity.runOnUiThread(new NotifyItemRunnable(BaseSwitchFragment1.this, position));
      }
    }
  }

  /**
   * Stores a copy of the current note under the target period and notebook: the clone gets the
   * period key, a day order from periodEnd, templateUUID as notebook, and a new uuid. Every child
   * gets a new child uuid, and its images and audio are re-pointed to the new ids.
   */
  public final void copyNoteToDay(int dateType, String templateUUID, long timeInMillis) {

    String date = NoteBuilder.getInstance().formatPeriodKey(dateType, timeInMillis);
    NoteModel noteModel = getCurrentNote();
    if (noteModel == null) return;
    NoteModel copyNote = noteModel.clone();

    copyNote.setDay(date);
    int i = NoteBuilder.getInstance().periodEnd(dateType, date);
    copyNote.setDay_order(i);
    copyNote.setNotebook_uuid(templateUUID);
    copyNote.setNote_uuid(UUIDTool.createUUID());
    List<NoteChildModel> noteChildList = copyNote.getList();
    for (NoteChildModel model :
            noteChildList) {
      model.setNote_uuid(copyNote.getNote_uuid());
      model.setNote_child_uuid(UUIDTool.createUUID());
      List<NoteImageTb> imgList = model.getImgList();
      if (imgList != null && imgList.size() > 0) {
        for (NoteImageTb noteImageTb :
                imgList) {
          noteImageTb.setNote_uuid(copyNote.getNote_uuid());
          noteImageTb.setNote_child_uuid(model.getNote_child_uuid());
        }
      }
      List<NoteAudioTb> audioList = model.getAudioList();
      if (audioList != null && audioList.size() > 0) {
        for (NoteAudioTb audioTb :
                audioList) {
          audioTb.setNote_uuid(copyNote.getNote_uuid());
          audioTb.setNote_child_uuid(model.getNote_child_uuid());
        }
      }
    }
    mNoteRepository.addNoteAsync(copyNote);
    // The page is refreshed only when the copy went into the notebook shown here.
    if (!TextUtils.equals(templateUUID, notebookUuid)) return; //不同的笔记本修改
    refreshPageAt(timeInMillis);
  }

  /**
   * Builds one child per template child, in order, with the template's uuid; only the first child
   * carries the label and expression. Images are read from the repository by template child uuid,
   * and the returned list is the shared childCache.
   */
  public List<NoteChildModel> buildNotesFromTemplate(List<TemplateChildTb> children, TemplateModel tempModel) {
    if (childCache == null) {
      childCache = new ArrayList<>();
    }
    if (childCache.size() > 0) {
      childCache.clear();
    }
    for (int i = 0; i < children.size(); i++) {
      TemplateChildTb childTb = children.get(i);
      NoteChildModel cModel = new NoteChildModel();
      cModel.setOrder_by(i);
      cModel.setTempID(tempModel.getTemp_uuid());
      cModel.setContent(childTb.getTemp_child_content());
      if (i == 0) {
        cModel.setLabelID(tempModel.getLabel_uuid());
        cModel.setLabelTitle(tempModel.getLabel_title());
        cModel.setExpression(tempModel.getTemp_expression());
      }
      cModel.setPanel(true);
      cModel.setNote_child_title(childTb.getTemp_child_title());
      cModel.setContent_h5(childTb.getTemp_child_content_h5());
      cModel.setContent_h5_noimg(childTb.getTemp_child_content_h5_noimg());
      // 获取相关图片
      List<NoteImageTb> imgTbs = noteQueryRepository.getNoteImages(childTb.getTemp_child_uuid());
      cModel.setImgList(imgTbs);

      childCache.add(cModel);
    }
    return childCache;
  }


  /**
   * Enum names decide the buttons. For [BOLD, BLOCKQUOTE], bold and quote show selected, and
   * checkbox, image, H1 and list are unclickable at 0.5 alpha, while quote stays clickable. Each
   * button is blocked by the others' styles but not by its own.
   */
  public void updateToolbarState(List<DiaryDetailRichEditor.StyleType> types) {
    List<String> styles = new ArrayList<>();
    for (int i = 0; i < types.size(); i++) {
      styles.add(types.get(i).name());
    }
    attachDialogOpen = false;
    String ss = styles.toString();
    boolean hasH1 = styles.contains("H1");
    boolean hasTodo = styles.contains("TODO");
    boolean hasPic = styles.contains("IMAGE");
    boolean hasQuote = styles.contains("BLOCKQUOTE");
    boolean hasList = styles.contains("UNORDEREDLIST");
    activity.ivCheckBox.setClickable(!hasQuote && !hasList && !hasH1 && !hasPic);
    if (!activity.ivCheckBox.isClickable()) {
      activity.ivCheckBox.setAlpha(0.5f);
    } else {
      activity.ivCheckBox.setAlpha(1f);
    }
    activity.ivPic.setClickable(!hasTodo && !hasList && !hasQuote && !hasH1);
    if (!activity.ivPic.isClickable()) {
      activity.ivPic.setAlpha(0.5f);
    } else {
      activity.ivPic.setAlpha(1f);
    }
    activity.ivH1.setClickable(!hasTodo && !hasQuote && !hasList && !hasPic);
    if (!activity.ivH1.isClickable()) {
      activity.ivH1.setAlpha(0.5f);
    } else {
      activity.ivH1.setAlpha(1f);
    }
    activity.ivQuote.setClickable(!hasTodo && !hasList && !hasH1 && !hasPic);
    if (!activity.ivQuote.isClickable()) {
      activity.ivQuote.setAlpha(0.5f);
    } else {
      activity.ivQuote.setAlpha(1f);
    }
    activity.ivSequence.setClickable(!hasTodo && !hasQuote && !hasH1 && !hasPic);
    if (!activity.ivSequence.isClickable()) {
      activity.ivSequence.setAlpha(0.5f);
    } else {
      activity.ivSequence.setAlpha(1f);
    }
    activity.ivH1.setSelected(styles.contains("H1"));
    activity.ivBold.setSelected(styles.contains("BOLD"));
    activity.ivItalic.setSelected(styles.contains("ITALIC"));
    activity.ivQuote.setSelected(styles.contains("BLOCKQUOTE"));
    activity.ivUnderline.setSelected(styles.contains("UNDERLINE"));
    activity.ivSequence.setSelected(styles.contains("UNORDEREDLIST"));
    activity.ivStrikethrough.setSelected(styles.contains("STRIKETHROUGH"));
  }

  public void showDeleteDialog(int index, String[] dates) {
    // A null or one-element date list goes to deleteOrSave; isForceDelete is true only for null.
    boolean deleteSingle = dates == null || dates.length == 1;
    if (deleteSingle) {
      deleteOrSave(index, dates == null ? true : false);
      return;
    }
    if (deleteChildDialog == null) {
      deleteChildDialog = new DeleteConfirmDialog(activity);
    }
      deleteChildDialog.setOnListener(new DeleteConfirmDialog.OnDeleteConfirmListener() {
        @Override
        public void onPositive() {

          //删除对应的子画日记
          new Thread(new NoteTempDeleteTask(notebookDeleter, notebookUuid, index, Arrays.asList(dates))).start();
          // After deletion starts on a new thread, the adapter is notified for dates.length pages
          // starting at the current item, and the template menu reopens with isCallback false and
          // the dates.
          int itemCount = dates.length;
          if (pagerAdapter != null) {
            pagerAdapter.notifyItemRangeChanged(pager.getCurrentItem(), itemCount);
          }
          showOptionMenu(index, dates == null ? true : false, dates);

        }

        @Override
        public void onNegative() {

        }
      });


    // With three dates, the title reads "未来3天的日记将被删除" and the message comes from a string
    // resource.
    if (dates.length > 1) {
      deleteChildDialog.titleText = "未来" + dates.length + "天的日记将被删除";
      deleteChildDialog.setTitle(deleteChildDialog.titleText);
      deleteChildDialog.setMessage(activity.getString(R.string.diary_temple_delete_alltemp));
    }
    deleteChildDialog.show();
  }

}
