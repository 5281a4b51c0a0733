/*
 * Shows a bottom dialog with two wheels, year and week of year, and reports the chosen week as a
 * timestamp and a label. The constructor fills the year list and a week list sized for the current
 * week-based year, which initCurrentDate works out under the week start from MkvTool. onCreate
 * sizes the window and sets up the wheels at the stored position. Changing the year rebuilds the
 * shared week list in place. The finish button turns the two labels back into a Calendar and hands
 * it to OnListener.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.widget.BgTextView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectWeekPicker extends Dialog implements View.OnClickListener {

    private WheelView yearWheel;
    private WheelView weekWheel;
    /**
     * Doubles as the index offset for the year wheel: index = year - MIN_YEAR, so 2024 sits at
     * index 124.
     */
    private final int MIN_YEAR = 1900;
    private final List<String> years = new ArrayList<>();
    private final List<String> weeks = new ArrayList<>();

    private String mSelectYear;
    private String mSelectWeekOfYear;

    private int mCurYear;
    private int mCurWeekOfYear;

    public SelectWeekPicker(Activity context) {
        super(context);
        // 1900 to 2140 inclusive gives 241 labels; the year suffix is stripped again wherever a
        // label is parsed back to a number.
        for (int i = MIN_YEAR; i <= 2140; i++) {
            years.add(i + "年");
        }
        initCurrentDate(System.currentTimeMillis());
        // The week list must match the current year's count so the later
        // setCurrentItem(mCurWeekOfYear - 1) stays in range.
        int weeksNumber = getWeeks(mCurYear);
        for (int i = 1; i <= weeksNumber; i++) {
            weeks.add(i + "周");
        }
    }

    /**
     * Calendar.YEAR is the calendar year, but WEEK_OF_YEAR can belong to the next or previous year
     * near New Year. The year is shifted so the pair names one week, e.g. 30 December reported as
     * week 1 gives next year, and 1 January reported as week 52 or 53 gives last year.
     */
    private void initCurrentDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mCurYear = calendar.get(Calendar.YEAR);
        // Must be set before WEEK_OF_YEAR is read, or the week number would follow the default
        // week start rather than the configured one.
        calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
        mCurWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        int month = calendar.get(Calendar.MONTH);
        if (month == Calendar.DECEMBER && mCurWeekOfYear == 1) {
            mCurYear++;
        } else if (month == Calendar.JANUARY && mCurWeekOfYear >= 52) {
            mCurYear--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_week_select);
        initWindow();
        initView();
    }

    /**
     * 初始化窗口参数
     */
    protected void initWindow() {
        // Anchors the dialog to the bottom with a transparent background and stretches it to the
        // full display width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager wm = window.getWindowManager();
            if (wm != null) {
                Display mDisplay = wm.getDefaultDisplay();
                mDisplay.getSize(screenPoint);
                WindowManager.LayoutParams attrs = window.getAttributes();
                mDisplay.getSize(screenPoint);
                attrs.width = screenPoint.x;
                window.setAttributes(attrs);
            }
        }
    }

    protected Point screenPoint = new Point();

    private void initView() {
        ImageView iv_picker_back = findViewById(R.id.iv_picker_back);
        TextView finished_tv = findViewById(R.id.finished_tv);
        iv_picker_back.setOnClickListener(this);
        finished_tv.setOnClickListener(this);

        yearWheel = findViewById(R.id.wheel_year);
        weekWheel = findViewById(R.id.wheel_week);
        initWheel();
    }

    private void initWheel() {
        BgTextView bg_wheel = findViewById(R.id.bg_wheel);

        // 设置自定义样式
        ViewGroup.LayoutParams params = bg_wheel.getLayoutParams();
        // 年
        yearWheel.setTextSize(19f);
        yearWheel.setTextSizeOut(20f);
        yearWheel.setCyclic(false);
        yearWheel.setAlphaGradient(true);
        yearWheel.setItemsVisibleCount(5);
        yearWheel.setLineSpacingMultiplier(1.8f);
        yearWheel.setDividerType(WheelView.DividerType.NONE);
        yearWheel.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_text_gray));
        yearWheel.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_text_black));
        // Runs after layout so getItemHeight is measured; the background strip is then one item
        // tall, matching the centre row.
        yearWheel.post(() -> {
            params.height = (int) yearWheel.getItemHeight();
            bg_wheel.setLayoutParams(params);
        });

        // 周
        weekWheel.setTextSize(19f);
        weekWheel.setTextSizeOut(20f);
        weekWheel.setCyclic(false);
        weekWheel.setAlphaGradient(true);
        weekWheel.setItemsVisibleCount(5);
        weekWheel.setLineSpacingMultiplier(1.8f);
        weekWheel.setDividerType(WheelView.DividerType.NONE);
        weekWheel.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_text_gray));
        weekWheel.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_text_black));

        // The adapters wrap the same list objects; the week list is later cleared and refilled by
        // yearListener.
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        weekWheel.setAdapter(new ArrayWheelAdapter<>(weeks));

        yearWheel.setOnItemSelectedListener(yearListener);
        weekWheel.setOnItemSelectedListener(weekListener);

        LogTool.e("weekOfYear", mCurWeekOfYear + " year:" + mCurYear);

        // Applies the position from initCurrentDate or setSelectMillis, converting year and
        // 1-based week into wheel indexes.
        yearWheel.setCurrentItem(mCurYear - MIN_YEAR);
        weekWheel.setCurrentItem(mCurWeekOfYear - 1);
    }

    /**
     * Safe to call before the dialog is shown: the wheels are still null then, so only the fields
     * change and initWheel applies them on creation.
     */
    public void setSelectMillis(long time) {
        initCurrentDate(time);
        if (yearWheel != null) {
            yearWheel.setCurrentItem(mCurYear - MIN_YEAR);
            weekWheel.setCurrentItem(mCurWeekOfYear - 1);
        }
    }

    /**
     * Finds the last week number of a year by reading the week of 31 December under the configured
     * week start.
     */
    private int getWeeks(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        // getActualMaximum on December gives 31, so the calendar lands on the year's last day.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
        int year_week = calendar.get(Calendar.WEEK_OF_YEAR);
        // 12月最后一天可能已算作下一年的第1周，此时向前推一周取本年最后一周
        if (year_week == 1) {
            calendar.add(Calendar.DATE, -7);
            year_week = calendar.get(Calendar.WEEK_OF_YEAR);
        }
        return year_week;
    }

    /**
     * The week list is rebuilt for the newly selected year, because week counts differ between
     * years. The current index is re-applied, limited to the new week count, so the wheel keeps
     * its position after the adapter swap.
     */
    OnItemSelectedListener yearListener = index -> {
        mSelectYear = years.get(index);
        // Turns a label such as 2024 plus the year suffix back into the int 2024.
        int year = Integer.parseInt(mSelectYear.replace("年", ""));
        int weekNumber = getWeeks(year);
        LogTool.e("weekOfYear", weekNumber + "");
        // The list is cleared in place because the old adapter and the new one both hold this same
        // object.
        if (weeks.size() > 0) {
            weeks.clear();
        }
        for (int i = 1; i <= weekNumber; i++) {
            weeks.add(i + "周");
        }
        weekWheel.setAdapter(new ArrayWheelAdapter<>(weeks));
        int weekIndex = Math.min(weekWheel.getCurrentItem(), weeks.size() - 1);
        weekWheel.setCurrentItem(weekIndex);
        // The selected label is stored here directly, since a clamped or unchanged index may not
        // pass through weekListener.
        mSelectWeekOfYear = weeks.get(weekIndex);
    };

    OnItemSelectedListener weekListener = index ->
            mSelectWeekOfYear = weeks.get(index);

    /**
     * The back icon closes without a callback; the finish text reports the selection and then
     * closes.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_picker_back) {
            dismiss();

        } else if (i == R.id.finished_tv) {
            // The selection fields are only set by wheel listeners, so if a wheel never moved, the
            // stored current year and week are used instead.
            if (TextUtils.isEmpty(mSelectYear)) {
                mSelectYear = mCurYear + "年";
            }
            if (TextUtils.isEmpty(mSelectWeekOfYear)) {
                mSelectWeekOfYear = mCurWeekOfYear + "周";
            }
            // The label joins both parts as shown on the wheels, e.g. year 2024 and week 12 with
            // their suffixes.
            String content = mSelectYear + mSelectWeekOfYear;
            LogTool.e("mSelectYear", mSelectYear + " mSelectWeekOfYear:" + mSelectWeekOfYear);
            // Starts from now, so only year and week are replaced and the time of day comes from
            // the current moment.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(mSelectYear.replace("年", "")));
            // Set before WEEK_OF_YEAR so the week number is read under the same week start the
            // wheels were built with.
            calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
            calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(mSelectWeekOfYear.replace("周", "")));
            if (listener != null) {
                listener.onDateSelect(calendar.getTimeInMillis(), content);
            }
            dismiss();
        }
    }

    /**
     * Optional; when null, the finish button only closes the dialog.
     */
    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {

        void onDateSelect(long timeStamp, String date);
    }
}
