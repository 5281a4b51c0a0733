/*
 * Drives the home screen of the diary app. It shows a date card that switches between the solar
 * and lunar calendar, a quote picked by the hour of the day, today's schedule and daily quote
 * fetched through the injected presenter, the location with sunrise and sunset times and a weather
 * request, and a notebook strip and pager fed by LiveData. Tapping a notebook can play a flip
 * overlay before the notebook screen opens, and onResume plays the same overlay in reverse. A
 * background thread sleeps until the next start of day and then posts to a static handler that
 * reloads the schedule, location, date card and daily content. initView must run before initData,
 * because initData writes into the views that initView looks up.
 */
package com.rallarex.peltavik.ui.home.fragment;

import app.view2.WisdomView;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.FlipAnimation;
import app.diary.core.SolarTimeCalc;
import app.kit.diary.core.anim.RotateAnimator;
import app.kit.diary.core.anim.ScaleAnimator;
import app.note.repo.NoteQueryRepository;
import app.location.LocationHelper;
import app.diary.core.location.LocationReceiver;
import app.diary.presenter.WisdomCallback;
import app.diary.presenter.LoginPresenterProvider;
import app.diary.presenter.ContactListCallback;
import app.diary.presenter.HomeUserInfoCallback;
import app.diary.home.task.HideViewRunnable;
import app.diary.home.task.HomeAnimationListener;
import app.diary.home.task.HomeDragListener;
import app.diary.home.task.HomeNoteBookObserver;
import app.diary.home.task.HomeObserver;
import app.diary.home.task.HomePageCallback;
import app.diary.home.task.HomeSpacingDecoration;
import app.diary.home.task.LocationPermissionCallback;
import app.diary.home.task.WeatherResultListener;
import app.diary.home.task.WisdomTextRunnable;
import app.ui.dialog.AdImageDialog;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.ScreenshotDialog;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerFragmentComponent;
import app.ui.holder.FragmentHolder;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.hjq.permissions.XXPermissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.H5ActivityModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.params.ScheduleParams;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryIndicatorAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryV2Adapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.SchemeAdapter;
import com.rallarex.peltavik.ui.setting.H5Activity;
import com.rallarex.peltavik.widget.HomeDragLayout;
import com.rallarex.peltavik.widget.ScaleTransformer;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * 首页Fragment
 */
