/*
 * Provides the shared behaviour of a paged diary screen that shows one day, week, month or year
 * per ViewPager2 page, with subclasses choosing the mode through getViewMode. Each page change
 * recomputes the title, the subtitle and the dateKey for the selected period, then queues a
 * NoteLoaderTask on the CPU executor. The current page's NoteModel is read from the tag of the
 * page view, and its children come from that page's GridDiaryAdapter. The save, copy, share and
 * delete actions work on that pair and hand database work to runnables or new threads. Location
 * results fill the address fields and, for qualifying results, are stored in AppPrefs along with
 * sunrise and sunset times before a weather request is sent.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import app.note.repo.ChildNoteInsertTask;
import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NoteTempDeleteTask;
import app.note.repo.NotebookDeleter;
import app.location.LocationHelper;
import app.diary.core.location.LocationReceiver;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ShakeDetector;
import app.diary.core.SolarTimeCalc;
import app.diary.core.ThreadPoolManager;
import app.ui.dialog.DateTimePickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.LabelDialog;
import app.ui.dialog.MoodDialog;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.TemplateChooseDialog;
import app.ui.dialog.WeekPickerDialog;
import app.main.diary.ui.edit.grid.task.CreateNoteRunnable;
import app.ui.edit.callback.WeekDateSelectListener;
import app.ui.edit.callback.YearDateSelectListener;
import app.ui.edit.callback.MonthDateSelectListener;
import app.ui.edit.callback.DeleteNoteRunnable;
import app.ui.edit.callback.ExpressionSaveListener;
import app.ui.edit.callback.ItemNotifyTask;
import app.ui.edit.callback.NoteLoaderTask;
import app.ui.edit.callback.NoteSaveListener;
import app.ui.edit.callback.NoteSaveTask;
import app.ui.edit.callback.PermissionCallback;
import app.ui.edit.callback.RemoveNoteRunnable;
import app.ui.edit.callback.SaveNoteRunnable;
import app.ui.edit.callback.TemplateSelectListener;
import app.ui.edit.callback.TitleUpdater;
import app.ui.edit.callback.DayDateSelectListener;
import app.ui.edit.callback.WeatherResultListener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.tencent.mmkv.MMKV;

import com.hjq.permissions.XXPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.UUIDTool;
import com.rallarex.peltavik.tool.AppTool;
import app.common.text.util.StringUtils;

/**
 * Subclasses supply getViewMode. Values 1 to 4 select the day, week, month and year handling
 * throughout. Any other value leaves the titles on the last ServiceKeys content and clears
 * dateKey.
 */
