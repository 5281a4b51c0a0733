/*
 * Renders a short summary poster offscreen from a ShortThinkDataModel passed in the intent, and
 * shows a stored long poster bitmap. Two tabs switch between them. initData stamps the update
 * time, draws the short poster into shortBitmap, then decodes longBitmap from per-user MMKV
 * storage and sizes its view to the screen. showingLong is flipped by the tabs and decides which
 * bitmap the two share buttons and the save button hand on.
 */
package com.rallarex.peltavik.ui.poster;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;
import com.rallarex.peltavik.model.poster.SpCalendarModel;
import com.rallarex.peltavik.ui.poster.adapter.SpCalendarAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.WXShareTool;
import com.king.zxing.util.CodeUtils;
import com.rallarex.peltavik.tool.DensityTool;

public class SendPosterActivity extends BaseActivity {
    @BindView(R.id.txt_short)
    public TextView mTxtShort;
    @BindView(R.id.txt_long)
    public TextView mTxtLong;
    @BindView(R.id.line_short)
    public View mLineShort;
    @BindView(R.id.line_long)
    public View mLineLong;
    @BindView(R.id.img_short)
    public ImageView mImgShort;
    @BindView(R.id.sl_group_long)
    public ScrollView mGroupLong;
    @BindView(R.id.img_long)
    public ImageView mImgLong;

    /**
     * Read from the intent extra "shortData" and kept so the short tab can redraw the poster from
     * it.
     */
    public ShortThinkDataModel shortData;
    /**
     * Holds the bitmap the short poster was last drawn into; each render replaces it.
     */
    public Bitmap shortBitmap;
    /**
     * Stays null when the stored bytes are absent or cannot be decoded.
     */
    public Bitmap longBitmap;
    public boolean showingLong = false;
    /**
     * Set once in initData before the first render, because showShortPoster formats it. Later
     * redraws reuse the same time.
     */
    public DateTime updateTime;

    @Override
    public int getLayoutId() {
        return R.layout.act_poster_short;
    }

    @Override
    public void initData() {
        updateTime = DateTime.now();

        // tvTitle comes from the base activity and may be null, so the title is set only when the
        // view exists.
        if (tvTitle != null) {
            tvTitle.setText("发送海报");
        }

        // Starting state highlights the short tab and shows its image with the long group hidden,
        // the same settings as the txt_short branch of onClick.
        mTxtShort.setTextColor(getResources().getColor(R.color.colorAccent));
        mTxtLong.setTextColor(getResources().getColor(R.color.text_gray2));
        mLineShort.setVisibility(View.VISIBLE);
        mLineLong.setVisibility(View.GONE);
        mImgShort.setVisibility(View.VISIBLE);
        mGroupLong.setVisibility(View.GONE);

        shortData = (ShortThinkDataModel) getIntent().getSerializableExtra("shortData");
        showShortPoster(shortData);

        MMKV kv = MMKV.mmkvWithID(AppPrefs.getUserId());
        // The MMKV instance is keyed by user id. With no stored entry, the empty default array
        // decodes to null and the method returns early, leaving the long image unset.
        byte[] bytes = kv.decodeBytes("saveLongBitmapByte", new byte[0]);
        longBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (longBitmap == null) {
            return;
        }

        int bitmapWidth = longBitmap.getWidth();
        int bitmapHeight = longBitmap.getHeight();

        // The target width is the screen width in pixels minus a 134 dp margin converted to
        // pixels.
        int screenWIdth = ScreenUtils.getScreenWidth(this) - DensityTool.dip2px(this, 134.0F);

        // The width ratio is rounded half-up to 5 decimals and applied to the bitmap height, which
        // keeps the aspect ratio. Example: a 678 px target and a 1000 x 3000 bitmap give a ratio
        // of 0.67800 and a height of 2034 px.
        BigDecimal divide = new BigDecimal(Double.toString(screenWIdth)).divide(new BigDecimal(Double.toString(bitmapWidth)), 5, BigDecimal.ROUND_HALF_UP);
        int screenHeight = (int) (divide.doubleValue() * bitmapHeight);

        ViewGroup.LayoutParams layoutParams = mImgLong.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWIdth;
        mImgLong.setImageBitmap(longBitmap);

    }