public class HomeFragment extends RxBaseFragment<LoginPresenterProvider> implements WisdomView, View.OnClickListener {
    /**
     * pendingPosition receives the pager's current item whenever a notebook is opened. wisdomId
     * and wisdomDate are filled by showWisdom and passed to the share screen, so before any daily
     * content arrives they hold 0 and null.
     */
    public int pendingPosition = -1, wisdomId;
    /**
     * adUrl is set by showUserInfo and read by the activity icon click, which does nothing while
     * the string is null or empty.
     */
    public String wisdomDate, adUrl;
    public NoteQueryRepository notebookRepository;
    public TextView tvHomeTitle, tvAddress, tvWeather, tvWeatherTemp;
    public ImageView ivRefresh, ivActivityIcon;
    public LocationHelper locationHelper;
    public TextView tvWisdom, tvSlogan, tvWeekNote, tvDay, tvMonth, tvYear, tvWeekday, tvLunarDate, tvNotice;
    public RecyclerView rvSchemes, rvNoteBooks;
    public ViewPager2 viewPager;
    public DiaryIndicatorAdapter indicatorAdapter;
    public DiaryV2Adapter diaryAdapter;
    /**
     * The observer is a single final instance, so initData can remove exactly this object from the
     * previous LiveData before it observes a new one.
     */
    public final Observer<List<NoteBookModel>> notebookObserver = new HomeNoteBookObserver(this);
    public LiveData<List<NoteBookModel>> noteBooksData;
    public final List<NoteBookModel> notebooks = new ArrayList<>();
    public ImageView ivFlipBack, ivFlipFront;
    /**
     * showSolarDate picks which branch updateLunarCalendar renders next, and each call inverts it.
     * canShowQywxDialog lets the getWxwork prompt be evaluated only on the first showUserInfo call
     * for this fragment instance.
     */
    public boolean showSolarDate = true, canShowQywxDialog = true;
    public MainActivity mainActivity;
    public Group weatherGroup;
    public CountMillisThread countThread;
    /**
     * lastCheckMillis holds the start of the day of the last refresh. onAttach sets it, and
     * onResume compares it with now to detect a day change.
     */
    public long lastCheckMillis;
    public Random random;
    public TextView tvQuote;
    public ConstraintLayout layoutFlip;
    public AnimationSet animSet;
    public ScaleAnimator frontAnim;
    public RotateAnimator backAnim;
    public AlphaAnimation alphaAnim;
    public FlipAnimation flipAnim;
    /**
     * The field is static because CountMillisThread reads it directly to post its daily message.
     * initData replaces it, and onDestroy clears it to null.
     */
    public static HomeHandler handler;
    public TextView tvLocation;
    private WeatherSearch mWeatherSearch;
    /**
     * startLocation registers this receiver with the shared location helper, and onStop
     * unregisters it. Fixes that arrive while the fragment is detached still store the coordinates
     * but touch no views.
     */
    public final LocationReceiver locationCallback = new LocationReceiver(new LocationReceiver.LocationCallback() {
        @Override
        public void onLocationError() {
        }

        @Override
        public void onLocationReceived(BDLocation location) {
            int address = location.getLocType();
            // A network-exception result stops here, leaving the stored location fields and the
            // weather display unchanged.
            if (address == BDLocation.TypeNetWorkException) {// 不分析网络错误
                return;
            }
            // The coordinate pair is saved before the isAdded check, so even a detached fragment
            // records the last known centre as "longitude,latitude".
            AppPrefs.setLocalCenter(location.getLongitude() + "," + location.getLatitude());
            // Everything below writes to views or starts a request tied to this fragment, so it
            // needs the fragment to be attached.
            if (!isAdded()) {
                return;
            }
            String cityCode = location.getAdCode();
            String district01 = location.getCountry();
            String city = location.getProvince();
            String district02 = location.getCity();
            double longitude = location.getLongitude();
            double lat = location.getLatitude();
            PoiRegion poiRegion = location.getPoiRegion();
            // Without a POI region the detail string is the plain address, because an empty name
            // is appended.
            String poiDisplayName = "";
            if (poiRegion != null) {
                poiDisplayName = poiRegion.getName();
            }
            String locationDetail = location.getAddrStr() + poiDisplayName;
            AppPrefs.setCountry(district01);
            AppPrefs.setProvince(city);
            AppPrefs.setCity(district02);
            AppPrefs.setLongitude(longitude);
            AppPrefs.setLatitude(lat);
            AppPrefs.setLocationDetail(locationDetail);
            weatherGroup.setVisibility(View.VISIBLE);
            Double longSrc = location.getLongitude();
            Double latSrc = location.getLatitude();
            Date source = Calendar.getInstance().getTime();
            BigDecimal lon = new BigDecimal(longSrc);
            BigDecimal lat2 = new BigDecimal(latSrc);
            // Sunrise and sunset are computed for the current moment from the fix's coordinates.
            // Both are stored in prefs and shown in the two weather text views.
            String sunrise = SolarTimeCalc.formatSunrise(lon, lat2, source);
            String sunset = SolarTimeCalc.formatSunset(lon, lat2, source);
            AppPrefs.setSunrise(sunrise);
            AppPrefs.setSunset(sunset);
            tvWeather.setText(sunrise);
            tvWeatherTemp.setText(sunset);

            // The weather query is keyed by the fix's administrative code and asks for every data
            // type.
            WeatherSearchOption option = new WeatherSearchOption().weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
                    .districtID(cityCode);
            // One WeatherSearch instance is kept across fixes. Its result listener is replaced on
            // each fix so that it carries the current city name, and onDestroy destroys the
            // instance.
            if (mWeatherSearch == null) {
                mWeatherSearch = WeatherSearch.newInstance();
            }
            mWeatherSearch.setWeatherSearchResultListener(new WeatherResultListener(HomeFragment.this, district02));
            mWeatherSearch.request(option);
        }
    });
    /**
     * This buffer is reused by startFlipAnimation, which fills it with the tapped view's x and y
     * position in the window.
     */
    public int[] locationInWindow = new int[2];
    /**
     * flipped is true from the end of the forward flip, when the notebook screen is launched,
     * until the reverse flip started in onResume finishes.
     */
    public boolean flipped = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_v2;
    }

    @Override
    public void initLayout() {
        // Builds the fragment component from the application-wide component and this fragment's
        // module, then injects this fragment's members.
        FragmentHolder fragmentModule = new FragmentHolder(this);
        ((DaggerFragmentComponent) DaggerFragmentComponent.builder()
                             .setAppComponent(GlobalAppComponentHolder.getAppComponent())
                             .setFragmentModule(fragmentModule)
                             .build())
                             .homeFragmentInjector.injectMembers(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity. Any other host activity throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        lastCheckMillis = DateHelper.getInstance().startOfTodayMillis();
    }

    @Override
    public void initView(View root) {
        tvNotice = root.findViewById(R.id.tv_notice);
        // The notice is shown when the per-user MMKV store does not hold 237 under this key. The
        // default of 0 means a first run always shows it. The notice is hidden after 5000 ms, and
        // 237 is written back so later launches skip it.
        if (237 != MMKV.mmkvWithID(AppPrefs.getUserId()).getInt("saveAppVersionCode", 0)) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.postDelayed(new HideViewRunnable(this), 5000);
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveAppVersionCode", 237);
        } else {
            tvNotice.setVisibility(View.GONE);
        }
        tvQuote = root.findViewById(R.id.tv_quote);
        rvSchemes = root.findViewById(R.id.rv_schemes);
        rvSchemes.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        HomeDragLayout layoutDrag = root.findViewById(R.id.layout_drag);
        layoutDrag.setOnDragListener(new HomeDragListener(this));
        weatherGroup = root.findViewById(R.id.group_weather);
        tvHomeTitle = root.findViewById(R.id.tv_home_title);
        tvAddress = root.findViewById(R.id.tv_address);
        ivRefresh = root.findViewById(R.id.iv_refresh);
        tvLocation = root.findViewById(R.id.tv_location);
        tvWeather = root.findViewById(R.id.tv_weather);
        tvWeatherTemp = root.findViewById(R.id.tv_weather_temp);
        ivRefresh.setOnClickListener(this);
        layoutFlip = root.findViewById(R.id.layout_flip);
        ivActivityIcon = root.findViewById(R.id.iv_activity_icon);
        ivActivityIcon.setVisibility(View.GONE);
        tvDay = root.findViewById(R.id.tv_day);
        tvWeekday = root.findViewById(R.id.tv_weekday);
        tvMonth = root.findViewById(R.id.tv_month);
        tvYear = root.findViewById(R.id.tv_year);
        tvLunarDate = root.findViewById(R.id.tv_lunar_calendar);
        tvWisdom = root.findViewById(R.id.tv_wisdom);
        tvWeekNote = root.findViewById(R.id.iv_week_note);
        layoutFlip.setOnClickListener(this);
        ivActivityIcon.setOnClickListener(this);
        root.findViewById(R.id.tv_select).setOnClickListener(this);
        root.findViewById(R.id.iv_search).setOnClickListener(this);
        root.findViewById(R.id.iv_notebook).setOnClickListener(this);
        tvSlogan = root.findViewById(R.id.tv_slogan);
        rvNoteBooks = root.findViewById(R.id.rv_select_diary);
        // Notebooks scroll horizontally, and HomeSpacingDecoration adds the gaps between them.
        rvNoteBooks.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        rvNoteBooks.addItemDecoration(new HomeSpacingDecoration(this));
        viewPager = root.findViewById(R.id.flyt_month_diary);
        // Keeping two pages built on each side lets neighbouring pages already be laid out when
        // they peek in at the edges.
        viewPager.setOffscreenPageLimit(2);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Padding that
        // RecyclerView by 70 dp on each side, with clipToPadding off, leaves the neighbouring
        // pages visible beside the centred one.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new ScaleTransformer());
        viewPager.setPageTransformer(transformer);
        int handleCoCorner = DensityTool.dip2px(mainActivity, 70.0F);
        recyclerView.setPadding(handleCoCorner, 0, handleCoCorner, 0);
        recyclerView.setClipToPadding(false);
        viewPager.registerOnPageChangeCallback(new HomePageCallback(this));
        // A single AnimationSet is reused for every flip tap. The fade from 0 to 1 over 1000 ms
        // always goes in, and the flip animation is added on each click.
        animSet = new AnimationSet(true);
        animSet.setInterpolator(new OvershootInterpolator());
        alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(1000);
        animSet.addAnimation(alphaAnim);
        animSet.setAnimationListener(new HomeAnimationListener(this));
        ivFlipBack = root.findViewById(R.id.iv_flip_back);
        ivFlipFront = root.findViewById(R.id.iv_flip_top);
        // User info is requested as soon as the views exist. Its result is handed to
        // HomeUserInfoCallback.
        presenter.subscribe(presenter.api.getUserInfo(), new HomeUserInfoCallback(presenter));
    }

    @Override
    public void initData() {
        // 日记本
        notebookRepository = new NoteQueryRepository(mainActivity);
        // 随机的多巴胺文字
        updateRandomQuote();
        // 今天的日程
        loadSchedule();
        // 获取定位信息和天气信息
        if (!AppPrefs.isAuditPassed()) {
            // Before the audit passes, the location prompt is shown at most once. The first run
            // records "location" as applied and goes through checkLocationPermission, which may
            // open the dialog. Later runs only start locating if both permissions are already
            // granted.
            boolean applied = AppPrefs.isPermissionApplied("location");
            if (applied) {
                boolean has = XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (has) {
                    startLocation();
                }
            } else {
                AppPrefs.setApplyPermission("location", true);
                checkLocationPermission();
            }
        } else {
            checkLocationPermission();
        }
        // 农历
        updateLunarCalendar();
        // 今天的每日内容
        loadDaySchedule();
        // Detaching the earlier LiveData keeps repeated initData calls from stacking observers on
        // the old query.
        if (noteBooksData != null) {
            noteBooksData.removeObserver(notebookObserver);
            noteBooksData = null;
        }
        noteBooksData = notebookRepository.getNoteBookLive(AppPrefs.getNoteBookOrderType(), AppPrefs.isNoteBookOrderDesc());
        // The observer is bound to the activity's lifecycle, not the fragment's, so it keeps
        // receiving updates for as long as MainActivity is alive.
        noteBooksData.observe(mainActivity, notebookObserver);
        LiveEventBus.get("live_event_bus_refresh_select_diary_data", Boolean.class).observe(this, new HomeObserver(this));
        // A new handler is made on each initData call, and the thread started below posts through
        // this static field.
        handler = new HomeHandler(this);
        // Interrupting the previous thread makes it exit its loop, so only one day-change thread
        // stays active.
        if (countThread != null) {
            countThread.interrupt();
        }
        countThread = new CountMillisThread();
        countThread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countThread == null || !countThread.isAlive()) {
            // The day-change check runs only when no counting thread is alive, since that thread
            // handles midnight itself. For example, if lastCheckMillis is the start of yesterday,
            // days is nonzero, so the schedule reloads and location restarts when a helper exists.
            int days = DateHelper.getInstance().daysBetween(System.currentTimeMillis(), lastCheckMillis);
            if (days != 0) {
                lastCheckMillis = DateHelper.getInstance().startOfTodayMillis();
                loadSchedule();
                if (locationHelper != null) {
                    startLocation();
                }
            }
        }
        // The reverse flip inverts both animators' flags and swaps which image runs which
        // animator. When frontAnim ends, the listener set in openNoteBook sees flipped as true and
        // hides the overlays. The animators exist here because flipped only becomes true inside
        // that listener.
        if (flipped) {
            frontAnim.flipped = !frontAnim.flipped;
            backAnim.flipped = !backAnim.flipped;
            ivFlipFront.clearAnimation();
            ivFlipFront.startAnimation(backAnim);
            ivFlipBack.clearAnimation();
            ivFlipBack.startAnimation(frontAnim);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_refresh) {// 重新定位
            // Refresh pulls data through the activity's presenter and then runs the location
            // permission check again, which locates at once when permission is granted.
            mainActivity.presenter.pullData();
            checkLocationPermission();
        } else if (id == R.id.iv_activity_icon) {// H5入口
            if (!TextUtils.isEmpty(adUrl)) {
                Intent intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("showUrl", adUrl);
                startActivity(intent);
            }
        } else if (id == R.id.tv_select) {
            JumpActivityTool.startShareActivity(mainActivity, wisdomId, wisdomDate);
        } else if (id == R.id.layout_flip) {// 翻动动画
            float pivX = layoutFlip.getPivotX();
            float pivY = layoutFlip.getPivotY();
            // The set is emptied and refilled on every tap, so it always holds the fade and the
            // flip instead of gaining one more animation per click.
            if (animSet.getAnimations().size() > 0) {
                animSet.getAnimations().clear();
            }
            animSet.addAnimation(alphaAnim);
            animSet.addAnimation(flipAnim(pivX, pivY));
            layoutFlip.startAnimation(animSet);
        }
    }

    /**
     * 翻动动画
     */
    private FlipAnimation flipAnim(float... pivotXY) {
        // The flip is created once, with the pivot taken on the first tap. Later taps reuse that
        // instance along with its original pivot.
        if (flipAnim == null) {
            flipAnim = new FlipAnimation(0f, 180f, pivotXY[0], pivotXY[1]);
            flipAnim.setDuration(1000);
            flipAnim.setFillAfter(false);
        }
        return flipAnim;
    }

    @Override
    public void onDestroy() {
        // The interrupt makes the waiting thread set its target time to -1, which ends its loop.
        if (countThread != null) {// 结束子线程
            countThread.interrupt();
            countThread.isInterrupted();
        }
        if (handler != null) {// 移除指定类型消息
            // Pending messages are removed and the static reference is dropped, so the thread's
            // later sends cannot reach this fragment.
            handler.removeMessages(2);
            handler = null;
        }
        if (mWeatherSearch != null) {
            mWeatherSearch.destroy();
            mWeatherSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Stopping drops this fragment's listener and halts the helper. A later startLocation
        // registers the listener and starts it again.
        if (locationHelper != null) {
            locationHelper.unregisterListener(locationCallback);
            locationHelper.stop();
        }
        super.onStop();
    }

    /**
     * 随机的多巴胺
     */
    public final void updateRandomQuote() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int index;
        // Maps the hour to a quote set: 4 to 7 gives 0, 8 gives 1, 9 to 11 gives 2, 12 gives 3, 13
        // gives 4, 14 to 15 gives 5, 16 to 17 gives 6, 18 to 19 gives 7, 20 to 21 gives 8, 22 to
        // 23 gives 9, and 0 to 3 gives 10. For example, 12:30 selects random_3.
        if (hourOfDay >= 4 && hourOfDay < 8) {
            index = 0;
        } else if (hourOfDay == 8) {
            index = 1;
        } else if (hourOfDay >= 9 && hourOfDay < 12) {
            index = 2;
        } else if (hourOfDay >= 11 && hourOfDay < 13) {
            index = 3;
        } else if (hourOfDay == 13) {
            index = 4;
        } else if (hourOfDay >= 14 && hourOfDay < 16) {
            index = 5;
        } else if (hourOfDay >= 16 && hourOfDay < 18) {
            index = 6;
        } else if (hourOfDay >= 18 && hourOfDay < 20) {
            index = 7;
        } else if (hourOfDay >= 20 && hourOfDay < 22) {
            index = 8;
        } else if (hourOfDay >= 22 && hourOfDay < 24) {
            index = 9;
        } else if (hourOfDay >= 0) {
            index = 10;
        } else {
            index = 0;
        }
        String identifier = "random_" + index;
        int resId = -1;
        try {
            // Reflection reads the static int field named random_N from R.array. getInt ignores
            // its argument for a static field. If the lookup fails, resId stays -1 and
            // getStringArray throws Resources.NotFoundException.
            Field field = R.array.class.getDeclaredField(identifier);
            resId = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] quotesArray = getResources().getStringArray(resId);
        String randomQuote = "";
        if (quotesArray != null) {
            if (random == null) {
                random = new Random();
            }
            // One entry is picked uniformly from the selected array. The Random instance is
            // created on the first call and then reused.
            randomQuote = quotesArray[random.nextInt(quotesArray.length)];
        }
        if (tvQuote != null && !TextUtils.isEmpty(randomQuote)) {
            tvQuote.setText(randomQuote);
        }
    }

    /**
     * 按今天的日期请求日程事件
     */
    public final void loadSchedule() {
        // The request date is the start of today in the yyyy-MM-dd pattern. ContactListCallback
        // receives the event list.
        String date = DateHelper.getInstance().formatMillis(DateHelper.getInstance().startOfTodayMillis(), "yyyy-MM-dd");
        LoginPresenterProvider provider = presenter;
        ScheduleParams params = new ScheduleParams();
        params.date = date;
        provider.subscribe(provider.api.getEvents(params), new ContactListCallback(provider));
    }

    /**
     * 按今天的日期请求每日内容
     */
    public final void loadDaySchedule() {
        // Uses the same date pattern as loadSchedule, but sent as the day parameter.
        // WisdomCallback receives the daily content, which reaches showWisdom.
        String day = DateHelper.getInstance().formatMillis(DateHelper.getInstance().startOfTodayMillis(), "yyyy-MM-dd");
        LoginPresenterProvider provider = presenter;
        ScheduleParams params = new ScheduleParams();
        params.day = day;
        provider.subscribe(provider.api.getFamousByDate(params), new WisdomCallback(provider));
    }

    /**
     * Lays two overlay images over the tapped view and animates them. The back image is a plain
     * gray bitmap of the view's size, and the front image is a snapshot of the view. Both images
     * share one layout params object, which must be a RelativeLayout.LayoutParams. A view with
     * zero width or height makes Bitmap.createBitmap throw.
     */
    public final void startFlipAnimation(View view) {
        ivFlipFront.setVisibility(View.VISIBLE);
        ivFlipBack.setVisibility(View.VISIBLE);
        view.getLocationInWindow(locationInWindow);
        int width = view.getWidth();
        int height = view.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivFlipFront.getLayoutParams();
        // The view's window coordinates become the overlay margins, so the overlay lines up with
        // the view only if the overlay's parent begins at the window origin.
        params.leftMargin = locationInWindow[0];
        params.topMargin = locationInWindow[1];
        params.width = width;
        params.height = height;
        ivFlipFront.setLayoutParams(params);
        ivFlipBack.setLayoutParams(params);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getResources().getColor(R.color.gray_eeeeee));
        ivFlipBack.setImageBitmap(bitmap);
        bitmap = ViewToBitmapTool.getViewBitmap(view);
        ivFlipFront.setImageBitmap(bitmap);
        float oriW = view.getWidth();
        float oriH = view.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float windowW = dm.widthPixels;
        float windowH = dm.heightPixels;
        float scaleX = windowW / oriW;
        float scaleY = windowH / oriH;
        // The larger of the two ratios is used so the scaled card covers the whole window. For
        // example, a 300×400 view in a 1080×2340 window gives 3.6 and 5.85, so 5.85 is used.
        float scaleRatio = scaleX > scaleY ? scaleX : scaleY;
        frontAnim = new ScaleAnimator(locationInWindow[0], locationInWindow[1], scaleRatio, false);
        frontAnim.setInterpolator(new DecelerateInterpolator());
        frontAnim.setDuration(500);
        frontAnim.setFillAfter(true);
        backAnim = new RotateAnimator(getContext(), -180f, 0f, locationInWindow[0], locationInWindow[1], scaleRatio, true);
        backAnim.setDuration(500);
        backAnim.setFillAfter(true);
        backAnim.setInterpolator(new DecelerateInterpolator());

        Log.i("TAG", "left:" + ivFlipFront.getLeft() + "top:" + ivFlipFront.getTop());

        // The scale animator runs on the gray back image while the -180 to 0 rotation runs on the
        // snapshot. Both last 500 ms and keep their final state.
        ivFlipBack.clearAnimation();
        ivFlipBack.startAnimation(frontAnim);

        ivFlipFront.clearAnimation();
        ivFlipFront.startAnimation(backAnim);
    }

    public final void checkLocationPermission() {
        boolean has = XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both location permissions granted, locating starts at once. Otherwise a hint dialog
        // is shown, and its continue action requests both permissions. LocationPermissionCallback
        // receives that LocationHandler, which carries the fragment.
        if (has) {
            startLocation();
        } else {
            PermissionHintDialog hintDialog = new PermissionHintDialog(getContext());
            hintDialog.setHint("需要定位权限才能获取天气信息用于展示。");
            hintDialog.onContinue = new LocationHandler(this) {
                @Override
                public Unit invoke() {
                    Context context = getContext();
                    XXPermissions request = new XXPermissions(context);
                    request.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                            .ACCESS_COARSE_LOCATION);
                    request.request(new LocationPermissionCallback(this));
                    return null;
                }
            };
            hintDialog.show();
        }
    }

    /**
     * 开始定位
     */
    public final void startLocation() {
        // The shared helper is fetched only while locationHelper is null. Each call registers the
        // listener once more (after removing any earlier registration) and starts the helper.
        if (locationHelper == null) {
            // The application's shared location helper is fetched only the first time. Later calls
            // reuse the cached reference.
            locationHelper = MyApplication.instance.appHelper;
        }
        locationHelper.unregisterListener(locationCallback);
        locationHelper.registerListener(locationCallback);
        locationHelper.start();
    }

    @Override
    public void showWisdom(WisdomModel model) {
        // A null model is ignored, so the previous wisdomId and wisdomDate stay in place.
        if (model == null) {
            return;
        }
        wisdomId = model.getId();
        // The day is parsed as yyyy-MM-dd and reformatted as yyyy/MM/dd for the share screen.
        wisdomDate = DateHelper.getInstance()
                               .formatMillis(DateHelper.getInstance().parseMillis(model.getDay(), "yyyy-MM-dd"),
                                       "yyyy/MM/dd");
        // Posting to the text view runs WisdomTextRunnable on the main thread after any work
        // already queued for that view.
        tvWisdom.post(new WisdomTextRunnable(this, model));
    }

    /**
     * 在公历和农历之间切换日期显示
     */
    public final void updateLunarCalendar() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int firstDay = AppPrefs.getWeekStart();
        calendar.setFirstDayOfWeek(firstDay);
        // The solar branch shows the day number and the year and month written as Chinese
        // numerals. It hides the weekday and lunar views. Whichever branch runs, it inverts
        // showSolarDate, so the next call renders the other mode.
        if (showSolarDate) {
            tvWeekday.setVisibility(View.INVISIBLE);
            tvLunarDate.setVisibility(View.INVISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            tvYear.setVisibility(View.VISIBLE);
            String chMonth = DateHelper.getInstance().toChineseNumber(month, "月");
            String chYear = DateHelper.getInstance().toChineseNumber(year, "年");
            tvDay.setText(String.valueOf(day));
            tvMonth.setText(chMonth);
            tvYear.setText(chYear);
            showSolarDate = false;
        } else {
            tvWeekday.setVisibility(View.VISIBLE);
            tvLunarDate.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.INVISIBLE);
            tvYear.setVisibility(View.INVISIBLE);
            // 公历转农历: lunar[0]年 [1]月 [2]日 [3]年序 [4]月序 [5]日序 [6]是否闰月
            long[] lunar = new long[7];
            int lunarYear = 1900;
            Date baseDate = new GregorianCalendar(1900, 0, 31).getTime();
            // Counts the whole days from the fixed base date to today. The month was made 1-based
            // above, so it is decremented here for GregorianCalendar's 0-based months.
            long offset = (new GregorianCalendar(year, --month, day).getTime().getTime() - baseDate.getTime()) / 86400000L;
            lunar[5] = offset + 40L;
            lunar[4] = 14L;
            int periodDays = 0;
            // Whole lunar years are subtracted until the offset is no longer positive or the year
            // reaches 2100. Each year subtracted also adds 12 to lunar[4].
            for (; lunarYear < 2100 && offset > 0L; lunarYear++) {
                // 农历一年的天数
                int yearDays = 348;
                // Starts at 348 and adds one day for each bit set in the year's table entry under
                // the masks 32768 down to 16, which is twelve masks. Then ChinaDate.leapDays is
                // added.
                for (int bit = 32768; bit > 8; bit >>= 1) {
                    if ((bit & ChinaDate.lunarInfo[lunarYear - 1900]) != 0L) {
                        yearDays++;
                    }
                }
                periodDays = yearDays + ChinaDate.leapDays(lunarYear);
                offset -= (long) periodDays;
                lunar[4] += 12L;
            }
            // A negative offset means the last year was overshot. One year is stepped back and its
            // length restored, so the offset becomes the number of days into lunarYear.
            if (offset < 0L) {
                offset += (long) periodDays;
                lunarYear--;
                lunar[4] -= 12L;
            }
            lunar[0] = lunarYear;
            lunar[3] = lunarYear - 1864;
            int leapMonth = ChinaDate.leapMonth(lunarYear);
            lunar[6] = 0L;
            int monthIndex;
            // Subtracts month lengths in order. After the month numbered leapMonth, the index is
            // held back once and lunar[6] is set, so that pass subtracts the leap month's days.
            // lunar[4] grows only for non-leap months.
            for (monthIndex = 1; monthIndex < 13 && offset > 0L; monthIndex++) {
                if (leapMonth > 0 && monthIndex == leapMonth + 1 && lunar[6] == 0L) {
                    monthIndex--;
                    lunar[6] = 1L;
                    periodDays = ChinaDate.leapDays((int) lunar[0]);
                } else {
                    periodDays = ChinaDate.monthDays((int) lunar[0], monthIndex);
                }
                if (lunar[6] == 1L && monthIndex == leapMonth + 1) {
                    lunar[6] = 0L;
                }
                offset -= (long) periodDays;
                if (lunar[6] == 0L) {
                    lunar[4] += 1L;
                }
            }
            // When the offset lands exactly on the start of the month after the leap month, this
            // adjusts the leap flag, the index and lunar[4] for that boundary.
            if (offset == 0L && leapMonth > 0 && monthIndex == leapMonth + 1) {
                if (lunar[6] == 1L) {
                    lunar[6] = 0L;
                } else {
                    lunar[6] = 1L;
                    monthIndex--;
                    lunar[4] -= 1L;
                }
            }
            // An overshoot here steps back one month and restores its days, so the offset is the
            // number of days into the month.
            if (offset < 0L) {
                offset += (long) periodDays;
                monthIndex--;
                lunar[4] -= 1L;
            }
            lunar[1] = monthIndex;
            // The day is 1-based, so an offset of 0 gives day 1.
            lunar[2] = offset + 1L;
            StringBuffer buffer = new StringBuffer();
            // cycleIndex picks entries from c with modulo 10 and from d with modulo 12, while e is
            // indexed by (lunarYear - 4) % 12 on the lunar year.
            int cycleIndex = lunarYear - 1900 + 36;
            String info = buffer.append(" 农历")
                    .append(ChinaDate.Gan[cycleIndex % 10] + ChinaDate.Zhi[cycleIndex % 12]).append('(')
                    .append(ChinaDate.Animals[(lunarYear - 4) % 12]).append(")年").append(ChinaDate.nStr1[(int) lunar[1]])
                    .append("月").append(ChinaDate.getChinaDate((int) lunar[2])).toString();
            // The built text is cut apart at its markers: lunarDay gets the part between "农历" and
            // "(", ca gets the part inside the parentheses, lunarMonth runs from after the first
            // "年" through the first "月", and week is everything after the first "月".
            String lunarDay = info.substring(info.indexOf("农历") + 2, info.indexOf("("));
            String ca = info.substring(info.indexOf("(") + 1, info.indexOf(")"));
            String lunarMonth = info.substring(info.indexOf("年") + 1, info.indexOf("月") + 1);
            String week = info.substring(info.indexOf("月") + 1);
            tvWeekday.setText(week);
            tvMonth.setText(lunarMonth);
            tvLunarDate.setText(getString(R.string.diary_format_year, lunarDay, ca));
            showSolarDate = true;
        }
    }

    @Override
    public void showEvents(List<PullEventModel> eventData) {
        // Events can arrive after the fragment is detached. In that case the result is dropped,
        // and otherwise a new adapter replaces the list each time.
        if (!isAdded()) {
            return;
        }
        SchemeAdapter adapter = new SchemeAdapter(getContext(), eventData);
        rvSchemes.setAdapter(adapter);
    }

    @Override
    public void showUserInfo(LoginModel loginModel) {
        if (loginModel.getUserinfo().isCac_status()) {
            H5ActivityModel cacData = loginModel.getUserinfo().getCac_data();
            // The activity icon is loaded and shown unless the open type is 2. The URL is stored
            // whatever the open type is, so the icon click can use it.
            if (cacData.getOpen_type() != 2) {
                Glide.with(getContext()).load(cacData.getIcon()).into(ivActivityIcon);
                ivActivityIcon.setVisibility(View.VISIBLE);
            }
            adUrl = cacData.getH5_url();
            int openType = cacData.getOpen_type();
            // 按弹窗规则决定是否弹出活动弹窗
            if (cacData.getPop_rule() == 1) {
                AppPrefs.setShowH5ActivityId(cacData.getId());
                long saveActivityDailogTimes = MMKV.mmkvWithID(AppPrefs.getUserId()).getLong("saveIsShowActivityDialog", 0);
                LocalDate saveDialogTime = new LocalDate(saveActivityDailogTimes);
                LocalDate now = new LocalDate();
                int count = Days.daysBetween(saveDialogTime, now).getDays();
                if (count != 0) {
                    AdImageDialog adDialog = new AdImageDialog(getContext(), cacData.getPop_url(), cacData.getH5_url(), cacData.getOpen_type());
                    adDialog.show();
                    long time = now.toDate().getTime();
                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveIsShowActivityDialog", time);
                }
            } else if (cacData.getPop_rule() == 2) {
                AppPrefs.setShowH5ActivityId(cacData.getId());
                long saveActivityDailogTimes = MMKV.mmkvWithID(AppPrefs.getUserId()).getLong("saveIsShowActivityDialog", 0);
                LocalDate saveDialogTime = new LocalDate(saveActivityDailogTimes);
                LocalDate now = new LocalDate();
                int count = Days.daysBetween(saveDialogTime, now).getDays();
                if (count != 0 && AppPrefs.getVipState() != 4) {
                    AdImageDialog adDialog = new AdImageDialog(getContext(), cacData.getPop_url(), cacData.getH5_url(), cacData.getOpen_type());
                    adDialog.show();
                    long time = now.toDate().getTime();
                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveIsShowActivityDialog", time);
                }
            } else if (cacData.getPop_rule() == 3) {
                String saveShowH5ActivityId = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("saveisshowh5activityid", "");
                boolean equals = TextUtils.equals(saveShowH5ActivityId, cacData.getId());
                if (!equals) {
                    AppPrefs.setShowH5ActivityId(cacData.getId());
                    AdImageDialog adDialog = new AdImageDialog(getContext(), cacData.getPop_url(), cacData.getH5_url(), cacData.getOpen_type());
                    adDialog.show();
                }
            }
        }
        // 加入企业微信
        int isJoinqyWx = loginModel.getUserinfo().getWxwork();
        // The check runs only on the first call for this fragment instance. The dialog opens when
        // at least getWxwork_re days have passed since it was last shown. For example, with an
        // interval of 3 and a last showing 2 days ago, count is 2 and nothing opens, and no retry
        // happens until the fragment is recreated.
        if (isJoinqyWx == 0 && canShowQywxDialog) {
            canShowQywxDialog = false;
            int qywxInterval = loginModel.getUserinfo().getWxwork_re();
            long saveDialogTimes = MMKV.mmkvWithID(AppPrefs.getUserId()).getLong("saveIsShowJoinQywxDialogTime", 0);
            LocalDate saveDialogTime = new LocalDate(saveDialogTimes);
            LocalDate now = new LocalDate();
            int count = Days.daysBetween(saveDialogTime, now).getDays();
            if (count >= qywxInterval) {
                ScreenshotDialog dialog = new ScreenshotDialog(getActivity());
                dialog.show();
                long time = now.toDate().getTime();
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveIsShowJoinQywxDialogTime", time);
            }
        }
    }

    public final void openNoteBook(String notebookId, String coverTitle, String imageUrl, int type, int logCount, String date, View flipView) {
        if (!isAdded()) {
            return;
        }
        // The date argument is a day of the month. It is applied to the current month at the
        // current time of day, so "15" gives this month's 15th. Text that is not a number throws
        // NumberFormatException, and an empty date sends 0.
        long millis = 0;
        if (!TextUtils.isEmpty(date)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
            millis = calendar.getTimeInMillis();
        }
        Intent intent = new Intent(mainActivity, DiaryGridActivity.class);
        intent.putExtra("notebook_name", coverTitle);
        intent.putExtra("notebook_count", logCount);
        intent.putExtra("notebook_id", notebookId);
        intent.putExtra("notebook_cover", imageUrl);
        intent.putExtra("notebook_layout", type);
        intent.putExtra("day_of_week_millis", millis);
        pendingPosition = viewPager.getCurrentItem();
        // Without a flip view, the notebook screen opens at once with a fade. With one, it opens
        // only after the flip overlay finishes.
        if (flipView == null) {
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            startFlipAnimation(flipView);
            // The same frontAnim instance is started again in reverse by onResume, so this
            // listener fires on both passes. The flipped flag tells the two passes apart.
            frontAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Each pass acts only once backAnim also reports that it has ended.
                    if (frontAnim.hasEnded() && backAnim.hasEnded()) {
                        if (!flipped) {
                            flipped = true;
                            startActivityForResult(intent, 1);
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else { // flipped == true
                            flipped = false;
                            ivFlipFront.clearAnimation();
                            ivFlipBack.clearAnimation();
                            ivFlipFront.setVisibility(View.GONE);
                            ivFlipBack.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * The handler holds the fragment weakly, so queued messages do not keep a destroyed fragment
     * alive. Only messages whose arg1 is 2 trigger the refresh.
     */
    public static class HomeHandler extends Handler {
        public final WeakReference<HomeFragment> fragmentRef;

        public HomeHandler(HomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != 2) {
                return;
            }
            HomeFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // 重新加载今天的日程
            fragment.loadSchedule();
            // 重新定位
            fragment.checkLocationPermission();
            // showSolarDate is inverted first so that updateLunarCalendar redraws the mode already
            // on screen instead of switching. For example, while the lunar view is showing the
            // flag is true: it becomes false, the lunar branch runs, and the flag ends up true
            // again.
            fragment.showSolarDate = !fragment.showSolarDate;
            fragment.updateLunarCalendar();
            // 重新加载今天的每日内容
            fragment.loadDaySchedule();
        }
    }

    /**
     * The thread waits on its own monitor until the next start of day. After each wake-up it moves
     * the target on by one day and sends a message with arg1 set to 2 through the static handler.
     * Started at 22:00, its first wait lasts about two hours.
     */
    public static class CountMillisThread extends Thread {
        public long nextCountTime;

        public CountMillisThread() {
            setName("count_millis");
            // 下一次刷新的时间: 一天之后
            nextCountTime = DateHelper.getInstance().addDaysMillis(DateHelper.getInstance().startOfTodayMillis(), 1);
        }

        @Override
        public void run() {
            synchronized (this) {
                // -1 is the stop marker written on interrupt, and it ends the loop even though the
                // current time is above it.
                while (System.currentTimeMillis() < nextCountTime && nextCountTime != -1L) {
                    try {
                        long delayTime = nextCountTime - System.currentTimeMillis();
                        wait(delayTime);
                        nextCountTime = DateHelper.getInstance().addDaysMillis(DateHelper.getInstance().startOfTodayMillis(), 1);
                        Message message = Message.obtain();
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    } catch (InterruptedException e) {
                        nextCountTime = -1L;
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The continue action of the location permission prompt; LocationPermissionCallback reaches the
     * fragment through it once the permission is granted.
     */
    public abstract static class LocationHandler implements Function0<Unit> {
        /**
         * The fragment reference is kept so the permission callback can reach the fragment from
         * the continue action.
         */
        public final HomeFragment homeFragment;

        public LocationHandler(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }
    }
}
