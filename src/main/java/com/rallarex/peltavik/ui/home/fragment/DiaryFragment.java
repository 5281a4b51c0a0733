/*
 * Drives the home diary screen. initLayout injects members and initView looks up the views, and
 * initData needs both: it asks for location permission, builds the two-page pager, and loads
 * today's events and quote through the presenter. It also works out the current week's date range
 * for WeekLoadTask, observes the notebook LiveData and starts a background thread. That thread
 * sleeps until the next midnight and then posts to the static RefreshHandler, which re-runs the
 * date, schedule and location refresh on the main thread. Location results are saved to AppPrefs,
 * shown as sunrise and sunset times, and used to request weather for the district code. onResume
 * and onHiddenChanged repeat the day refresh when that thread is no longer running and the day has
 * changed.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerFragmentComponent;
import app.ui.holder.FragmentHolder;
import app.view2.WisdomView;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.SolarTimeCalc;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import app.location.LocationHelper;
import app.diary.core.location.LocationReceiver;
import app.diary.presenter.ContactListCallback;
import app.diary.presenter.LoginPresenterProvider;
import app.diary.presenter.WisdomCallback;
import app.ui.dialog.NotebookDialog;
import app.ui.dialog.TextOptionDialog;
import app.diary.home.task.DiaryDataObserver;
import app.diary.home.task.DiaryDismissListener;
import app.diary.home.task.DiaryItemDecoration;
import app.diary.home.task.DiaryListObserver;
import app.diary.home.task.DiaryPageCallback;
import app.diary.home.task.DiaryPagerCallback;
import app.diary.home.task.DiaryTabConfigurator;
import app.diary.home.task.DiaryTabListener;
import app.diary.home.task.LocationPermissionDeniedAction;
import app.diary.home.task.DiaryWeatherResultListener;
import app.diary.home.task.WeekLoadTask;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.XFragmentSource;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.WeekModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.params.ScheduleParams;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryPagerAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.WeekAdapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class DiaryFragment extends RxBaseFragment<LoginPresenterProvider> implements WisdomView {
    /**
     * Set in onAttach by casting the host activity, so hosting this fragment in any other activity
     * type makes that cast throw.
     */
    public MainActivity activity;

    /**
     * Created on the first tv_operator click and reused on later clicks.
     */
    public TextOptionDialog optionsDialog;


    /**
     * Pixel sizes read from dimension resources in initData.
     */
    public int pageMargin;
    public int itemSpacing;


    /**
     * Created in initData. Page 0 shows the pulled events and page 1 shows today's quote, so
     * showEvents and showWisdom redraw only their own page.
     */
    public DiaryPagerAdapter pagerAdapter;
    public DiaryAdapter diaryAdapter;
    public WeekAdapter weekAdapter;


    /**
     * Recomputed by initData and refreshDate with the first day of the week taken from AppPrefs,
     * so the week number follows the user's preference.
     */
    public int weekOfYear;
    public int dayOfWeek;
    public int dayOfMonth;
    /**
     * Made visible once a location result has been handled.
     */
    public Group locationGroup;

    public NotebookDialog stateHelper;
    /**
     * Created in initData; observeNotebooks depends on it.
     */
    public NoteQueryRepository notebookRepository;
    /**
     * The LiveData currently observed; observeNotebooks detaches the observer from it before
     * replacing it.
     */
    public LiveData<List<NoteBookModel>> notebookData;

    /**
     * Created lazily on first use in refreshFamousRemark.
     */
    public Random random;

    /**
     * Start of the day the screen last refreshed for; onResume and onHiddenChanged compare it with
     * the current time to detect a day change.
     */
    public long todayMillis;


    /**
     * Size of the last event list passed to showEvents.
     */
    public int pullEventCount = 0;


    /**
     * Set to true once initData has run.
     */
    public boolean started = false;

    /**
     * Not assigned here; every restart of location is skipped while it is null.
     */
    public LocationHelper locationService;

    public final String[] weekDayNames = {"\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d"};

    /**
     * 日期显示组件
     */
    public TextView dateText;

    public TextView subtitleText;

    /**
     * 日出时间
     */
    public TextView temperatureText;
    /**
     * 日落时间
     */
    public TextView weatherText;


    public TabLayout tabLayout;
    /**
     * 页面容器
     */
    public ViewPager2 viewPager;


    /**
     * Shows the two-digit week number set in refreshDate.
     */
    public TextView weekOfYearText;

    public RecyclerView diaryRecyclerView;

    public RecyclerView weekRecyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_diary;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // todayMillis becomes the baseline for the day-change checks in onResume and
        // onHiddenChanged.
        this.activity = (MainActivity) getActivity();
        this.todayMillis = DateHelper.getInstance().startOfTodayMillis();
    }

    /**
     * Looks up the views by id; initData and refreshDate use them, so this must have run first.
     */
    @Override
    public void initView(View view) {
        this.dateText = view.findViewById(R.id.tv_date);
        this.subtitleText = view.findViewById(R.id.tv_sub_title);

        this.temperatureText = view.findViewById(R.id.tv_date_temp);
        this.weatherText = view.findViewById(R.id.tv_date_weather);
        this.locationGroup = view.findViewById(R.id.group_weather_location);


        this.tabLayout = view.findViewById(R.id.tl_operator);
        this.viewPager = view.findViewById(R.id.vp_content);


        this.weekOfYearText = view.findViewById(R.id.tv_week);// 今天所在周


        this.diaryRecyclerView = view.findViewById(R.id.rv_notebook);
        this.weekRecyclerView = view.findViewById(R.id.rv_week);

    }

    @Override
    public void initLayout() {
        // Builds the component from the app-wide component plus a module wrapping this fragment,
        // then injects this fragment's members through its diaryBaseInjector.
        DaggerFragmentComponent.FragmentComponentBuilder builder = DaggerFragmentComponent.builder();
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        builder.setFragmentModule(new FragmentHolder(this));
        ((DaggerFragmentComponent) builder.build()).diaryBaseInjector.injectMembers(this);
    }


    /**
     * Sends two requests keyed by today's date in yyyy-MM-dd form: the events request carries it
     * in the date field and the quote request in the day field. Each response is handed to a
     * callback built on the presenter.
     */
    public final void loadSchedules() {
        String todayStr = DateHelper.getInstance().formatMillis(
                DateHelper.getInstance().startOfTodayMillis(), "yyyy-MM-dd");
        ScheduleParams scheduleParams = new ScheduleParams();
        scheduleParams.date = todayStr;
        presenter.subscribe(presenter.api.getEvents(scheduleParams),
                new ContactListCallback(presenter));
        // 请求今日名言
        ScheduleParams wisdomParams = new ScheduleParams();
        wisdomParams.day = todayStr;
        presenter.subscribe(presenter.api.getFamousByDate(wisdomParams),
                new WisdomCallback(presenter));
    }

    @Override
    public void showWisdom(WisdomModel wisdomModel) {
        // Drops the quote if the fragment is detached or the pager adapter does not exist yet.
        if (isAdded() && pagerAdapter != null) {
            pagerAdapter.todayWisdom = wisdomModel;
            pagerAdapter.notifyItemChanged(1);
        }
    }

    @Override
    public void showEvents(List<PullEventModel> event) {
        // Same guard as showWisdom; the list is stored on the adapter and only page 0 is redrawn.
        if (isAdded() && pagerAdapter != null) {
            pagerAdapter.pullEvents = event;
            pullEventCount = event.size();
            pagerAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void showUserInfo(LoginModel userInfo) {

    }


    /**
     * 刷新日期时间
     */
    public final void refreshDate() {

        // getString and the views need an attached fragment, so a detached fragment skips the
        // refresh.
        if (!isAdded()) return;

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // The first day of the week is set before WEEK_OF_YEAR and DAY_OF_WEEK are read, so both
        // use the user's preference.
        c.setFirstDayOfWeek(AppPrefs.getWeekStart());
        weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        dateText.setText(getString(R.string.text_home_date, month, dayOfMonth, year));


        String weekStr;

        // Pads to two digits: week 7 shows "07", week 23 shows "23".
        if (weekOfYear < 10) {

            weekStr = new StringBuilder().append("0").append(weekOfYear).toString();
        } else {

            weekStr = new StringBuilder().append(weekOfYear).toString();
        }

        weekOfYearText.setText(weekStr);


        DateHelper helper = DateHelper.getInstance();
        int afterDay = 6;
        // DAY_OF_WEEK counts from Sunday as 1, so this steps back to the preferred first day of the
        // week. For example, with Sunday first, a Wednesday (4) goes back 3 days, and afterDay 6
        // makes the range seven days long.
        long currentMillis = System.currentTimeMillis() - ((dayOfWeek - c.getFirstDayOfWeek() + 7) % 7) * 86400000L;
        // 构建本周日期范围
        Calendar weekHistory = Calendar.getInstance();
        weekHistory.setTimeInMillis(currentMillis);
        // End date is the start plus six days; both ends are formatted as yyyy-MM-dd.
        Calendar endWeekHistory = DateHelper.getInstance().addDaysCalendar(weekHistory.getTimeInMillis(), afterDay);
        String startDate = helper.formatMillis(weekHistory.getTimeInMillis(), "yyyy-MM-dd");
        String endDate = helper.formatMillis(endWeekHistory.getTimeInMillis(), "yyyy-MM-dd");
        ArrayList<WeekModel> weekModelList = new ArrayList<>();
        // The week list starts empty and goes with the range to WeekLoadTask, which runs off the
        // main thread on the CPU pool.
        ThreadPoolManager.getInstance().cpuExecutor
                .execute(new WeekLoadTask(this, startDate, endDate, weekHistory, weekModelList));
    }



    @Override
    public void initData() {
        notebookRepository = new NoteQueryRepository(activity);

        started = true;


        // pageMargin and itemSpacing are stored here; the page transformer below reads the page
        // margin resource again.
        pageMargin = activity.getResources().getDimensionPixelSize(R.dimen.diary_page_margin);
        itemSpacing = activity.getResources().getDimensionPixelSize(R.dimen.diary_item_spacing);

        // 初始今天日期
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1;


        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // Same preference as refreshDate, so the fields agree before refreshDate runs later in
        // this method.
        cal.setFirstDayOfWeek(AppPrefs.getWeekStart());
        weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        // 初始化地理位置
        PermissionRequest permissionRequest = new Runtime(new XFragmentSource(this))
                .permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                );
        PermissionRequest request = permissionRequest;
        // When granted, DiaryDataObserver takes over; when denied, LocationPermissionDeniedAction
        // runs. Nothing happens until start is called.
        request.onGranted(new DiaryDataObserver(this));
        request.onDenied(new LocationPermissionDeniedAction(this));
        request.start();

        // tvFamousRemark is bound through DiaryFragment_ViewBinding rather than initView, and
        // refreshFamousRemark checks it for null.
        refreshFamousRemark();

        // Puts a gap of diary_page_margin pixels between pager pages.
        viewPager.setPageTransformer(new MarginPageTransformer(
                getResources().getDimensionPixelSize(R.dimen.diary_page_margin)));

        // 分页回调接口
        viewPager.registerOnPageChangeCallback(new DiaryPageCallback(this));

        // tabs
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.addTab(tabLayout.newTab());


        // VP适配器
        pagerAdapter = new DiaryPagerAdapter(getContext());
        // The adapter must exist before the remark listener and the TabLayoutMediator below are
        // attached to it.
        viewPager.setAdapter(pagerAdapter);


        pagerAdapter.setOnRemarkClickListener(new DiaryPagerCallback(this));

        // TabLayout
        new TabLayoutMediator(tabLayout, viewPager,
                new DiaryTabConfigurator(this)
        ).attach();

        // Listens for tab changes after the mediator has linked the tabs to the pager.
        tabLayout.addOnTabSelectedListener(new DiaryTabListener(this));

        // 今日事件
        loadSchedules();

        // 显示日期
        refreshDate();

        //  初始化周数据

        weekRecyclerView.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        );

        // Decoration built from this fragment; the week adapter is not set in this method.
        weekRecyclerView.addItemDecoration(new DiaryItemDecoration(this));


        // 首页笔记列表数据
        observeNotebooks();

        // Replaces the static handler, so a message posted by the countdown thread reaches this
        // instance.
        refreshHandler = new RefreshHandler(this);
        // Interrupting the earlier thread makes it set nextTriggerMillis to -1 and leave its loop,
        // so only one midnight timer stays active.
        if (countThread != null) {
            countThread.interrupt();
        }
        // The new thread's first trigger is the start of tomorrow.
        countThread = new CountMillisThread();
        countThread.start();
    }

    /**
     * Static so CountMillisThread, a static nested class, can post to it. Each initData replaces
     * it and onDestroy clears it. Created on the main thread in initData, so its messages run
     * there.
     */
    public static RefreshHandler refreshHandler;

    /**
     * Bound by DiaryFragment_ViewBinding, not looked up in initView.
     */
    @BindView(R.id.tv_famous_remark)
    public TextView tvFamousRemark;


    /**
     * Picks a quote group from the time of day, finds the string array named random_<key> by
     * reflection on R.array, and shows one random entry from it.
     */
    public final void refreshFamousRemark() {
        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);

        int minute = c.get(Calendar.MINUTE);

        // 按时段选择名言分组
        int key = 0;
        // Slots by hour: 4–7 gives 0, 8 gives 1, 9:00–11:30 gives 2, the rest of 11 and 12 give 3,
        // and so on up to 22–23, which gives 9. Hours 0–3 fall through to 10. For example, 11:30
        // gives 2 and 11:45 gives 3.
        if (hourOfDay >= 4 && hourOfDay < 8) {
            key = 0;
        } else if (hourOfDay == 8) {
            key = 1;
        } else if (hourOfDay >= 9 && (hourOfDay < 11 || (hourOfDay == 11 && minute <= 30))) {
            key = 2;
        } else if (hourOfDay >= 11 && hourOfDay < 13) {
            key = 3;
        } else if (hourOfDay == 13) {
            key = 4;
        } else if (hourOfDay >= 14 && hourOfDay < 16) {
            key = 5;
        } else if (hourOfDay >= 16 && hourOfDay < 18) {
            key = 6;
        } else if (hourOfDay >= 18 && hourOfDay < 20) {
            key = 7;
        } else if (hourOfDay >= 20 && hourOfDay < 22) {
            key = 8;
        } else if (hourOfDay >= 22 && hourOfDay < 24) {
            key = 9;
        } else if (hourOfDay >= 0) {
            key = 10;
        }

        String resourceName = "random_" + key;

        int arrayId;
        try {
            // R.array fields are static, so getInt ignores the object passed to it.
            Field field = R.array.class.getDeclaredField(resourceName);
            arrayId = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            arrayId = -1;
        }

        String[] randoms = getResources().getStringArray(arrayId);
        String remark = "";
        // A null array leaves remark empty.
        if (randoms != null) {
            if (random == null) {
                random = new Random();
            }
            // nextInt(length) yields an index from 0 to length-1.
            remark = randoms[random.nextInt(randoms.length)];
        }
        // An empty remark leaves the text view unchanged.
        if (tvFamousRemark != null && !TextUtils.isEmpty(remark)) {
            tvFamousRemark.setText(remark);
        }
    }

    /**
     * tv_operator opens the options dialog; font_count_children opens the note list for the
     * current week.
     */
    @OnClick({R.id.font_count_children, R.id.tv_operator})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.font_count_children) {
            if (id == R.id.tv_operator) {
                if (optionsDialog == null) {
                    optionsDialog = new TextOptionDialog(activity);
                    optionsDialog.setOnDismissListener(new DiaryDismissListener(this));
                }
                optionsDialog.show();
            }
        } else {
            Calendar calendar = DateHelper.getInstance().startOfToday();
            // The week number is read from the start of today with the preferred first day of the
            // week.
            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
            int year = calendar.get(Calendar.YEAR);
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            String title;
            String weekKey;
            // Zero-pads the week for both the title and the key, so week 5 gives a key ending in
            // "W05" and week 12 one ending in "W12".
            if (week < 10) {
                title = "0" + week + "\u5468\uff0c" + year + "\u5e74";
                weekKey = year + "W0" + week;
            } else {
                title = week + "\u5468\uff0c" + year + "\u5e74";
                weekKey = year + "W" + week;
            }
            // The date range comes from the first and last items of the week adapter; with no
            // adapter both dates are empty strings.
            BaseAdapter adapter = weekAdapter;
            String startDate;
            String endDate;
            if (adapter != null) {
                List<?> items = adapter.items;
                long startMillis = ((WeekModel) items.get(0)).getDateMillis();
                startDate = DateHelper.getInstance().formatMillis(startMillis, "yyyy-MM-dd");
                long endMillis = ((WeekModel) items.get(items.size() - 1)).getDateMillis();
                endDate = DateHelper.getInstance().formatMillis(endMillis, "yyyy-MM-dd");
            } else {
                startDate = "";
                endDate = "";
            }
            // Passes the title, week key and date range to the note list screen.
            JumpActivityTool.startNoteListActivity(getActivity(), title, 2, weekKey, "", "", startDate, endDate);
        }
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep a destroyed fragment reachable; a
     * cleared reference turns the message into a no-op.
     */
    public static class RefreshHandler extends Handler {
        public final WeakReference<DiaryFragment> fragmentRef;

        public RefreshHandler(DiaryFragment fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Dispatches on arg1, which CountMillisThread sets to MSG_HANDLER_REFRESH_DATE.
            switch (msg.arg1) {
                case MSG_HANDLER_REFRESH_DATE: {
                    DiaryFragment fragment = fragmentRef.get();
                    if (null != fragment) {
                        fragment.refreshDate();
                        fragment.loadSchedules();

                        // Location is restarted only when a location service exists.
                        if (null != fragment.locationService) {
                            fragment.startLocation();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Created on the first handled location result, reused afterwards, and destroyed in onDestroy.
     */
    private WeatherSearch mSearch;

    /**
     * Receives location fixes and turns each one into stored preferences, sunrise and sunset text,
     * and a weather request.
     */
    public final LocationReceiver locationClient = new LocationReceiver(new LocationReceiver.LocationCallback() {
        @Override
        public void onLocationReceived(BDLocation location) {
            // Fixes that report a network exception are ignored completely and nothing is stored.
            if (location.getLocType() == BDLocation.TypeNetWorkException) return;

            // The map center is stored before the isAdded check, so it is saved even when the
            // fragment is detached.
            AppPrefs.setLocalCenter(new StringBuilder().append(location.getLongitude()).append(",")
                    .append(location.getLatitude()).toString());

            if (!isAdded()) return;

            String adCode = location.getAdCode();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            PoiRegion poiRegion = location.getPoiRegion();

            String description;
            if (poiRegion != null) {
                description = poiRegion.getName();
            } else {
                description = "";
            }
            // The address is the location's address string followed by the POI region name, or by
            // nothing when there is no region.
            String address = location.getAddrStr() + description;

            AppPrefs.setCountry(country);
            AppPrefs.setProvince(province);
            AppPrefs.setCity(city);
            AppPrefs.setLongitude(longitude);
            AppPrefs.setLatitude(latitude);
            AppPrefs.setLocationDetail(address);

            Double lg = location.getLongitude();
            Double lt = location.getLatitude();
            locationGroup.setVisibility(View.VISIBLE);
            Date todayDate = Calendar.getInstance().getTime();
            // Despite their names, temperature and weather hold the sunrise and sunset strings
            // that SolarTimeCalc computes from longitude, latitude and today's date.
            String temperature = SolarTimeCalc.formatSunrise(new BigDecimal(lg),
                    new BigDecimal(lt), todayDate);
            String weather = SolarTimeCalc.formatSunset(new BigDecimal(lg),
                    new BigDecimal(lt), todayDate);


            // 日出
            AppPrefs.setSunrise(temperature);
            // 日落
            AppPrefs.setSunset(weather);

            temperatureText.setText(temperature);
            weatherText.setText(weather);
            // 初始化天气查询
            if (mSearch == null) {
                mSearch = WeatherSearch.newInstance();
            }
            // Asks for every weather data type for the district identified by the location's ad
            // code.
            WeatherSearchOption option = new WeatherSearchOption().weatherDataType(
                    WeatherDataType.WEATHER_DATA_TYPE_ALL).districtID(adCode);
            mSearch.setWeatherSearchResultListener(new DiaryWeatherResultListener(DiaryFragment.this, city));
            mSearch.request(option);
        }

        @Override
        public void onLocationError() {
        }
    });

    /**
     * Value placed in Message.arg1 to ask RefreshHandler for a day refresh.
     */
    public static final int MSG_HANDLER_REFRESH_DATE = 2;

    public CountMillisThread countThread;


    /**
     * Static, so it holds no fragment reference and reaches the screen only through the static
     * refreshHandler. It waits until the next midnight, posts one refresh message, moves the
     * target to the following midnight, and repeats until interrupted.
     */
    public static class CountMillisThread extends Thread {

        public long nextTriggerMillis;

        public CountMillisThread() {
            super();
            setName("count_millis");
            // Start of tomorrow, e.g. at 22:00 the first wait is about 7,200,000 ms.
            nextTriggerMillis = DateHelper.getInstance().addDaysMillis(
                    DateHelper.getInstance().startOfTodayMillis(), 1);
        }

        @Override
        public void run() {
            // wait requires owning this object's monitor; without the synchronized block it throws
            // IllegalMonitorStateException.
            synchronized (this) {
                // The loop condition keeps the wait time positive, since wait(0) would block with
                // no timeout; -1 is the stop signal.
                while (nextTriggerMillis != -1 && System.currentTimeMillis() < nextTriggerMillis) {
                    try {
                        this.wait(nextTriggerMillis - System.currentTimeMillis());
                        // The target is recomputed after waking, so after a midnight wake it
                        // points to the next midnight.
                        nextTriggerMillis = DateHelper.getInstance().addDaysMillis(
                                DateHelper.getInstance().startOfTodayMillis(), 1);
                        Message message = Message.obtain();
                        message.arg1 = MSG_HANDLER_REFRESH_DATE;
                        refreshHandler.sendMessage(message);
                    } catch (InterruptedException e) {
                        // An interrupt, whether during the wait or pending before the next one,
                        // lands here and ends the loop.
                        nextTriggerMillis = -1;
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A single instance, so observeNotebooks can detach it from the previous LiveData.
     */
    public final Observer<List<NoteBookModel>> notebookObserver = new DiaryListObserver(this);


    /**
     * Detaches the observer from the old LiveData before loading a new one with the current order
     * settings, so only the newest query updates the list.
     */
    public final void observeNotebooks() {
        LiveData<List<NoteBookModel>> data = notebookData;
        if (data != null) {
            data.removeObserver(notebookObserver);
            notebookData = null;
        }
        notebookData = notebookRepository.loadNotebooks(AppPrefs.getNotebookOrderType(), AppPrefs.isNotebookOrderDesc());
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment's
        // lifecycle ends.
        notebookData.observe(this, notebookObserver);
    }

    public final void openNoteBook(String notebookId, String notebookTitle,
                                   String coverUrl, int count, String dayOfWeek, View holder) {
        if (!isAdded()) return;
        // dayOfWeek is parsed as a day of the current month: "12" gives this month's 12th at the
        // current time of day. An empty value leaves 0.
        long dayMillis = 0L;
        if (!TextUtils.isEmpty(dayOfWeek)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayOfWeek));
            dayMillis = calendar.getTimeInMillis();
        }
        Intent intent = new Intent(activity, DiaryGridActivity.class);
        intent.putExtra("notebook_count", count);
        intent.putExtra("notebook_name", notebookTitle);
        intent.putExtra("notebook_id", notebookId);
        intent.putExtra("notebook_cover", coverUrl);
        intent.putExtra("day_of_week_millis", dayMillis);
        // With a holder view the screen opens with a scale-up animation from that view's bounds.
        // Request code 1 is what onActivityResult checks for.
        if (holder == null) {
            startActivityForResult(intent, 1);
        } else {
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(holder, 0,
                    0, holder.getWidth(), holder.getHeight());
            Bundle bundle = options.toBundle();
            startActivityForResult(intent, 1, bundle);
        }
    }

    /**
     * 监听子页面返回的刷新结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK counts, and the notebooks are reloaded only when the
        // returned extra is true.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // 刷新UI
            if (data.getBooleanExtra("is_refresh_home_diary", false)) {
                observeNotebooks();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown thread, drops pending handler messages and the static handler, then
        // destroys the weather search.
        if (countThread != null) {
            countThread.interrupt();
            countThread.isInterrupted();
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Registers the location listener once more (after removing any earlier registration), since
     * onStop unregisters it, and starts the location service.
     */
    public final void startLocation() {
        locationService.unregisterListener(locationClient);
        locationService.registerListener(locationClient);
        locationService.start();
    }

    @Override
    public void onStop() {
        // Pairs with startLocation: the listener is removed and the service stopped whenever the
        // fragment stops.
        if (null != locationService) {
            locationService.unregisterListener(locationClient);
            locationService.stop();
        }
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again it shows a new quote. If the midnight thread is not running
        // and daysBetween reports a nonzero gap from todayMillis, it resets the baseline and
        // refreshes the date, schedules and location, e.g. when the screen was hidden before
        // midnight and shown after.
        if (!hidden) {
            refreshFamousRemark();
            if (countThread == null || !countThread.isAlive()) {
                long current = DateHelper.getInstance().daysBetween(System.currentTimeMillis(),
                        todayMillis);
                if (current != 0) {
                    todayMillis = DateHelper.getInstance().startOfTodayMillis();
                    refreshDate();
                    loadSchedules();
                    if (null != locationService) {
                        startLocation();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFamousRemark();
        // Same day-change check as onHiddenChanged, run on every resume.
        if (countThread == null || !countThread.isAlive()) {
            long current = DateHelper.getInstance().daysBetween(System.currentTimeMillis(),
                    todayMillis);
            if (current != 0) {
                todayMillis = DateHelper.getInstance().startOfTodayMillis();
                refreshDate();
                loadSchedules();
                if (null != locationService) {
                    startLocation();
                }
            }
        }
    }
}