public abstract class BaseSwitchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only in onAttach, and only when the host is a DiaryGridActivity; otherwise it and the
     * repositories below stay null. The dialogs, copyNote and refreshPageForTime read it.
     */
    public DiaryGridActivity activity;
    public String userUuid;
    public String notebookUuid; //笔记本id
    public int extraIndex;      //插画位置
    public Gson gson;
    public NoteRepository noteRepo;
    public NoteQueryRepository noteQueryRepository;
    public NotebookDeleter batchRepo;
    /**
     * The delete, label, mood and template dialogs are built on first use and then reused. Their
     * show methods install a new listener on each call, so the callback works with the latest
     * arguments.
     */
    public DeleteConfirmDialog deleteConfirmDialog;
    public DeleteConfirmDialog dialog;
    public LabelDialog labelDialog;
    public MoodDialog expressionDialog;
    public TemplateChooseDialog templateDialog;
    public DeleteConfirmDialog futureDeleteDialog;
    public NoteUpdateRepository noteUpdateRepository;
    /**
     * Unlike the dialogs above, the date pickers get their listener only when they are
     * constructed. The position passed to the first showDatePicker call for each mode therefore
     * stays bound to that picker.
     */
    public DateTimePickerDialog dayPickerDialog;
    public WeekPickerDialog weekPickerDialog;
    public DateTimePickerDialog monthPickerDialog;
    public DateTimePickerDialog yearPickerDialog;
    /**
     * Millis of the period shown on the current page, computed by showDatePicker and used to
     * preset the picker. It is 0 when there is no adapter or the grid type is not 1 to 4.
     */
    public long selectedTime = System.currentTimeMillis();
    /**
     * True while edit mode is on. onClick then ignores every header tap, and setEditMode also
     * turns off pager swiping.
     */
    public boolean inputLocked = false;
    /**
     * Whether the selected page differs from today's page. setEditMode uses it to decide whether
     * to bring back the jump-to-today icon when edit mode ends.
     */
    public boolean offToday = false;
    /**
     * Key of the selected period, rebuilt in onPageSelected. Days use yyyy-MM-dd, weeks use the
     * year plus W plus a two-digit week number, months use yyyy-MM, years use the yearOffsetString
     * result, and any other mode gives an empty string.
     */
    public String dateKey = "";
    /**
     * Runs only while edit mode has started it. A shake reloads the pages' notes through
     * pagerAdapter.loadNotes(pager).
     */
    public ShakeDetector sensorListener;

    public static final int ZERO = 0;

    // ==================== 视图控件 ====================
    public ViewPager2 pager;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ImageView ivNow;
    public ImageView ivLast;
    public ImageView ivNext;

    // ==================== 数据 ====================
    public int viewMode;                                    // 视图模式(日/周/月/年)
    /**
     * Two reusable slots. In day mode they receive the slash date and the weekday shown as title
     * and subtitle. An unknown view mode shows whatever they last held.
     */
    public final String[] ServiceKeys = new String[2];
    public DiaryGridPagerAdapter pagerAdapter;
    /**
     * Scratch calendar reused by refreshPageForTime, which creates it on its first call.
     */
    public Calendar calendar;

    // ==================== 定位相关 ====================
    public LocationHelper locationClient;
    /**
     * These fields are filled on every location callback. The country field also decides whether
     * saveCurrentNote passes coordinates for a new note.
     */
    public String country;      //国家
    public String province;     //省
    public String city;         //市
    public String address;      //地址详情
    public double longitude;    //经度
    public double latitude;     //纬度
    /**
     * Created on the first qualifying location result and kept for later requests. onDestroy
     * destroys it and clears the field.
     */
    private WeatherSearch weatherSearch;

    /**
     * Receives results from the app-wide LocationHelper that startLocation registers it with;
     * onStop ends the registration.
     */
    public final LocationReceiver locationHelper = new LocationReceiver(new LocationReceiver.LocationCallback() {
        @Override
        public void onLocationReceived(BDLocation bdLocation) {
            // 获取地址
            country = bdLocation.getCountry();
            province = bdLocation.getProvince();
            city = bdLocation.getCity();
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            PoiRegion poiRegion = bdLocation.getPoiRegion();
            // address is the address string with the POI region name appended, or with nothing
            // appended when there is no POI region.
            String title = poiRegion == null ? "" : poiRegion.getName();
            address = bdLocation.getAddrStr() + title;
            if (bdLocation.getLocType() != 63) {
                String adCode = bdLocation.getAdCode();
                String countryLocation = bdLocation.getCountry();
                String provinceLoc = bdLocation.getProvince();
                String cityLoc = bdLocation.getCity();
                double longitudeLoc = bdLocation.getLongitude();
                double latitudeLoc = bdLocation.getLatitude();
                PoiRegion poiRegionLoc = bdLocation.getPoiRegion();
                String titleLoc = poiRegionLoc == null ? "" : poiRegionLoc.getName();
                String addressLoc = bdLocation.getAddrStr() + titleLoc;
                // 本地存储位置信息
                AppPrefs.setLocalCenter(bdLocation.getLongitude() + "," + bdLocation.getLatitude());
                AppPrefs.setCountry(countryLocation);
                AppPrefs.setProvince(provinceLoc);
                AppPrefs.setCity(cityLoc);
                AppPrefs.setLongitude(longitudeLoc);
                AppPrefs.setLatitude(latitudeLoc);
                AppPrefs.setLocationDetail(addressLoc);
                //设置日出日落时间
                Double lon = bdLocation.getLongitude();
                Double lat = bdLocation.getLatitude();
                // Sunrise and sunset are computed for the current date at the reported coordinates
                // and saved as formatted strings.
                Calendar cal = Calendar.getInstance();
                Date source = cal.getTime();
                String sunrisetime = SolarTimeCalc.formatSunrise(new BigDecimal(lon), new BigDecimal(lat), source);
                String sunsettime = SolarTimeCalc.formatSunset(new BigDecimal(lon), new BigDecimal(lat), source);

                AppPrefs.setSunrise(sunrisetime);
                AppPrefs.setSunset(sunsettime);
                //请求天气
                WeatherSearchOption paramsWeather = new WeatherSearchOption()
                        .weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
                        .districtID(adCode);
                // The query asks for all weather data types for the district given by the result's
                // adCode. Results go to the shared WeatherResultListener.instance, not to this
                // fragment.
                if (weatherSearch == null) {
                    weatherSearch = WeatherSearch.newInstance();
                    weatherSearch.setWeatherSearchResultListener(WeatherResultListener.instance);
                }
                weatherSearch.request(paramsWeather);
            }
        }

        @Override
        public void onLocationError() {
        }
    });

    // ==================== 分页相关 ====================
    public int pageOffset = 0;                          // 相对于今天的页偏移
    /**
     * Owned by buildChildrenFromTemplate, which clears and refills this same list on every call.
     */
    public List<NoteChildModel> childModels;
    public ArrayList<NoteChildModel> noteChildren;
    public ArrayList<NoteTempRefTb> tempRefs;
    /**
     * Page index of the current period. Both fields hold the same value, so diff = position -
     * todayIndex counts periods from today and is negative for earlier pages.
     */
    public final int baseIndex;
    public final int todayIndex;

    /**
     * Both indices are fixed here and never change, so every instance maps today to the same pager
     * position.
     */
    public BaseSwitchFragment() {
        baseIndex = 1073741823;
        todayIndex = 1073741823;
    }

    // ==================== 抽象方法 ====================
    public abstract int getViewMode();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Setup happens only when the host is a DiaryGridActivity. The notebook id, name and
        // layout index are read from it once, at attach time.
        if (getActivity() instanceof DiaryGridActivity) {
            activity = (DiaryGridActivity) getActivity();
            notebookUuid = activity.notebookId;
            userUuid = activity.notebookName;
            extraIndex = activity.notebookLayout;
            gson = new Gson();
            noteRepo = new NoteRepository(getContext());
            noteQueryRepository = new NoteQueryRepository(getContext());
            batchRepo = new NotebookDeleter(getContext());
            noteUpdateRepository = new NoteUpdateRepository(getContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_diary;
    }

    // ==================== 初始化 ====================
    @Override
    public void initView(View view) {
        //初始化，重力感应
        sensorListener = new ShakeDetector(getContext());
        // The detector is created here, but only setEditMode(true) starts it.
        sensorListener.setOnListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake() {
                if (null != pagerAdapter) {
                    pagerAdapter.loadNotes(pager);
                }
            }
        });
        // viewMode is fixed once, at view creation, from the subclass.
        viewMode = getViewMode();
        pager = view.findViewById(R.id.adapter_note_diary);
        // Each page selection recomputes the header and dateKey from the page's distance to
        // todayIndex, then queues a NoteLoaderTask.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int diff = position - todayIndex;

                // The jump-to-today icon shows on every page except today's.
                if (diff == ZERO) {
                    ivNow.setVisibility(View.GONE);
                    offToday = false;
                } else {
                    ivNow.setVisibility(View.VISIBLE);
                    offToday = true;
                }

                String[] keys;

                switch (viewMode) {
                    case 1: {
                        // Day mode fills three keys for today shifted by diff days: the day of
                        // month, the weekday label, and yyyy年M月.
                        keys = new String[3];
                        //盘算到今天的时间
                        Calendar today = DateHelper.getInstance().startOfToday();
                        today.add(Calendar.DAY_OF_MONTH, diff);

                        long millis = today.getTimeInMillis();

                        Calendar calendar = Calendar.getInstance();
                        // week is 0 to 6, from DAY_OF_WEEK - 1. Depending on the type returned by
                        // StringUtils.weekStart, the label comes from that slot, the next slot or
                        // the previous slot, wrapping 6 to 0 and 0 to 6. For example, type 2 on
                        // slot 6 reads slot 0.
                        int type = StringUtils.weekStart(calendar, millis);
                        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        String[] weekDays = getResources().getStringArray(R.array.item_main_week_array);
                        String weekKey;

                        if (type == 1) {
                            weekKey = weekDays[week];
                        } else if (type == 2) {
                            int nextDay;
                            if (week == 6) {
                                nextDay = 0;
                            } else {
                                nextDay = week + 1;
                            }
                            weekKey = weekDays[nextDay];
                        } else {
                            int prevDay;
                            if (week == 0) {
                                prevDay = 6;
                            } else {
                                prevDay = week - 1;
                            }
                            weekKey = weekDays[prevDay];
                        }

                        calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(millis);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        keys[0] = String.valueOf(day);
                        keys[1] = weekKey;
                        keys[2] = StringUtils.concat(year, "年", month, "月");
                        // dateKey is rebuilt from a fresh start of today plus diff days and
                        // formatted as yyyy-MM-dd.
                        Calendar keyDay = DateHelper.getInstance().startOfToday();
                        keyDay.add(Calendar.DAY_OF_MONTH, diff);
                        dateKey = DateHelper.getInstance().formatMillis(keyDay.getTimeInMillis(), "yyyy-MM-dd");
                        break;
                    }
                    case 2: {

                        // Week mode fills three keys: the week number with 周, the from-to range in
                        // yyyy/M/d, and a yyyy-MM-dd date followed by W.
                        keys = new String[3];
                        Calendar today = DateHelper.getInstance().weekCalendar(diff);

                        DateHelper.getInstance().formatMillis(today.getTimeInMillis(), "yyyy-MM-dd");

                        // This moves the calendar to the configured first weekday by adding
                        // weekStart minus the current DAY_OF_WEEK. For example, weekStart 2 on a
                        // Thursday (5) adds -3. A weekStart later than the current day gives a
                        // positive difference, so 7 is subtracted to stay in the same week.
                        int shift = AppPrefs.getWeekStart() - today.get(Calendar.DAY_OF_WEEK);
                        today.add(Calendar.DAY_OF_MONTH, shift > 0 ? shift - 7 : shift);

                        String fromDate = DateHelper.getInstance().formatMillis(today.getTimeInMillis(), "yyyy/M/d");

                        // WEEK_OF_YEAR is read only after the first weekday is set from AppPrefs,
                        // so the numbering follows the user's week start.
                        today.setFirstDayOfWeek(AppPrefs.getWeekStart());

                        String week = today.get(Calendar.WEEK_OF_YEAR) + "周";

                        Calendar to = Calendar.getInstance();
                        to.setTimeInMillis(today.getTimeInMillis());
                        // to moves forward by 7 minus the current DAY_OF_WEEK. From Monday (2),
                        // for example, it moves 5 days to Saturday (7).
                        to.add(Calendar.DAY_OF_WEEK, 7 - today.get(Calendar.DAY_OF_WEEK));

                        String weekDate = DateHelper.getInstance().formatMillis(to.getTimeInMillis(), "yyyy-MM-dd");
                        String toDate = StringUtils.lastOf(7, today, Calendar.DAY_OF_MONTH).formatMillis(today.getTimeInMillis(), "yyyy/M/d");
                        keys[0] = week;
                        keys[1] = StringUtils.concat(fromDate, "-", toDate);
                        keys[2] = StringUtils.concat(weekDate, "W");
                        String weekValue = keys[0];
                        String datesGroup = keys[1];
                        // pos is the number before 周. Week 1 takes the year part of the text after
                        // the dash in the range, and any other week takes the year part before the
                        // dash. The week number is padded to two digits, so week 3 gives a key
                        // ending W03 and week 12 one ending W12.
                        int pos = Integer.parseInt(weekValue.substring(0, weekValue.indexOf("周")));
                        String joined = StringUtils.concat(pos == 1 ? datesGroup.split("-")[1].split("/")[0] : datesGroup.split("-")[0].split("/")[0],
                                "W",
                                pos < 10 ? StringUtils.concat("0", weekValue.substring(0, weekValue.indexOf("周"))) : weekValue.substring(0, weekValue.indexOf("周")));
                        dateKey = joined;
                        break;
                    }
                    case 3: {
                        // Month mode formats the month diff months away as M月 yyyy and splits it
                        // at the space, so the keys hold the month title and the year. The month
                        // is padded: month 3 gives a dateKey ending -03, and month 11 one ending
                        // -11.
                        Calendar calendar = DateHelper.getInstance().addMonths(diff);
                        long millis = calendar.getTimeInMillis();
                        String formatted = DateHelper.getInstance().formatMillis(millis, "M月 yyyy");
                        keys = formatted.split(" ");
                        String title = keys[0];
                        String year = keys[1];
                        int monthIndex = title.indexOf("月");
                        String monthNum = title.substring(0, monthIndex);
                        String monthKey = "";
                        int monthValue = Integer.parseInt(monthNum);
                        if (monthValue < 10) {
                            monthKey = StringUtils.concat("0", monthNum);
                        } else {
                            monthKey = monthNum;
                        }
                        dateKey = StringUtils.concat(year, "-", monthKey);
                        break;
                    }
                    case 4: {
                        // Year mode has a single key, so the subtitle step below sets it to an
                        // empty string.
                        dateKey = DateHelper.getInstance().yearOffsetString(diff);
                        keys = new String[1];
                        keys[0] = dateKey;
                        break;
                    }
                    default: {
                        // Unknown modes show the last ServiceKeys content and clear dateKey.
                        keys = ServiceKeys;
                        dateKey = "";
                    }
                }

                switch (viewMode) {
                    // Day mode parses yyyy年M月 plus the day with the pattern yyyy年M月d and reformats
                    // it as an unpadded yyyy/M/d for the title. The subtitle gets the weekday with
                    // 星期 replaced by 周. Both go through ServiceKeys.
                    case 1: {
                        String yearMonth = keys[2];
                        String day = keys[0];
                        String time = yearMonth + day;
                        long millis = DateHelper.getInstance().parseMillis(time, "yyyy年M月d");
                        String str = DateHelper.getInstance().formatMillis(millis, "yyyy/M/d");
                        String newKeys = keys[1].replace("星期", "周");
                        ServiceKeys[0] = str;
                        ServiceKeys[1] = newKeys;
                        keys = ServiceKeys;
                        break;
                    }
                    case 2:
                    case 3:
                    case 4:
                        break;

                }
                tvTitle.setText(keys[0]);
                String subKey = "";
                // With one key the subtitle is set to an empty string. With two or more keys it is
                // set to keys[1] only when that key is non-empty; otherwise the previous subtitle
                // stays.
                if (keys.length <= 1 || !TextUtils.isEmpty(subKey = keys[1])) {
                    tvSubTitle.setText(subKey);
                }

                ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteLoaderTask(BaseSwitchFragment.this));
            }
        });

        // Any post on the refresh-diary event rebinds the current page and queues a load. When an
        // adapter exists, it also rebinds all pages and queues another load. The observer follows
        // the activity's lifecycle.
        LiveEventBus.get("live_event_bus_refresh_diary_data", String.class).observe(getActivity(), new Observer() {
            @Override
            public void onChanged(@Nullable Object values) {
                refreshCurrentPage();
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                    ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteLoaderTask(BaseSwitchFragment.this));
                }
            }
        });

        // 绑定标题视图
        tvTitle = view.findViewById(R.id.tv_adapter_title);
        tvSubTitle = view.findViewById(R.id.tv_adapter_sub_title);
        ivNow = view.findViewById(R.id.iv_adapter_now);
        ivLast = view.findViewById(R.id.iv_adapter_last);
        ivNext = view.findViewById(R.id.iv_adapter_next);

        tvTitle.setOnClickListener(this);
        tvSubTitle.setOnClickListener(this);
        ivNow.setOnClickListener(this);
        ivLast.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        // 检查定位权限
        if (!AppPrefs.isAuditPassed()) {
            // Until AppPrefs reports that the audit has passed, location starts only once. The
            // applied flag is set before the first attempt, and later views return here. After the
            // audit has passed, location starts on every view.
            if (AppPrefs.isPermissionApplied("location")) {
                return;
            }
            AppPrefs.setApplyPermission("location", true);
        }
        startLocation();
    }

    // ==================== 公共方法 ====================

    /**
     * 刷新当前页
     */
    public final void refreshCurrentPage() {
        // Rebinds only the current item and queues a NoteLoaderTask; without an adapter nothing
        // happens.
        if (pagerAdapter != null) {
            pagerAdapter.notifyItemChanged(pager.getCurrentItem());

            ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteLoaderTask(BaseSwitchFragment.this));
        }
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean editMode) {
        // 禁用ViewPager滑动
        pager.setUserInputEnabled(!editMode);
        // inputLocked mirrors the swipe lock, so onClick blocks the header buttons as well.
        inputLocked = editMode;

        // 获取容器顶部双按钮
        ViewGroup pageView = getCurrentPageView();
        // These header views belong to the current page view, so that page must already be laid
        // out. The fragment's own arrows and today icon are handled separately below.
        ConstraintLayout heament = pageView.findViewById(R.id.layout_header);
        RelativeLayout llHeaderEdit = pageView.findViewById(R.id.layout_edit);
        TextView tvAdapterFinish = pageView.findViewById(R.id.tv_adapter_finish);

        if (editMode) {
            heament.setVisibility(View.GONE);
            llHeaderEdit.setVisibility(View.VISIBLE);
            tvAdapterFinish.setVisibility(View.VISIBLE);
            ivNow.setVisibility(View.GONE);
            ivLast.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            // The shake detector runs only in edit mode. It is unregistered when edit mode ends
            // and in onStop.
            sensorListener.start2();
        } else {
            llHeaderEdit.setVisibility(View.GONE);
            heament.setVisibility(View.VISIBLE);
            tvAdapterFinish.setVisibility(View.GONE);

            sensorListener.sensorManager.unregisterListener(sensorListener);
            // The today icon comes back only if the page is not today's, as recorded by
            // onPageSelected.
            if (offToday) {
                ivNow.setVisibility(View.VISIBLE);
            }

            ivLast.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        }

        // The current page's grid adapter gets the flag and is fully rebound.
        GridDiaryAdapter g = getCurrentAdapter();
        g.editMode = editMode;
        g.notifyDataSetChanged();
    }

    /**
     * 获取当前适配器
     */
    public GridDiaryAdapter getCurrentAdapter() {
        ViewGroup viewGroup = getCurrentPageView();
        // The page's RecyclerView must be its last child. The cast fails for any other view type,
        // and a null child gives null.
        RecyclerView recyclerView = (RecyclerView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        if (recyclerView == null) return null;
        return (GridDiaryAdapter) recyclerView.getAdapter();
    }

    /**
     * 获取当前子项列表
     */
    public List<NoteChildModel> getCurrentChildren() {
        // Returns the adapter's own items field, not a copy, so the reordering in saveCurrentNote
        // changes what the adapter holds. Returns null when there is no adapter.
        BaseAdapter adapter = getCurrentAdapter();
        if (adapter != null)
            return adapter.items;
        return null;
    }

    public final ViewGroup getCurrentPageView() {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. This takes the first
        // item view that RecyclerView has laid out, which getCurrentNote and getCurrentAdapter
        // treat as the current page.
        return  (ViewGroup) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
    }

    // ==================== 定位方法 ====================
    public final void startLocation() {
        // Both location permissions are checked together. When they are granted, the app-wide
        // LocationHelper gets this fragment's receiver and is started. Otherwise a hint dialog
        // offers to request them, and the result goes to PermissionCallback.
        if (XXPermissions.isGranted(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationClient = MyApplication.instance.appHelper;
            locationClient.registerListener(locationHelper);
            locationClient.start();
        } else {
            PermissionHintDialog hintDlg = new PermissionHintDialog(getContext());
            hintDlg.setHint("需要定位权限才能获取天气信息。");
            hintDlg.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    XXPermissions req = new XXPermissions(BaseSwitchFragment.this.getContext());
                    req.permission(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION);
                    req.request(new PermissionCallback(BaseSwitchFragment.this));
                    return null;
                }
            };
            hintDlg.show();
        }
    }

    // ==================== 日记操作 ====================

    // region 公共方法

    /**
     * 创建指定日期的新笔记
     */
    public final void handleNoteCreation(int periodType, String notebookUuid, long timestamp) {
        // 格式化周期键
        String periodKey = NoteBuilder.getInstance().formatPeriodKey(periodType, timestamp);

        // The period key is computed before this check, and with no note on the current page the
        // call does nothing. Otherwise CreateNoteRunnable receives the current note, the key, the
        // type, the notebook and the timestamp.
        NoteModel currentNote = getCurrentNote();
        if (currentNote == null) return;

        ThreadPoolManager.getInstance().cpuExecutor.execute(
                new CreateNoteRunnable(this, currentNote, periodKey, periodType, notebookUuid, timestamp)
        );
    }

    /**
     * 显示删除
     */
    public void showDeleteDialog() {
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new DeleteConfirmDialog(activity, "你真的要删除吗?", "此操作无法撤销");
        }
        deleteConfirmDialog.setOnListener(new DeleteConfirmDialog.OnDeleteConfirmListener() {
            @Override
            public void onPositive() {
                // The note is read when the user confirms, not when the dialog opens, and
                // TitleUpdater runs with its uuid.
                NoteModel currentNote = getCurrentNote();
                String uuid = currentNote.getNote_uuid();
                currentNote.getDay();
                ThreadPoolManager.getInstance().cpuExecutor.execute(new TitleUpdater(BaseSwitchFragment.this, uuid));
            }

            @Override
            public void onNegative() {
            }
        });
        DeleteConfirmDialog dialog = deleteConfirmDialog;
        // The confirm text is set on the field and, if the dialog view already exists, on that
        // view too, so a first show and a repeated show both read 确定.
        dialog.confirmText = "确定";
        TextView tvConfirm = dialog.confirmView;
        if (tvConfirm != null) {
            tvConfirm.setText("确定");
        }
        deleteConfirmDialog.show();
    }

    /**
     * 触发分享
     */
    public void shareNote(String userId, String cloudId, int platform) {
        // Without a network the share returns silently. The adapter's children replace the note's
        // list only when they are non-empty, and the note is then passed as Gson JSON to the write
        // activity. onActivityResult refreshes the page when request code 1 comes back with
        // RESULT_OK.
        if (!AppTool.isNetworkOk()) {
            return;
        }
        NoteModel noteModel = getCurrentNote();
        List<NoteChildModel> list = getCurrentAdapter().items;
        if (null != list && list.size() > 0) {
            noteModel.setList(list);
        }
        String json = gson.toJson(noteModel);
        JumpActivityTool.startWriteDiaryActivityForResult(activity, userId, cloudId, viewMode, notebookUuid, json, platform, 1);
    }

    /**
     * 复制日记
     *
     * @param day         目的日期时间戳
     * @param noteGroupId 复制到的目标笔记本id
     */
    public final void copyNote(int dateMode, String noteGroupId, long day) {
        // The target period key comes from dateMode and day, and day_order comes from
        // NoteBuilder.periodEnd for that key.
        String currentWeek = NoteBuilder.getInstance().formatPeriodKey(dateMode, day);
        NoteModel noteModel = getCurrentNote();
        if (noteModel == null) return;

        NoteModel copy = noteModel.clone();
        copy.setDay(currentWeek);
        copy.setDay_order(NoteBuilder.getInstance().periodEnd(dateMode, currentWeek));
        copy.setNotebook_uuid(noteGroupId);
        // The copy gets a fresh note uuid, then each child gets a fresh child uuid, and every
        // image and audio row is re-pointed to both. This keeps the copy's rows from sharing ids
        // with the source.
        copy.setNote_uuid(UUIDTool.createUUID());
        // For time_type 1, the copy takes the sun times and temperature from the user's MMKV store
        // and the weather from AppPrefs, instead of the source's values.
        if (copy.getTime_type() == 1) {
            String sunrise = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("sunrise", "");
            String sunset = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("sunset", "");
            String weather = AppPrefs.getWeather();
            String tempreture = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("tempreture", "");
            copy.setSunrise(sunrise);
            copy.setSunset(sunset);
            copy.setWeather(weather);
            copy.setTemperature(tempreture);
        }
        List<NoteChildModel> list = copy.getList();
        for (NoteChildModel item : list) {
            item.setNote_uuid(copy.getNote_uuid());
            item.setNote_child_uuid(UUIDTool.createUUID());
            List<NoteImageTb> imgList = item.getImgList();
            if (null != imgList && imgList.size() > 0) {
                for (NoteImageTb img : imgList) {
                    img.setNote_uuid(copy.getNote_uuid());
                    img.setNote_child_uuid(item.getNote_child_uuid());
                }
            }
            List<NoteAudioTb> audioList = item.getAudioList();
            if (null != audioList && audioList.size() > 0) {
                for (NoteAudioTb audio : audioList) {
                    audio.setNote_uuid(copy.getNote_uuid());
                    audio.setNote_child_uuid(item.getNote_child_uuid());
                }
            }
        }
        // Only a copy into the notebook shown here refreshes a page, through refreshPageForTime
        // for the target day.
        noteRepo.addNoteAsync(copy);
        if (TextUtils.equals(noteGroupId, notebookUuid)) {
            refreshPageForTime(day);
        }
    }

    /**
     * 删除日记
     */
    public void confirmDelete(int position, boolean isDelete) {
        // An empty uuid means the note has not been saved. No confirmation is asked, and the
        // template dialog opens with null dates.
        String note_uuid = getCurrentNote().getNote_uuid();
        //笔记不存在
        if (TextUtils.isEmpty(note_uuid)) {
            showOptionsDialog(position, isDelete, null);
            return;
        }
        if (futureDeleteDialog == null) {
            futureDeleteDialog = new DeleteConfirmDialog(activity);
        }
            futureDeleteDialog.setOnListener(new DeleteConfirmDialog.OnDeleteConfirmListener() {
                @Override
                public void onPositive() {
                    NoteModel currentNote = getCurrentNote();
                    // DeleteNoteRunnable receives the note read at confirmation time, together
                    // with the caller's position and isDelete.
                    ThreadPoolManager.getInstance().cpuExecutor.execute(new DeleteNoteRunnable(BaseSwitchFragment.this, currentNote, position, isDelete));
                }

                @Override
                public void onNegative() {
                }
            });
        futureDeleteDialog.show();
    }

    /**
     * 显示标签对话框
     */
    public void showLabelDialog(String labelTitle) {
        if (labelDialog == null) {
            labelDialog = new LabelDialog(activity);
        }
        // NoteSaveListener is bound with this call's labelTitle, and the dialog's search key is
        // preset from the note's label_uuid.
        labelDialog.setOnListener(new NoteSaveListener(BaseSwitchFragment.this, labelTitle));
        NoteModel noteModel = getCurrentNote();
        String title = noteModel.getLabel_uuid();
        labelDialog.setSearchKey(title);
        labelDialog.show();
    }

    /**
     * 显示表情选择器
     */
    public void showExpressionDialog(String linkedTab) {
        if (expressionDialog == null) {
            expressionDialog = new MoodDialog(activity);
        }
        // The mood dialog preselects the note's current expression and saves through
        // ExpressionSaveListener bound to linkedTab.
        expressionDialog.setOnListener(new ExpressionSaveListener(BaseSwitchFragment.this, linkedTab));

        NoteModel currentNote = getCurrentNote();
        String expression = currentNote.getExpression();
        expressionDialog.setSelectedMood(expression);
        expressionDialog.show();
 }

    /**
     * 保存笔记
     */
    public void saveNote() {
        NoteModel noteModel = getCurrentNote();
        if (noteModel == null) return;

        // An unsaved note needs a full save. The current child is appended unless it is already
        // the last child, matched by child uuid, so the list must be non-empty here. The note is
        // then copied with the current location fields, and SaveNoteRunnable gets the copy, the
        // original and the child.
        if (TextUtils.isEmpty(noteModel.getNote_uuid())) {
            NoteChildModel child = pagerAdapter.getCurrentChild(pager);
            List<NoteChildModel> children = noteModel.getList();
            NoteChildModel lastChild = children.get(children.size() - 1);
            if (!TextUtils.equals(child.getNote_child_uuid(), lastChild.getNote_child_uuid())) {
                children.add(child);
            }
            NoteModel copy = NoteBuilder.getInstance().copyNoteWithLocation(noteModel, notebookUuid, country, province, city, address, longitude, latitude);
            ThreadPoolManager.getInstance().cpuExecutor.execute(new SaveNoteRunnable(BaseSwitchFragment.this, copy, noteModel, child));
        } else {
            NoteChildModel child = pagerAdapter.getCurrentChild(pager);
            // A saved note only needs the current child inserted, which runs on a new thread
            // rather than on the executor.
            new Thread(new ChildNoteInsertTask(noteRepo, child)).start();
        }
    }

    // endregion

    // region 保存和删除方法

    /**
     * 保存当前日记
     */
    public void saveCurrentNote() {
        NoteModel noteModel = getCurrentNote();
        if (noteModel == null) return;
        NoteModel clone = noteModel.clone();
        List<NoteChildModel> currentChildren = getCurrentChildren();
        // Nothing is saved when the page has no children. Otherwise tempID is taken from the first
        // child.
        if (null == currentChildren || currentChildren.size() <= ZERO) return;
        String tempID = currentChildren.get(ZERO).getTempID();
        String uuid = clone.getNote_uuid();
        if (TextUtils.isEmpty(uuid)) {
            if (pagerAdapter == null) return;
            String longitude1 = "";
            String latitude1 = "";
            // Coordinates are passed as strings only after a location with a country has arrived;
            // before that, both are empty strings.
            if (!TextUtils.isEmpty(country)) {
                longitude1 = String.valueOf(longitude);
                latitude1 = String.valueOf(latitude);
            }
            NoteModel finalClone = NoteBuilder.getInstance().copyNoteWithList(noteModel, notebookUuid, currentChildren, tempID, country, city, address, address, longitude1, latitude1);
            ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteSaveTask(BaseSwitchFragment.this, finalClone));
        } else {
            // For a saved note, order_by is renumbered 0 to n-1 in adapter order. This writes into
            // the adapter's own items, and the clone then carries that list to RemoveNoteRunnable.
            for (int i = 0; i < currentChildren.size(); i++) {
                currentChildren.get(i).setOrder_by(i);
            }
            clone.setList(currentChildren);
            ThreadPoolManager.getInstance().cpuExecutor.execute(new RemoveNoteRunnable(BaseSwitchFragment.this, clone));
        }
    }
    // endregion

    // region 内部实现

    /**
     * 获取当前页标题
     */
    public String getCurrentPageTitle() {
        if (pagerAdapter == null) return "";
        // The adapter supplies the title for the current item according to the view mode. An
        // unknown mode or a missing adapter gives an empty string.
        switch (viewMode) {
            case 1:
                return pagerAdapter.getDayTitle(pager.getCurrentItem());
            case 2:
                return pagerAdapter.getWeekTitle(pager.getCurrentItem());
            case 3:
                return pagerAdapter.getMonthTitle(pager.getCurrentItem());
            case 4:
                return pagerAdapter.getYearTitle(pager.getCurrentItem());
            default:
                return "";
        }
    }

    /**
     * 获取当前页日记数据
     */
    public NoteModel getCurrentNote() {
        View pageView = getCurrentPageView();
        if (pageView != null) {
            Object tag = pageView.getTag();
            // The page view's tag carries its NoteModel; a missing tag or one of another type
            // gives null.
            if (tag == null || !(tag instanceof NoteModel)) return null;
            return (NoteModel) tag;
        }
        return null;
    }

    public void deleteNotes(int position, String[] dates) {
        // A null array or a single date goes to confirmDelete, with isDelete true only for null.
        // Several dates are handled after confirmation: the notebook's notes for those dates are
        // deleted on a new thread, dates.length pages from the current one are rebound, and the
        // template dialog opens with isDelete false.
        if (dates == null || dates.length == 1) {
            confirmDelete(position, dates == null);
        } else {
            if (futureDeleteDialog == null) {
                futureDeleteDialog = new DeleteConfirmDialog(activity);
            }
                futureDeleteDialog.setOnListener(new DeleteConfirmDialog.OnDeleteConfirmListener() {
                    @Override
                    public void onPositive() {
                        NotebookDeleter notebookDeleter = batchRepo;
                        String noteId = notebookUuid;
                        int position1 = position;
                        List<String> of = Arrays.asList(dates);
                        new Thread(new NoteTempDeleteTask(notebookDeleter, noteId, position1, of)).start();
                        int count = dates.length;
                        if (pagerAdapter != null)
                            pagerAdapter.notifyItemRangeChanged(pager.getCurrentItem(), count);
                        showOptionsDialog(position, dates == null, dates);
                    }

                    @Override
                    public void onNegative() {
                    }
                });
            // For three dates, for example, the title reads 未来3天的日记将被删除. It is shown as the
            // subtitle alongside the cannot-undo message. An empty array keeps the dialog's
            // previous texts.
            if (dates.length > 1){
                futureDeleteDialog.title = StringUtils.concat("未来", dates.length, "天的日记将被删除");
                futureDeleteDialog.setSubtitle(futureDeleteDialog.title);
                futureDeleteDialog.setMessage(activity.getString(R.string.already_not_able_undo));
            }
            futureDeleteDialog.show();
        }
    }

    public final void showOptionsDialog(int position, boolean isDelete, String[] dates) {
        // The listener is rebound to this call's isDelete, position and dates. dateType takes
        // position, templateUuid is cleared, and the templates load after the dialog is shown.
        if (templateDialog == null) {
            templateDialog = new TemplateChooseDialog(activity);
        }
        templateDialog.setOnListener(new TemplateSelectListener(BaseSwitchFragment.this, isDelete, position, dates));
        TemplateChooseDialog dialog = templateDialog;
        dialog.dateType = position;
        dialog.templateUuid = "";
        dialog.show();
        templateDialog.loadTemplates();
    }

    /**
     * 显示日期选择器
     *
     * @param timeMode 时间模式
     */
    public void showDatePicker(int position, int timeMode) {
        // 计算选中页的相对偏移
        DiaryGridPagerAdapter pagerAdapter = this.pagerAdapter;
        // time starts at 0 and stays 0 without an adapter or for an unknown grid type. diff is
        // measured from the adapter's basePosition. Year and month modes add diff to now, while
        // week and day modes ask the adapter; for example, diff -2 in month mode presets two
        // months back.
        long time = 0L;
        if (pagerAdapter != null) {
            int diff = pager.getCurrentItem() - pagerAdapter.basePosition;
            switch (pagerAdapter.gridType) {
                case 4:
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.YEAR, diff);
                    time = calendar.getTimeInMillis();
                    break;
                case 3:
                    Calendar calendar2 = DateHelper.getInstance().addMonths(diff);
                    time = calendar2.getTimeInMillis();
                    break;
                case 2:
                    Calendar cal = pagerAdapter.getWeekCalendar(diff);
                    time = cal.getTimeInMillis();
                    break;
                case 1:
                    time = pagerAdapter.getDateMillis(diff);
                    break;

                default:
                    break;
            }
        }
        selectedTime = time;

        // timeMode picks the picker. The month picker shows only its first two fields, and the
        // year picker only its first.
        switch (timeMode) {
            case 1: {
                if (dayPickerDialog == null) {
                    dayPickerDialog = new DateTimePickerDialog(activity, new DayDateSelectListener(this, position));
                }
                dayPickerDialog.setTime(selectedTime);
                dayPickerDialog.show();
                break;
            }
            case 2: {
                if (weekPickerDialog == null) {
                    weekPickerDialog = new WeekPickerDialog(activity);
                    weekPickerDialog.setOnListener(new WeekDateSelectListener(this, position));
                }
                weekPickerDialog.setDate(selectedTime);
                weekPickerDialog.show();
                break;
            }
            case 3: {
                if (monthPickerDialog == null) {
                    monthPickerDialog = new DateTimePickerDialog(activity, new MonthDateSelectListener(this, position));
                }
                monthPickerDialog.setTime(selectedTime);
                monthPickerDialog.setFieldVisibility(new boolean[]{true, true, false, false, false, false});
                monthPickerDialog.show();
                break;
            }
            case 4: {
                if (yearPickerDialog == null) {
                    yearPickerDialog = new DateTimePickerDialog(activity, new YearDateSelectListener(this, position));
                }
                yearPickerDialog.setTime(selectedTime);
                yearPickerDialog.setFieldVisibility(new boolean[]{true, false, false, false, false, false});
                yearPickerDialog.show();
                break;
            }
        }
    }

    /**
     * Turns day into an offset from today for the current view mode and stores it in pageOffset.
     * The page at baseIndex + pageOffset is then rebound if it lies within two pages of the
     * current one.
     */
    public final void refreshPageForTime(long day) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(day);
        switch (viewMode) {
            case 1:
                // A day of 0 leaves pageOffset unchanged.
                if (day != ZERO)
                    pageOffset = DateHelper.getInstance().daysBetween((DateHelper.getInstance().startOfTodayMillis()), day);
                break;
            case 2: {
                // The first day of the target week, per the AppPrefs week start, is compared with
                // the start of today's week. Integer division by 7 gives whole weeks, so 14 days
                // later is offset 2.
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                int year = calendar.get(Calendar.YEAR);
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                Calendar start = Calendar.getInstance();
                start.set(Calendar.YEAR, year);
                start.set(Calendar.WEEK_OF_YEAR, week);

                start.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                long from = DateHelper.getInstance().startOfWeek(DateHelper.getInstance().startOfTodayMillis());
                pageOffset = DateHelper.getInstance().daysBetween(from, start.getTimeInMillis()) / 7;
                break;
            }
            case 3: {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                Calendar today = DateHelper.getInstance().startOfToday();
                int todayYear = today.get(Calendar.YEAR);
                int todayMonth = today.get(Calendar.MONTH) + 1;
                // Months count across years: month 2 of next year, seen from month 11, gives 12 +
                // 2 - 11 = 3.
                pageOffset = (year - todayYear) * 12 + month - todayMonth;
                break;
            }
            case 4:
                pageOffset = calendar.get(Calendar.YEAR) - DateHelper.getInstance().startOfToday().get(Calendar.YEAR);
                break;

        }
        if (pagerAdapter != null) {
            int newTarget = baseIndex + pageOffset;
            int offset = Math.abs(pager.getCurrentItem() - newTarget);
            // Pages more than two away from the current one are not rebound.
            if (offset > 2)
                return;
            Looper mainLooper = activity.getMainLooper();
            Thread currentThread = Thread.currentThread();
            // Adapter notifications must run on the main thread, so off that thread the change is
            // posted through runOnUiThread with ItemNotifyTask.
            if (mainLooper.getThread() == currentThread) {
                pagerAdapter.notifyItemChanged(newTarget);
            } else {
                activity.runOnUiThread(new ItemNotifyTask(BaseSwitchFragment.this, newTarget));
            }
        }
    }

    // endregion

    // region 数据管理

    public List<NoteChildModel> buildChildrenFromTemplate(List<TemplateChildTb> fragments, TemplateModel model) {
        // Returns childModels itself, cleared and refilled on every call, so a list returned
        // earlier is overwritten by the next call.
        if (null == childModels) childModels = new ArrayList<>();
        if (childModels.size() > ZERO) childModels.clear();
        for (int i = ZERO; i < fragments.size(); i++) {
            TemplateChildTb fragment = fragments.get(i);
            NoteChildModel child = new NoteChildModel();
            child.setOrder_by(i);
            child.setTempID(model.getTemp_uuid());
            child.setContent(fragment.getTemp_child_content());
            // Only the first child carries the template's label and expression. Every child gets
            // its order, the template uuid, the content variants and the panel flag.
            if (i == ZERO) {
                child.setLabelID(model.getLabel_uuid());
                child.setLabelTitle(model.getLabel_title());
                child.setExpression(model.getTemp_expression());
            }
            child.setPanel(true);
            child.setNote_child_title(fragment.getTemp_child_title());
            child.setContent_h5(fragment.getTemp_child_content_h5());
            child.setContent_h5_noimg(fragment.getTemp_child_content_h5_noimg());
            //加载图片
            child.setImgList(noteQueryRepository.getNoteImages(fragment.getTemp_child_uuid()));
            childModels.add(child);
        }
        return childModels;
    }
    // endregion

    // region 初始化和清理

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            refreshCurrentPage();
        }
        // A template edit that returns with these codes refreshes the matching item, parsed from
        // the tempdata JSON extra. This happens only while the template dialog is showing.
        if (resultCode == 4487 && 9924 == requestCode) {
            if (templateDialog != null && templateDialog.isShowing()) {
                TemplateTb updateTemplate = new Gson().fromJson(data.getStringExtra("tempdata"), TemplateTb.class);
                templateDialog.refreshItem(updateTemplate);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every header tap is ignored while inputLocked is set. Last and next move one page, the
        // title or subtitle opens the picker for viewMode, and the today icon jumps to baseIndex.
        switch (v.getId()) {
            case R.id.iv_adapter_last: {
                if (inputLocked) return;
                int targetPage = pager.getCurrentItem() - 1;
                pager.setCurrentItem(targetPage);
                break;
            }
            case R.id.iv_adapter_next: {
                if (inputLocked) return;
                int targetPage = pager.getCurrentItem() + 1;
                pager.setCurrentItem(targetPage);
                break;
            }
            case R.id.tv_adapter_title:
            case R.id.tv_adapter_sub_title: {
                if (inputLocked) return;
                // 展示日期选择对话框
                showDatePicker(baseIndex, viewMode);
                break;
            }
            case R.id.iv_adapter_now: {
                if (inputLocked) return;
                // 跳转到今天
                pager.setCurrentItem(baseIndex);
                break;
            }
        }
    }

    // region 生命周期

    @Override
    public void onStop() {
        // The receiver is detached and the shared client stopped only if startLocation obtained
        // the client. The shake listener is unregistered in either case.
        if (locationClient != null) {
            locationClient.unregisterListener(locationHelper);
            locationClient.stop();
        }
        sensorListener.sensorManager.unregisterListener(sensorListener);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clearing the field lets a later location result create a fresh WeatherSearch.
        if (weatherSearch != null) {
            weatherSearch.destroy();
            weatherSearch = null;
        }
        super.onDestroy();
    }

    // endregion

    // endregion
}
