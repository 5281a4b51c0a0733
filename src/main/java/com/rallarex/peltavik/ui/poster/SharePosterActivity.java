/*
 * Builds a shareable summary poster. On start it sets up the list adapters and an off-screen
 * footer holding the user's avatar and a QR code, then sends two signed requests through the
 * presenter. The PosterView methods showLongPoster and showShortPoster take the resulting models:
 * the first fills today's and seven-day counts, the agenda list and the optional think and tomato
 * sections, hiding a section whose data is null. In edit mode the user can remove agenda rows or
 * whole sections. Tapping send sets the capturing flag, and the next global layout pass draws the
 * scroll content plus the footer into one JPEG, stores it in MMKV and opens SendPosterActivity.
 */
package com.rallarex.peltavik.ui.poster;

import app.view2.PosterView;
import app.diary.presenter.LongDataCallback;
import app.diary.presenter.PosterPresenter;
import app.diary.presenter.ShortDataCallback;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.LongDataModel;
import com.rallarex.peltavik.model.poster.PosterCTModel;
import com.rallarex.peltavik.model.poster.ShortFDataModel;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;
import com.rallarex.peltavik.params.PosterParams;
import com.rallarex.peltavik.ui.poster.adapter.Poster1CTAdapter;
import com.rallarex.peltavik.ui.poster.adapter.PosterFWeekAdapter;
import com.rallarex.peltavik.ui.poster.adapter.PosterFocusAdapter;
import com.rallarex.peltavik.ui.poster.adapter.PosterWeekAdapter;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.king.zxing.util.CodeUtils;
import com.rallarex.peltavik.tool.AppTool;

public class SharePosterActivity extends RxBaseActivity<PosterPresenter> implements PosterView {

    @BindView(R.id.iscrollview)
    public NestedScrollView mNScrollView;
    @BindView(R.id.mImgVoteClose)
    public ImageView mImgDeleteRike;
    @BindView(R.id.mImgFousClose)
    public ImageView mImgDeleteFocus;
    @BindView(R.id.mTxtUserName)
    public TextView mTxtUserName;
    @BindView(R.id.mTxtDataUpdateTime)
    public TextView mTxtDataUpdateTime;
    @BindView(R.id.mTxtTodyCNum)
    public TextView mTxtTodyCNum;
    @BindView(R.id.mTxtTodyTNum)
    public TextView mTxtTodyTNum;
    @BindView(R.id.mTxt7dyCNum)
    public TextView mTxt7dyCNum;
    @BindView(R.id.mTxt7dyTNum)
    public TextView mTxt7dyTNum;
    @BindView(R.id.mRecyclerWeek)
    public RecyclerView mRecyclerWeek;
    @BindView(R.id.mTxtCtTitle)
    public TextView mTxtCtTitle;
    @BindView(R.id.mTxtCtDay)
    public TextView mTxtCtDay;
    @BindView(R.id.mTxtCtWeek)
    public TextView mTxtCtWeek;
    @BindView(R.id.mTxtCtDate)
    public TextView mTxtCtDate;
    @BindView(R.id.mRecycler1CT)
    public RecyclerView mRecycler1CT;
    @BindView(R.id.mRecyclerFocusWeek)
    public RecyclerView mRecyclerFocusWeek;
    @BindView(R.id.mRecyclerFocus)
    public RecyclerView mRecyclerFocus;
    @BindView(R.id.mGroupRike)
    public Group mGroupRike;
    @BindView(R.id.mGroupFocus)
    public Group mGroupFocus;