    public void showShortPoster(ShortThinkDataModel shortData) {
        // Inflated with no parent, so the view is never attached to the window. It serves only as
        // a template that is measured, laid out and drawn into a bitmap below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_short_poster, null);
        TextView txt_username = inflate.findViewById(R.id.txt_username);
        TextView txt_update = inflate.findViewById(R.id.txt_update);
        txt_username.setText("Hi，" + AppPrefs.getUserNickname());
        txt_update.setText("数据更新至" + updateTime.toString("yyyy年MM月dd日HH:mm"));

        TextView txt_famous = inflate.findViewById(R.id.txt_famous);

        TextView txt_total = inflate.findViewById(R.id.txt_total);
        TextView txt_total_chr = inflate.findViewById(R.id.txt_total_chr);
        TextView txt_img_count = inflate.findViewById(R.id.txt_img_count);
        TextView txt_first_day = inflate.findViewById(R.id.txt_first_day);
        TextView txt_curr_lx_count = inflate.findViewById(R.id.txt_curr_lx_count);
        TextView txt_max_lx_count = inflate.findViewById(R.id.txt_max_lx_count);
        txt_famous.setText(shortData.getFamous());
        txt_total.setText(shortData.getTotal());
        txt_total_chr.setText(shortData.getTotal_chr());
        txt_img_count.setText(shortData.getImg_count());
        txt_first_day.setText(shortData.getFirst_day());
        txt_curr_lx_count.setText(shortData.getCurr_lx_count());
        txt_max_lx_count.setText(shortData.getMax_lx_count());

        RecyclerView sq_poster_calendar = inflate.findViewById(R.id.sq_poster_calendar);
        TextView txt_calendar_title = inflate.findViewById(R.id.txt_calendar_title);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        sq_poster_calendar.setLayoutManager(layoutManager);
        BaseQuickAdapter<SpCalendarModel, BaseViewHolder> adapter = new SpCalendarAdapter();
        sq_poster_calendar.setAdapter(adapter);

        // days must be non-null, because it is scanned once for every date of the month.
        List<Integer> days = shortData.getDays();
        List<SpCalendarModel> lists = new ArrayList<>();

        // The first seven cells are weekday headers of multiType 1, running Sunday to Saturday to
        // match Calendar's DAY_OF_WEEK numbering.
        for (int i = 0; i < 7; i++) {
            SpCalendarModel model = new SpCalendarModel();
            model.setMultiType(1);
            String showStr = "";
            switch (i) {
                case 0:
                    showStr = "日";
                    break;
                case 1:
                    showStr = "一";
                    break;
                case 2:
                    showStr = "二";
                    break;
                case 3:
                    showStr = "三";
                    break;
                case 4:
                    showStr = "四";
                    break;
                case 5:
                    showStr = "五";
                    break;
                case 6:
                    showStr = "六";
                    break;
            }
            model.setShowStr(showStr);
            lists.add(model);
        }

        Calendar instance = Calendar.getInstance();
        // Moving to the 1st of the current month gives the weekday the month starts on.
        instance.set(Calendar.DAY_OF_MONTH, 1);

        int dayWeek = instance.get(Calendar.DAY_OF_WEEK);
        long timeInMillis = instance.getTimeInMillis();

        int currentWeek = instance.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so dayWeek - 1 blank cells pad the first row.
        // Example: a month starting on Wednesday (4) gets three blanks, under Sunday, Monday and
        // Tuesday.
        for (int i = 1; i < dayWeek; i++) {
            SpCalendarModel model = new SpCalendarModel();
            model.setMultiType(2);
            model.setShowStr("");
            lists.add(model);
        }

        DateHelper.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field and wraps within the month. Going back one day from the
        // 1st therefore lands on the month's last day, such as 30 for April, without moving to the
        // previous month.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int datenum = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= datenum; i++) {
            SpCalendarModel model = new SpCalendarModel();
            model.setMultiType(2);
            model.setShowStr("" + i);
            // A date is flagged when any entry in days equals it; duplicate entries just set the
            // flag again.
            for (int j = 0; j < days.size(); j++) {
                if (i == days.get(j)) {
                    model.setIshava(true);
                }
            }
            lists.add(model);
        }

