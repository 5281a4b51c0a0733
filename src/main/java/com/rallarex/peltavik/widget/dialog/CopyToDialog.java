/*
 * Lets the user pick a target notebook and a date before copying, then reports both to a listener.
 * mType selects the date unit: 1 uses a day picker, 2 a week picker, 3 a year-month picker and 4 a
 * year picker, and getTypeDate turns the chosen millis into the matching key. setType must come
 * before setCurrentDate, because the date text is parsed according to mType. The copy button falls
 * back to the current time if nothing was chosen, and closes the dialog only when a listener is
 * set. Pickers and the notebook dialog are created lazily and reused on each open.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DateTool;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.MkvTool;

import java.util.Calendar;

public class CopyToDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView tvDiaryContent, tvSelectedDate, tvBtm;
    private int mType;
    /**
     * mCurDate is the text shown for the date; mTypeDate is the key form, such as yyyy-MM-dd,
     * <year>W05, yyyy-MM or yyyy.
     */
    private String mNoteBookID, mNoteBookName, mTitle, mBtmTxt, mCurDate, mTypeDate;
    /**
     * Zero means no date has been chosen or parsed yet.
     */
    private long selectMillis;
    private final Point screenPoint;
    private SelectDatePicker selectDatePicker, selectYearPicker, selectMonthPicker;
    private SelectWeekPicker selectWeekPicker;
    private SelectDiaryDialog selectDiaryDialog;
    private OnListener listener;

    public CopyToDialog(Activity context) {
        super(context);
        screenPoint = new Point();
    }


    @Override
    protected void initWindow(View rootView) {
        Window window = getWindow();
        if (window != null) {
            //设置弹出位置
            window.setGravity(Gravity.BOTTOM);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置弹出动画
            window.setWindowAnimations(R.style.AnimStart);
            // The content behind the dialog is dimmed to 60%.
            window.setDimAmount(0.6f);

            //得到屏幕高宽
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            //获取窗口设置
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            // Only the width is forced to the screen width; the height is left to the base class
            // and layout.
            attributes.width = screenPoint.x;
            //设置窗口的好宽
            window.setAttributes(attributes);
        }
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.4;
    }

    @Override
    protected String initTitle() {
        return mTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_copy_to;
    }

    @Override
    protected void initView() {
        setLeftIvMode(1);
        setRightIvMode(0);
        tvDiaryContent = findViewById(R.id.tv_diary_content);
        tvDiaryContent.setText(mNoteBookName);
        tvSelectedDate = findViewById(R.id.tv_select_date);
        // With no date set, today is shown, but selectMillis stays 0 until the copy tap replaces
        // it with the current time.
        if (TextUtils.isEmpty(mCurDate)) {
            mCurDate = DateTool.getInstance().formatDate(DateTool.getInstance().getTodayMillis(), "yyyy年MM月dd日");
        }
        tvSelectedDate.setText(mCurDate);

        findViewById(R.id.tv_select_diary).setOnClickListener(this);
        findViewById(R.id.tv_date_day).setOnClickListener(this);

        tvBtm = findViewById(R.id.tv_copy);
        if (!TextUtils.isEmpty(mBtmTxt)) {
            tvBtm.setText(mBtmTxt);
        }
        tvBtm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_diary:
                if (selectDiaryDialog == null) {
                    selectDiaryDialog = new SelectDiaryDialog(mContext);
                }
                selectDiaryDialog.setType(mType);
                selectDiaryDialog.setSelectedDiaryId(mNoteBookID);
                // The dismiss listener is replaced on every open. An empty returned ID keeps the
                // previous notebook ID, while the name is always overwritten and shown only when
                // non-empty.
                selectDiaryDialog.setOnDismissListener(di -> {
                    if (selectDiaryDialog != null) {
                        if (!TextUtils.isEmpty(selectDiaryDialog.getSelectDiaryID())) {
                            mNoteBookID = selectDiaryDialog.getSelectDiaryID();
                        }
                        mNoteBookName = selectDiaryDialog.getSelectDiaryName();
                        if (!TextUtils.isEmpty(mNoteBookName)) {
                            tvDiaryContent.setText(mNoteBookName);
                        }
                    }
                });
                selectDiaryDialog.show();
                break;
            case R.id.tv_date_day:
                selectDate();
                break;
            case R.id.tv_copy:
                LogTool.e("selectMillis", selectMillis + "");
                // Without a choice, the copy uses the current time, so for type 1 the key is
                // today's yyyy-MM-dd.
                if (selectMillis == 0L) {
                    selectMillis = System.currentTimeMillis();
                }
                mTypeDate = getTypeDate(selectMillis);
                if (listener != null) {
                    // The dialog is dismissed only inside this check, so with no listener the
                    // button leaves it open.
                    listener.onDone(mType, mNoteBookID, mNoteBookName, selectMillis, mTypeDate);
                    dismiss();
                }
                break;

        }
    }

    private void selectDate() {
        switch (mType) {
            case 1:
                // Built once; its callback writes into this dialog's fields, and each show reloads
                // the current selectMillis.
                if (selectDatePicker == null) {
                    selectDatePicker = new SelectDatePicker(
                            mContext, (date, v) -> {
                        selectMillis = date.getTime();
                        mTypeDate = getTypeDate(selectMillis);
                        tvSelectedDate.setText(DateTool.getInstance().formatDate(selectMillis, "yyyy年MM月dd日"));
                    });
                }
                selectDatePicker.setPickerDate(selectMillis);
                selectDatePicker.show();
                break;
            case 2:
                if (selectWeekPicker == null) {
                    selectWeekPicker = new SelectWeekPicker(mContext);
                }
                // The listener is set again on each open. The lambda parameter shadows the field,
                // so the field is assigned through this.
                selectWeekPicker.setOnListener((selectMillis, weekStr) -> {
                    this.selectMillis = selectMillis;
                    mTypeDate = getTypeDate(selectMillis);
                    tvSelectedDate.setText(weekStr);
                });
                selectWeekPicker.setSelectMillis(selectMillis);
                selectWeekPicker.show();
                break;
            case 3:
                if (selectMonthPicker == null) {
                    selectMonthPicker = new SelectDatePicker(mContext, (date, view) -> {
                        selectMillis = date.getTime();
                        mTypeDate = getTypeDate(selectMillis);
                        tvSelectedDate.setText(DateTool.getInstance().formatDate(selectMillis, "yyyy年MM月"));
                    });
                }
                selectMonthPicker.setPickerDate(selectMillis);
                // Only the first two of the six column flags are on, and the result is shown as
                // yyyy年MM月.
                selectMonthPicker.setPickerType(new boolean[]{true, true, false, false, false, false});
                selectMonthPicker.show();
                break;
            case 4:
                if (selectYearPicker == null) {
                    selectYearPicker = new SelectDatePicker(mContext, (date, view) -> {
                        selectMillis = date.getTime();
                        mTypeDate = getTypeDate(selectMillis);
                        tvSelectedDate.setText(DateTool.getInstance().formatDate(selectMillis, "yyyy年"));
                    });
                }
                selectYearPicker.setPickerDate(selectMillis);
                selectYearPicker.setPickerType(new boolean[]{true, false, false, false, false, false});
                selectYearPicker.show();
                break;
        }
    }

    /**
     * Builds the key used in the listener callback; any type outside 1–4 yields an empty string.
     */
    private String getTypeDate(long millis) {
        switch (mType) {
            case 1:
                return DateTool.getInstance().formatDate(millis, "yyyy-MM-dd");
            case 2:
                return getWeekStr(millis);
            case 3:
                return DateTool.getInstance().formatDate(millis, "yyyy-MM");
            case 4:
                return DateTool.getInstance().formatDate(millis, "yyyy");
            default:
                return "";
        }
    }

    /**
     * Moves to the last day of the selected day's week under the user's week start (with a Sunday
     * start, a Wednesday, 4, moves 3 days to Saturday). It then takes that day's calendar year and
     * its week number. Weeks below 10 are zero-padded: week 5 gives <year>W05, week 23 gives
     * <year>W23.
     */
    private String getWeekStr(long selectMillis) {
        //当前周的日历实例
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectMillis);
        calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_WEEK, (calendar.getFirstDayOfWeek() + 6 - w) % 7);
        int year = calendar.get(Calendar.YEAR);
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        String weekNum;
        if (weekOfYear < 10) {
            weekNum = year + "W0" + weekOfYear;
        } else {
            weekNum = year + "W" + weekOfYear;
        }

        return weekNum;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setNotebookID(String mNoteBookID) {
        this.mNoteBookID = mNoteBookID;
    }

    public void setNoteBookName(String mNoteBookName) {
        this.mNoteBookName = mNoteBookName;
        if (tvDiaryContent != null) {
            tvDiaryContent.setText(this.mNoteBookName);
        }
    }

    public void setCurrentDate(String mCurDate) {
        this.mCurDate = mCurDate;
        // The parse depends on mType, so if setType has not been called yet the default branch
        // returns the current time instead.
        this.selectMillis = getSelectMillis(mCurDate);
        LogTool.e("mCurDate", this.mCurDate);
        if (tvSelectedDate != null) {
            tvSelectedDate.setText(this.mCurDate);
        }
    }

    private long getSelectMillis(String mCurDate) {
        if (TextUtils.isEmpty(mCurDate)) {
            return System.currentTimeMillis();
        } else {
            switch (mType) {
                case 1:
                    return DateTool.getInstance().formatDate(mCurDate, "yyyy年MM月dd日");
                case 2:
                    // The week text is expected as <year>年<n>周: the part before 年 is the year, and
                    // removing 周 from the rest leaves the week number, so <year>年12周 gives week
                    // 12.
                    String year = mCurDate.split("年")[0];
                    String weekNum = mCurDate.split("年")[1].replace("周", "");
                    //当前周的日历实例
                    Calendar calendar = Calendar.getInstance();
                    // The calendar keeps today's weekday and time of day. Setting the week start
                    // before the week number makes the number follow the user's week start.
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
                    calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(weekNum));
                    return calendar.getTimeInMillis();
                case 3:
                    return DateTool.getInstance().formatDate(mCurDate, "yyyy年MM月");
                case 4:
                    return DateTool.getInstance().formatDate(mCurDate, "yyyy年");
                default:
                    return System.currentTimeMillis();
            }
        }
    }

    public void setTitle(String title) {
        // Only stored, and read back through initTitle when the dialog builds its header.
        this.mTitle = title;
    }

    public void setBtmTxt(String btmTxt) {
        this.mBtmTxt = btmTxt;
        // Before initView, the text is kept and applied there; afterwards the view is updated
        // directly.
        if (tvBtm != null) {
            tvBtm.setText(mBtmTxt);
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * originType is the dialog's mType; date is selectMillis and typeDate is the key from
     * getTypeDate.
     */
    public interface OnListener {
        void onDone(int originType, String notebookID, String notebookName, long date, String typeDate);
    }
}