    public PosterWeekAdapter weekAdapter;
    public Poster1CTAdapter poster1CTAdapter;
    public PosterFWeekAdapter focusWeekAdapter;
    public PosterFocusAdapter focusAdapter;
    /**
     * Set once in initData and used both for the request timestamps and for the date labels in
     * showLongPoster, so every label shows the load time rather than the time the data arrives.
     */
    public DateTime now;
    /**
     * Set by showShortPoster and passed unchanged to SendPosterActivity on send, so it is still
     * null if that response has not arrived yet.
     */
    public ShortThinkDataModel shortData;
    public ShortThinkDataModel thinkData;
    public ShortFDataModel tomatoData;
    /**
     * Inflated with no parent and never attached to the window; the capture code measures, lays
     * out and draws it by hand.
     */
    public View posterView;
    //为 true 时在下一次布局后截取长图
    public boolean capturing = false;
    /**
     * Cloned snapshot of the agenda rows taken in showLongPoster; it is null until then, and edit
     * mode rebuilds the adapter from it.
     */
    public List<PosterCTModel> ctList;


    @OnClick({R.id.mImgOfSend, R.id.mImgOfEdit, R.id.mImgVoteClose, R.id.mImgFousClose})
    public void onClick(View view) {
        switch (view.getId()) {
            // Gives the adapter fresh clones, so rows removed earlier reappear and new removals
            // cannot change the snapshot. Sections are shown again, with their close icons, only
            // when their data exists, which also brings back a section closed before.
            case R.id.mImgOfEdit:
                poster1CTAdapter.setList(copyCtList(ctList));
                if (thinkData != null) {
                    mImgDeleteRike.setVisibility(View.VISIBLE);
                    mGroupRike.setVisibility(View.VISIBLE);
                }
                if (tomatoData != null) {
                    mImgDeleteFocus.setVisibility(View.VISIBLE);
                    mGroupFocus.setVisibility(View.VISIBLE);
                }
                break;
            // Hides the item titles and the close icons so they do not appear in the image. The
            // capture itself is deferred to the global layout listener, because these changes must
            // be laid out before drawing.
            case R.id.mImgOfSend:
                poster1CTAdapter.titleVisible = false;
                poster1CTAdapter.notifyDataSetChanged();
                capturing = true;
                mImgDeleteRike.setVisibility(View.GONE);
                mImgDeleteFocus.setVisibility(View.GONE);
                break;
            // Hides the think section and its close icon, leaving it out of any later capture
            // until edit mode shows it again.
            case R.id.mImgVoteClose:
                mImgDeleteRike.setVisibility(View.GONE);
                mGroupRike.setVisibility(View.GONE);
                break;
            case R.id.mImgFousClose:
                mImgDeleteFocus.setVisibility(View.GONE);
                mGroupFocus.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }

    @Override
    public void initData() {
        weekAdapter = new PosterWeekAdapter();
        // Seven columns, so each row of the grid holds seven items.
        mRecyclerWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerWeek.setAdapter(weekAdapter);

        // With a null root the XML root's layout params are not applied; its size is set later by
        // the explicit measure call during capture.
        posterView = LayoutInflater.from(SharePosterActivity.this).inflate(R.layout.view_header_share_poster, null);
        TextView mTxtPosterName = posterView.findViewById(R.id.mTxtPosterName);
        ImageView headerIv = posterView.findViewById(R.id.iv_header);
        ImageView urlQrIv = posterView.findViewById(R.id.iv_qr_code);
        String url = AppPrefs.getHeadImgUrl();
        mTxtPosterName.setText(AppPrefs.getUserNickname());
        Glide.with(this).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headerIv);
        // The QR code encodes a share link that carries the user's token, with the bundled logo
        // drawn in its centre.
        String urlLink = "http://share.example/web/mobile/#/agent-pay?token=" + AppPrefs.getUserToken();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ksdk_bottom);
        urlQrIv.setImageBitmap(CodeUtils.createQRCode(urlLink, 600, logo, 0.25f));