        // Cells are handed to the adapter before the measure and layout further down, because
        // those passes size and place the calendar rows in this detached view.
        adapter.setList(lists);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 for the title.
        int month = c.get(Calendar.MONTH) + 1;
        txt_calendar_title.setText(" - " + month + "月写作日历 - ");

        TextView txt_poster_username = inflate.findViewById(R.id.txt_poster_username);
        ImageView img_poster_user = inflate.findViewById(R.id.img_poster_user);
        ImageView img_poster_qrcode = inflate.findViewById(R.id.img_poster_qrcode);

        String headimg = AppPrefs.getHeadImgUrl();
        // 用户昵称
        String nickName = AppPrefs.getUserNickname();

        txt_poster_username.setText(nickName);
        // The avatar is circle-cropped before it is placed on the poster.
        Glide.with(this).load(headimg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_poster_user);

        // 二维码
        String qrCode = "http://app.example/web/rike/mobile/#/rike/agent-pay?token=" + AppPrefs.getUserToken();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_logo);

        // Produces a 600 px code with the app logo overlaid at a 0.25 ratio. Its content is a
        // fixed address ending in the user's token.
        Bitmap qrCodeBitmap = CodeUtils.createQRCode(qrCode, 600, bitmap, 0.25f);
        img_poster_qrcode.setImageBitmap(qrCodeBitmap);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // AT_MOST specs cap the poster at 1125 x 2280 px and let it shrink to its content. The
        // measured size must be non-zero, or createBitmap below fails.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(1125, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.AT_MOST));
        // 布局位于（0,0）
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());// 创建对应大小的bitmap
        // RGB_565 uses 2 bytes per pixel and has no alpha channel.
        Bitmap bitmapNew = Bitmap.createBitmap(inflate.getWidth(), inflate.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmapNew);
        inflate.draw(canvas);
        // Kept as the source for sharing and saving while the short tab is showing.
        shortBitmap = bitmapNew;
        mImgShort.setImageBitmap(bitmapNew);
    }

    @OnClick({R.id.txt_short, R.id.txt_long, R.id.share_friend, R.id.share_timeline, R.id.img_save})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap on the short tab redraws the poster and replaces shortBitmap, still using
            // the updateTime from initData.
            case R.id.txt_short:
                mTxtShort.setTextColor(getResources().getColor(R.color.colorAccent));
                mTxtLong.setTextColor(getResources().getColor(R.color.text_gray2));
                mLineShort.setVisibility(View.VISIBLE);
                mLineLong.setVisibility(View.GONE);
                mImgShort.setVisibility(View.VISIBLE);
                mGroupLong.setVisibility(View.GONE);
                showingLong = false;
                showShortPoster(shortData);
                break;
            // Only swaps visibility and the flag. The long image was already set in initData, if
            // one was stored.
            case R.id.txt_long:
                mTxtShort.setTextColor(getResources().getColor(R.color.text_gray2));
                mTxtLong.setTextColor(getResources().getColor(R.color.colorAccent));
                mLineShort.setVisibility(View.GONE);
                mLineLong.setVisibility(View.VISIBLE);
                mImgShort.setVisibility(View.GONE);
                mGroupLong.setVisibility(View.VISIBLE);
                showingLong = true;
                break;
            case R.id.share_friend:
                // The second argument is true for the friend button and false for the timeline
                // button. Both pass the bitmap of the tab currently shown.
                WXShareTool.sharePic(this, true, showingLong ? longBitmap : shortBitmap);
                break;
            case R.id.share_timeline:
                WXShareTool.sharePic(this, false, showingLong ? longBitmap : shortBitmap);
                break;
            case R.id.img_save:
                // Saves whichever bitmap showingLong currently selects.
                ImageLoader.saveImage(this, showingLong ? longBitmap : shortBitmap);
                break;
        }
    }
}
