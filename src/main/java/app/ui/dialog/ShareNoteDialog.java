/*
 * Bottom sheet that shares a note either as an image card or as a link. onCreate must run first:
 * it finds the views, makes the loading dialog and fills the avatar and nickname. bindNote then
 * fills the card with the date line, weather icon, QR code, notebook name and the entries that
 * have H5 content. It shows a loading hint for about one second. The theme switch toggles
 * imageMode. In image mode the send buttons show loadingDialog and queue PreviewTask, LoadTask or
 * ScreenshotTask on the serial executor, each holding this dialog. In link mode they copy the
 * share text or hand it to WXShareTool.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.widget.SwitchThemeView;
import com.rallarex.peltavik.widget.dialog.adapter.ShareNoteChildAdapter;

import app.dialog.SimpleDialog;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;

import java.util.Calendar;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.rallarex.peltavik.tool.WXShareTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.king.zxing.util.CodeUtils;
import app.common.text.util.StringUtils;

public class ShareNoteDialog extends Dialog implements View.OnClickListener, SwitchThemeView.OnSwitchListener {

    /**
     * Filled in onCreate; the window is set to its full width and height.
     */
    public Point mScreenSize;

    public NestedScrollView scrollView;

    public ShareNoteChildAdapter adapter;
    /**
     * The uuid of the last bound note. Binding the same uuid again returns early, so the card is
     * not rebuilt.
     */
    public  String noteUuid;

    public TextView dateView;
    public RecyclerView recyclerView;
    public ImageView bitmapPreview;
    /**
     * Its top compound drawable shows the current mode: the image icon or the link icon.
     */
    public TextView modeText;

    public Activity activity;

    /**
     * Visible while a freshly bound card settles; the image-mode actions in onClick do nothing
     * while it shows.
     */
    public TextView hintView;

    public RequestOptions glideRequests;

    public String shareTitle;


    /**
     * Created in onCreate and shown before each background task is queued. DismissTask and
     * DismissToastTask hide it.
     */
    public SimpleDialog loadingDialog;

    /**
     * Decoded in onCreate and passed to CodeUtils.createQRCode as the logo drawn into the code.
     */
    public Bitmap qrBitmap;

    /**
     * Two reusable slots. Day notes write date and weekday here, and any other time type falls
     * back to them, so they may still hold an earlier note's text or nulls.
     */
    public final String[] dateStrings = new String[2];

    /**
     * true shares the card as an image; false shares the note as a link.
     */
    public boolean imageMode = true;

    /**
     * Read by SaveImageTask; this class never assigns it.
     */
    public Bitmap shareBitmap;
    public final Handler handler = new Handler();
    public ImageView weatherIcon;

    public SwitchThemeView themeSwitch;
    public TextView notebookNameView;
    /**
     * Decoded once in the constructor and passed to WXShareTool.shareUrl for link shares.
     */
    public final Bitmap watermark;

    public ShareNoteDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        mScreenSize = new Point();
        activity = context;
        watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_water);
    }

    public void bindNote(NoteModel noteModel) {

        // recyclerView is set only in onCreate, so bindNote does nothing before the dialog has
        // been created.
        if ( recyclerView!= null) {
            // Resets to image mode before the uuid check, so even rebinding the same note switches
            // back to image.
            themeSwitch.setSelected(0);
            onLeftClick();
            if (TextUtils.equals(noteUuid,noteModel.getNote_uuid())){
                return;
            }
            noteUuid = noteModel.getNote_uuid();
            hintView.setVisibility(View.VISIBLE);
            // Clears the list first, then keeps only entries whose content_h5 is non-empty;
            // entries without it never reach the card.
            adapter.setList(null);
            for (int i=0;i<noteModel.getList().size();i++){
                if (!TextUtils.isEmpty(noteModel.getList().get(i).getContent_h5())){
                    adapter.addData(noteModel.getList().get(i));
                }
            }

            String[] dleDate =null;
            final int time_type = noteModel.getTime_type();
            final String day = noteModel.getDay();
            // Day note: day is parsed as yyyy-MM-dd, and dleDate becomes day number, weekday name
            // and a yyyy年M月 prefix.
            if (time_type == 1) {
                dleDate = new String[3];


                final long time = DateHelper.getInstance().parseMillis(day,"yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH) + 1;
                final int date = calendar.get(Calendar.DATE);
                Calendar tempDate = Calendar.getInstance();
                final int b = StringUtils.weekStart(tempDate, time);

                String week;
                final String[] array = activity.getResources().getStringArray(R.array.array_week);

                // DAY_OF_WEEK runs 1 to 7, so lastWeek is 0 to 6, an index into array_week.
                final int lastWeek = tempDate.get(Calendar.DAY_OF_WEEK) - 1;


                // With b == 1 the index is used as is. With b == 2 it shifts forward one, wrapping
                // 6 to 0, so lastWeek 3 picks array[4]. Otherwise it shifts back one, wrapping 0
                // to 6.
                if (b == 1) {
                        week = array[lastWeek];
                } else if (b == 2) {
                    if (lastWeek == 6) {
                        week = array[0];
                    } else {
                        week = array[lastWeek + 1];
                    }
                } else {
                    if (lastWeek == 0) {
                        week = array[6];
                    } else {
                        week = array[lastWeek - 1];
                    }
                }


                dleDate[0] = String.valueOf(date);
                dleDate[1] = week;
                dleDate[2] = StringUtils.concat(year , "年" , month , "月");

            } else if (time_type == 2) {
                // Week note: day is "<year>W<week>". A day without W makes split[1] throw
                // ArrayIndexOutOfBoundsException, and non-numeric parts make parseInt throw
                // NumberFormatException.
                dleDate = new String[3];
                final String[] split = day.split("W");
                String year = split[0];
                String week = split[1];
                Calendar calendar = Calendar.getInstance();
                // Setting year, week and the configured start day lands the calendar on the first
                // day of that week, using the same week start from AppPrefs.
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
                calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());

                final DateHelper parser = DateHelper.getInstance();
                final long timeInMillis = calendar.getTimeInMillis();
                final String start = parser.formatMillis(timeInMillis, "yyyy/M/d");
                final String format = StringUtils.lastOf(7, calendar, Calendar.DAY_OF_MONTH).formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                // Entries are "<week>周", the range "start-end" in yyyy/M/d, and the raw day
                // string.
                dleDate[0] = StringUtils.concat(week ,  "周");
                dleDate[1] = StringUtils.concat(start ,"-", format);
                dleDate[2] =day;

            } else if (time_type == 3) {
                // Month note: day is year-month. parseInt drops a leading zero, so month 05
                // becomes "5月". Splitting on the space gives {"5月", year}.
                final String[] split = day.split("-");
                String year = split[0];
                String month = split[1];
                int monthInt = Integer.parseInt(month);
                String es = monthInt + "月 " + year;
                dleDate = es.split(" ");

            } else if (time_type == 4) {
                // Any other dated type, 4, shows the raw day string alone.
                dleDate = new String[1];
                dleDate[0] = day;
            }

            if (dleDate != null) {
                // Day notes are rebuilt as yyyy/M/d by reparsing prefix plus day number with
                // yyyy年M月d, and 星期 becomes 周 in the weekday. Both land in dateStrings.
                if (time_type == 1) {

                    String dateStr = dleDate[2] + dleDate[0];
                    DateHelper parser = DateHelper.getInstance();
                    String date = parser.formatMillis(parser.parseMillis(dateStr, "yyyy年M月d"), "yyyy/M/d");
                    String s1 = dleDate[1].replace("星期", "周");
                    dateStrings[0] = date;
                    dateStrings[1] = s1;
                    dleDate = dateStrings;

                } else if (time_type != 2 && time_type != 3 && time_type != 4) {
                    dleDate = dateStrings;
                }
            } else {
                // A time_type outside 1 to 4 leaves dleDate null and falls back to dateStrings.
                dleDate = dateStrings;
            }

            // Multi-entry arrays show the first two joined, for example "5月" followed by the year,
            // but only when the second is non-empty; otherwise dateView keeps its previous text. A
            // single entry is shown as is.
            if (dleDate.length > 1) {
                if (!TextUtils.isEmpty(dleDate[1])) {
                    dateView.setText(dleDate[0] +dleDate[1]);
                }
            } else {
                dateView.setText(dleDate[0]);
            }

            String weather = noteModel.getWeather();
            weatherIcon.setImageResource(NoteBuilder.getInstance().weatherIcon(weather));

            String shareContent = activity.getString(R.string.app_show_note_hint, noteUuid);
            // The QR code encodes the same share text used for links, at 600 px, with qrBitmap as
            // a logo at a 0.25 ratio.
            Bitmap codeBitmap = CodeUtils.createQRCode(shareContent, 600, qrBitmap,0.25f);
            bitmapPreview.setImageBitmap(codeBitmap);


            notebookNameView.setText(noteModel.getNotebook_name());
            // Hides the loading hint after 1000 ms; ticks do nothing. Each bind of a new note
            // starts its own timer, and none is cancelled.
            new CountDownTimer(1000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    hintView.setVisibility(View.GONE);
                }
            }.start();
        }
    }


    /**
     * Switches to link mode; the send buttons then share or copy the text instead of the card.
     */
    @Override
    public void onRightClick() {
        imageMode = false;
        final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_share_link);
        modeText.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }

    @Override
    public void onLeftClick() {
        imageMode = true;
        final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_share_image);
        modeText.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_share_cancel:
                dismiss();
                break;
            case R.id.tv_share_mode:
                // Link mode copies the share text; the success toast shows only when a clipboard
                // manager was obtained.
                if (!imageMode) {
                    ClipboardManager clipboard =
                            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip =
                            ClipData.newPlainText("Label",activity.getString(R.string.app_show_note_hint, noteUuid));
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                        ToastManager.shortShow("复制成功！");
                    }
                } else {
                    // Ignored until the bind timer has hidden the hint, so an image is not built
                    // from a card that is still filling.
                    if (hintView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    loadingDialog.show();
                    // The task receives this dialog and reads its fields; the loading dialog stays
                    // up until one of the dismiss tasks runs.
                    ThreadPoolManager.getInstance().serialExecutor.execute(new PreviewTask(this));
                }
                break;
            case R.id.tv_send_moments:
                if (!imageMode) {
                    // true is the moments button; shareNote passes the negation to WXShareTool.
                    shareNote(true);
                } else {
                    if (hintView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    loadingDialog.show();
                    ThreadPoolManager.getInstance().serialExecutor.execute(new LoadTask(this));
                }
                break;
            case R.id.tv_send_other:
                if (!imageMode) {
                    shareNote(false);
                } else {
                    if (hintView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    loadingDialog.show();
                    ThreadPoolManager.getInstance().serialExecutor.execute(new ScreenshotTask(this));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shares the note's link text under a fixed title. shareTitle is never assigned in this class,
     * so it may be null. isFriend is passed inverted.
     */
    public final void shareNote(boolean isFriend) {
        String content = activity.getString(R.string.app_show_note_hint, noteUuid);
        WXShareTool.shareUrl(activity,"我的日刻记录",shareTitle,content,!isFriend,watermark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_karma);
        glideRequests = RequestOptions.bitmapTransform(new CircleCrop());
        qrBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_note_qr);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            defaultDisplay.getSize(mScreenSize);
            layoutParams.width = mScreenSize.x;
            // Both width and height are set to the display size, so the dialog window covers the
            // screen.
            layoutParams.height = mScreenSize.y;
            window.setAttributes(layoutParams);
        }
        // Created here so it exists before any button can queue work.
        loadingDialog = new SimpleDialog(activity);

        themeSwitch = findViewById(R.id.ll_theme_switch);
        modeText = findViewById(R.id.tv_share_mode);
        hintView = findViewById(R.id.tv_load_hint);
        ConstraintLayout shareCard = findViewById(R.id.cl_share_card);
        scrollView = findViewById(R.id.sv_load_more_trend);

        // The left side is image and the right side is link; onLeftClick sets image mode and
        // onRightClick sets link mode.
        themeSwitch.setleftTxt("图片");
        themeSwitch.setrightTxt("链接");
        themeSwitch.setOnSwitchListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send_moments).setOnClickListener(this);
        modeText.setOnClickListener(this);
        findViewById(R.id.tv_send_other).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        findViewById(R.id.tv_again).setOnClickListener(this);


        weatherIcon = findViewById(R.id.iv_trend_weather);
        ImageView headImage = findViewById(R.id.iv_trend_portrait);
        TextView userName = findViewById(R.id.tv_trend_nick_name);
        notebookNameView = findViewById(R.id.tv_share_notebook_name);
        dateView = findViewById(R.id.tv_trend_create_time);
        recyclerView = findViewById(R.id.rv_trend_files);
        bitmapPreview = findViewById(R.id.iv_trend_video_frame);

        Activity context = activity;
        // activity comes from the @NonNull constructor argument; if it were null this throws
        // NullPointerException with the message instead of failing inside Glide.
        Objects.requireNonNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Glide.with(context).load(AppPrefs.getHeadImgUrl()).apply(glideRequests).into(headImage);
        userName.setText(AppPrefs.getUserNickname());
        adapter = new ShareNoteChildAdapter();
        // A grid with one span lays the entries out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