        poster1CTAdapter = new Poster1CTAdapter();
        // Vertical scrolling is turned off so that scrolling is left to the outer NestedScrollView
        // and the list lays out at its full height inside it.
        mRecycler1CT.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler1CT.setAdapter(poster1CTAdapter);
        poster1CTAdapter.setEmptyView(R.layout.item_header_poster_list_num);
        poster1CTAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the child view with id line remove a row. The adapter holds the
                // list from showLongPoster, not the ctList copy, so the snapshot keeps every row.
                if (view.getId() == R.id.line) {
                    poster1CTAdapter.removeAt(position);
                }
            }
        });

        focusWeekAdapter = new PosterFWeekAdapter();
        mRecyclerFocusWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerFocusWeek.setAdapter(focusWeekAdapter);

        focusAdapter = new PosterFocusAdapter();
        mRecyclerFocus.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerFocus.setAdapter(focusAdapter);


        now = DateTime.now();
        //当前日期
        String belong_date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(DateHelper.getInstance().startOfTodayMillis());
        long startOfTodayMillis = DateHelper.getInstance().startOfTodayMillis();
        Date startDate = new Date();
        startDate.setTime(startOfTodayMillis);
        // ISO8601Utils.format writes the instant in UTC without milliseconds. In a UTC+8 zone, for
        // example, local midnight becomes 16:00:00Z of the previous day; the zone ID is sent
        // separately.
        final String begin = ISO8601Utils.format(startDate);

        Calendar calendar1 = Calendar.getInstance();
        // End of today in local time, 23:59:59.999; the formatted string drops the milliseconds.
        calendar1.set(Calendar.HOUR_OF_DAY, 23);
        calendar1.set(Calendar.MINUTE, 59);
        calendar1.set(Calendar.SECOND, 59);
        calendar1.set(Calendar.MILLISECOND, 999);
        long endOfTodayMillis = calendar1.getTimeInMillis();
        Date endDate = new Date();
        endDate.setTime(endOfTodayMillis);
        final String end = ISO8601Utils.format(endDate);

        //系统当前时间
        String timestamp = "" + now.getMillis();
        // The signature input is the user id, begin, the timestamp and a fixed suffix joined with
        // no separator, then hashed by AppTool.md5.
        String md5 = AppPrefs.getUserId() + begin + timestamp + "YOUR_API_SALT";
        String check = AppTool.md5(md5);
        PosterParams posterParams = new PosterParams();
        posterParams.begin = begin;
        posterParams.end = end;
        posterParams.uid = AppPrefs.getUserId();
        posterParams.timestamp = timestamp;
        posterParams.check = check;
        posterParams.belong_date = belong_date;
        posterParams.zone = TimeZone.getDefault().getID();
        presenter.subscribe(presenter.api.getLongShare(posterParams), new LongDataCallback(presenter));
        // The second request signs the month of now, in yyyy-MM form, in place of begin, and
        // reuses the same timestamp.
        String md5S = AppPrefs.getUserId() + now.toString("yyyy-MM") + timestamp + "YOUR_API_SALT";
        String checkS = AppTool.md5(md5S);
        PosterParams posterParamsS = new PosterParams();
        posterParamsS.month = now.toString("yyyy-MM");
        posterParamsS.uid = AppPrefs.getUserId();
        posterParamsS.timestamp = timestamp;
        posterParamsS.check = checkS;
        presenter.subscribe(presenter.api.getEventsDateShare(posterParamsS), new ShortDataCallback(presenter));


        // Only showLongPoster calls hideLoading, so the loader stays up until the long data has
        // been shown.
        showLoading();

        // The listener fires on every layout pass of the window, and the capturing flag decides
        // whether that pass takes the image. Send changes the adapter and visibilities, which
        // causes the layout pass that sees the flag.
        mImgDeleteFocus.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (capturing) {
                    //截取滚动区域的全部内容
                    NestedScrollView scrollView = mNScrollView;
                    // The heights of the scroll view's children are added up, so the bitmap covers
                    // the whole content and not only the visible part. For example, one 3000 px
                    // child inside an 1800 px view gives a 3000 px tall bitmap.
                    int scrollHeight = 0;
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        scrollHeight += scrollView.getChildAt(i).getHeight();
                    }
                    // RGB_565 has no alpha, so the canvas is filled with the background colour
                    // before the view draws itself.
                    Bitmap bitmapOur = Bitmap.createBitmap(scrollView.getWidth(), scrollHeight, Bitmap.Config.RGB_565);
                    Canvas scrollCanvas = new Canvas(bitmapOur);
                    scrollCanvas.drawColor(Color.parseColor("#FFF6F6F6"));
                    scrollView.draw(scrollCanvas);

                    //测量并绘制未挂载的底部海报视图
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                    // AT_MOST limits the footer to the screen size, and the layout call at the
                    // origin gives getWidth and getHeight real values for the bitmap below.
                    posterView.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.AT_MOST));
                    posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
                    Bitmap bitmapTemp = Bitmap.createBitmap(posterView.getWidth(), posterView.getHeight(), Bitmap.Config.RGB_565);
                    posterView.draw(new Canvas(bitmapTemp));

                    // The result is as wide as the wider part and as tall as both parts together,
                    // with the footer drawn directly under the scroll image.
                    int w = Math.max(bitmapOur.getWidth(), bitmapTemp.getWidth());
                    Bitmap result = Bitmap.createBitmap(w, bitmapOur.getHeight() + bitmapTemp.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    canvas.drawBitmap(bitmapOur, 0f, 0f, null);
                    canvas.drawBitmap(bitmapTemp, 0f, bitmapOur.getHeight(), null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 100 JPEG. The bytes go into the user's MMKV store under a fixed key,
                    // and only shortData travels in the Intent.
                    result.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveLongBitmapByte", byteArray);

                    Intent intent = new Intent(SharePosterActivity.this, SendPosterActivity.class);
                    intent.putExtra("shortData", shortData);
                    startActivity(intent);

                    // The flag is cleared before the layout passes caused by the lines below, so
                    // they do not start a second capture. Close icons come back only for sections
                    // that are still visible.
                    capturing = false;
                    poster1CTAdapter.titleVisible = true;
                    poster1CTAdapter.notifyDataSetChanged();
                    if (mGroupRike.getVisibility() == View.VISIBLE) {
                        mImgDeleteRike.setVisibility(View.VISIBLE);
                    }
                    if (mGroupFocus.getVisibility() == View.VISIBLE) {
                        mImgDeleteFocus.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).sharePosterActivityInjector.injectMembers(this);
    }


    @Override
    public void showLongPoster(LongDataModel data) {
        // The snapshot is cloned before the adapter gets the original list, so removing rows in
        // the adapter leaves it intact.
        ctList = copyCtList(data.getList());
        //昵称
        mTxtUserName.setText("Hi，" + AppPrefs.getUserNickname());
        mTxtDataUpdateTime.setText("数据更新至" + now.toString("yyyy年MM月dd日HH:mm"));
        //今日发生次数：
        mTxtTodyCNum.setText(formatCount(data.getCal_num_today()));
        //今日完成次数：
        mTxtTodyTNum.setText(formatCount(data.getTodo_num_today()));

        //7日内发生次数：
        mTxt7dyCNum.setText(formatCount(data.getCal_num_total()));
        //7日完成次数:
        mTxt7dyTNum.setText(formatCount(data.getTodo_num_total()));
        weekAdapter.setList(data.getNext());

        //今日要事:
        poster1CTAdapter.setList(data.getList());
        //今日要事(数量)
        mTxtCtTitle.setText("今日要事(" + (data.getCal_num_today() + data.getTodo_num_today()) + ")");
        mTxtCtDay.setText(now.toString("dd"));
        String week = "";
        // Joda's e pattern gives the ISO day of the week, where 1 is Monday and 7 is Sunday; any
        // other value leaves the label empty.
        if (!TextUtils.isEmpty(now.toString("e"))) {
            int e = Integer.parseInt(now.toString("e"));
            switch (e) {
                case 1:
                    week = "星期一";
                    break;
                case 2:
                    week = "星期二";
                    break;
                case 3:
                    week = "星期三";
                    break;
                case 4:
                    week = "星期四";
                    break;
                case 5:
                    week = "星期五";
                    break;
                case 6:
                    week = "星期六";
                    break;
                case 7:
                    week = "星期日";
                    break;
            }
        }
        mTxtCtWeek.setText(week);
        mTxtCtDate.setText(now.toString("yyyy/MM"));

        //想
        thinkData = data.getThink();
        tomatoData = data.getTomato();
        // These views are not bound fields, so they are looked up here. Null data hides the
        // section together with its close icon.
        if (thinkData != null) {
            TextView mTxtGlory = findViewById(R.id.mTxtGlory);
            TextView mTxtPerformance = findViewById(R.id.mTxtPerformance);
            TextView mTxtPerformanceKB = findViewById(R.id.mTxtPerformanceKB);
            TextView mTxtPicture = findViewById(R.id.mTxtPicture);
            TextView mTxtBeginTime = findViewById(R.id.mTxtBeginTime);
            TextView mTxtContinuously = findViewById(R.id.mTxtContinuously);
            TextView mTxtMaxCTD = findViewById(R.id.mTxtMaxCTD);

            mTxtGlory.setText(thinkData.getFamous());
            mTxtPerformance.setText(thinkData.getTotal());
            mTxtPerformanceKB.setText(thinkData.getTotal_chr());
            mTxtPicture.setText(thinkData.getImg_count());
            mTxtBeginTime.setText(thinkData.getFirst_day());
            mTxtContinuously.setText(thinkData.getCurr_lx_count());
            mTxtMaxCTD.setText(thinkData.getMax_lx_count());

        } else {
            mImgDeleteRike.setVisibility(View.GONE);
            mGroupRike.setVisibility(View.GONE);
        }

        // Seven-day totals come from getTotal and today's figures from getToday of the tomato
        // model.
        if (tomatoData != null) {
            focusWeekAdapter.setList(tomatoData.getNext());
            focusAdapter.setList(tomatoData.getList());
            //7日内专注：
            TextView mTxt7dyFocus = findViewById(R.id.mTxt7dyFocus);
            //7日内离开：
            TextView mTxt7dyLeave = findViewById(R.id.mTxt7dyLeave);
            //7日内睡眠：
            TextView mTxt7dySleep = findViewById(R.id.mTxt7dySleep);
            //今日专注：
            TextView mTxtTodyFocus = findViewById(R.id.mTxtTodyFocus);
            //今日番茄数：
            TextView mTxtTodyTC = findViewById(R.id.mTxtTodyTC);
            //今日专注事件：
            TextView mTxtTodyFC = findViewById(R.id.mTxtTodyFC);

            mTxt7dyFocus.setText(tomatoData.getTotal().getEvent());
            mTxt7dyLeave.setText(tomatoData.getTotal().getLeave());
            mTxt7dySleep.setText(tomatoData.getTotal().getSleep());
            mTxtTodyFocus.setText(tomatoData.getToday().getEvent());
            mTxtTodyTC.setText(tomatoData.getToday().getTomato_count());
            mTxtTodyFC.setText(tomatoData.getToday().getEvent_count());
        } else {
            mImgDeleteFocus.setVisibility(View.GONE);
            mGroupFocus.setVisibility(View.GONE);
        }
        hideLoading();
    }

    /**
     * Returns null for null input; otherwise it returns a new list of each element's clone, so the
     * result and the input share no list object.
     */
    public final List<PosterCTModel> copyCtList(List<PosterCTModel> ctList) {
        if (ctList == null) {
            return null;
        }

        List<PosterCTModel> ctModelList = new ArrayList<>();
        for (int i = 0; i < ctList.size(); i++) {
            PosterCTModel ctModel = ctList.get(i);
            PosterCTModel clone = ctModel.clone();
            ctModelList.add(clone);
        }
        return ctModelList;
    }

    /**
     * For example, 0 gives "-" and 12 gives "12".
     */
    public final String formatCount(int i) {
        if (i <= 0) {
            return "-";
        } else {
            return "" + i;
        }
    }

    /**
     * Only stores the model; it is read when send triggers the capture.
     */
    @Override
    public void showShortPoster(ShortThinkDataModel data) {
        shortData = data;
    }

}
