/*
 * Bottom sheet for picking a date at day, week, month or year granularity, plus a notebook, and
 * handing the choice back through OnDateSelectedListener. mode (1 day, 2 week, 3 month, 4 year)
 * decides which picker onClick opens, how setDate parses text and how formatDate prints millis, so
 * callers set mode before calling setDate. setDate and setSubtitle2 update their views only once
 * those exist, which lets them run before or after initContent. Sub-pickers are created on first
 * use and reused afterwards, and tapping the remark view confirms the selection.
 */
package app.ui.dialog;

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

import androidx.annotation.NonNull;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;

import com.rallarex.peltavik.R;

import java.util.Calendar;

/**
 * 日期与日记本选择底部弹窗
 */
public class DatePickerDialog extends BaseBottomDialog implements View.OnClickListener {
    public DateTimePickerDialog monthPicker, yearPicker, notebookPicker;
    public WeekPickerDialog weekPicker;
    public NotebookSelectDialog notebookDialog;
    public OnDateSelectedListener listener;
    public String title, subtitleText, remark, location, dateText;
    public TextView dateView, subtitleView, remarkView;
    /**
     * The selected instant in epoch milliseconds. The value 0 means nothing has been chosen yet,
     * and onClick replaces it with the current time before reporting.
     */
    public long timeMillis;
    public String notebookName;
    public int mode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectDate:
                // 选择年/月/日历/周历
                DateTimePickerDialog picker;
                // Day mode reuses one picker built with DatePickListener and leaves its field
                // visibility unchanged. The picker is seeded with timeMillis on every open so it
                // starts at the current choice.
                if (mode == 1) {
                    if (notebookPicker == null) {
                        notebookPicker = new DateTimePickerDialog(activity, new DatePickListener(this));
                    }
                    picker = notebookPicker;
                    notebookPicker.setTime(timeMillis);
                } else if (mode == 2) {
                    if (weekPicker == null) {
                        weekPicker = new WeekPickerDialog(activity);
                    }
                    // The week picker is not a DateTimePickerDialog, so it gets a fresh listener
                    // and is shown here. The method then returns before the shared picker.show()
                    // below.
                    weekPicker.setOnListener(new TimeChangeListener(this));
                    weekPicker.setDate(timeMillis);
                    weekPicker.show();
                    return;
                } else if (mode == 3) {
                    if (monthPicker == null) {
                        monthPicker = new DateTimePickerDialog(activity, new DateSelectListener(this));
                    }
                    picker = monthPicker;
                    monthPicker.setTime(timeMillis);
                    // Of the six field flags only the first two are true, so this picker shows two
                    // fields; the year picker below keeps just one.
                    monthPicker.setFieldVisibility(new boolean[]{true, true, false, false, false, false});
                } else if (mode == 4) {
                    if (yearPicker == null) {
                        yearPicker = new DateTimePickerDialog(activity, new YearSelectListener(this));
                    }
                    picker = yearPicker;
                    yearPicker.setTime(timeMillis);
                    yearPicker.setFieldVisibility(new boolean[]{true, false, false, false, false, false});
                } else {
                    // Any mode outside 1 to 4 makes the date button do nothing.
                    return;
                }
                picker.show();
                break;
            case R.id.tvNotebook:
                if (notebookDialog == null) {
                    notebookDialog = new NotebookSelectDialog(activity);
                }
                // The notebook dialog receives the current mode and selection on every open, and
                // its dismiss handler is replaced each time. Results therefore arrive when it
                // closes rather than through a click callback.
                notebookDialog.mode = mode;
                notebookDialog.setSelectedName(notebookName);
                notebookDialog.setOnDismissListener(new DialogDismissHandler(this));
                notebookDialog.show();
                break;
            case R.id.tvInputRemark:
                // Tapping the remark view confirms: an unset time (0) becomes now, and the
                // subtitle text is passed as the type argument. The dialog closes only when a
                // listener is present.
                if (timeMillis == 0) timeMillis = System.currentTimeMillis();
                // 回调所选日期数据
                if (listener != null) {
                    listener.onDateSelected(mode, notebookName, subtitleText, timeMillis, location);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Turns millis into the label for the current mode: yyyy-MM-dd for day, yyyy-MM for month,
     * yyyy for year, and a year-week code for week mode. Any other mode gives an empty string.
     */
    public final String formatDate(long millis) {
        if (mode == 1) {
            return DateHelper.getInstance().formatMillis(millis, "yyyy-MM-dd");
        } else if (mode == 2) {
            // Example with Monday as the week start (Calendar value 2): for a Wednesday (4) the
            // shift is (2 + 6 - 4) % 7 = 4 days, landing on Sunday, the last day of that week. A
            // day that already is the last day shifts by 0.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            // The week start is applied before the move, so both the move and WEEK_OF_YEAR reflect
            // the user's preference.
            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
            // 移到本周最后一天
            calendar.add(Calendar.DAY_OF_WEEK, (calendar.getFirstDayOfWeek() + 6 - calendar.get(Calendar.DAY_OF_WEEK)) % 7);
            // This is the calendar year of the week's last day.
            int year = calendar.get(Calendar.YEAR);
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            // Weeks below 10 get a leading zero, so year 2024 with week 5 gives 2024W05 and week
            // 23 gives 2024W23.
            return year + (week < 10 ? "W0" : "W") + week;
        } else if (mode == 3) {
            return DateHelper.getInstance().formatMillis(millis, "yyyy-MM");
        } else if (mode == 4) {
            return DateHelper.getInstance().formatMillis(millis, "yyyy");
        }
        return "";
    }

    public DatePickerDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public double getHeightRatio() {
        return 0.4d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public void initContent() {
        showLeftIcon();
        showIconAt(0);
        subtitleView = findViewById(R.id.tvSubtitle);
        subtitleView.setText(subtitleText);
        dateView = findViewById(R.id.tvYearMonth);
        if (TextUtils.isEmpty(dateText)) {
            // With no date supplied, the view shows today in the same yyyy年MM月dd日 form that
            // setDate parses in day mode.
            dateText = DateHelper.getInstance().formatMillis(DateHelper.getInstance().startOfTodayMillis(), "yyyy年MM月dd日");
        }
        dateView.setText(dateText);
        findViewById(R.id.tvNotebook).setOnClickListener(this);
        findViewById(R.id.tvSelectDate).setOnClickListener(this);

        remarkView = findViewById(R.id.tvInputRemark);
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setText(remark);
        }
        remarkView.setOnClickListener(this);
    }

    public final Point displaySize = new Point();

    @Override
    public void adjustWindow(View contentView) {
        Window window = getWindow();
        if (window != null) {
            // 动画效果，自定义进出动画
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_animation);
            window.setDimAmount(0.6f);
            // 全屏宽度
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            d.getSize(displaySize);
            p.width = displaySize.x;
            window.setAttributes(p);
        }
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    /**
     * Stores the subtitle for initContent and shows it at once if the view already exists. The
     * stored text is also what onClick reports as the type.
     */
    public void setSubtitle2(String subtitle) {
        this.subtitleText = subtitle;
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    public void setOnListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDate(String date) {
        this.dateText = date;// 更新日期
        if (TextUtils.isEmpty(date)) {
            this.timeMillis = System.currentTimeMillis();
        } else {
            switch (mode) {
                case 1:
                    timeMillis = DateHelper.getInstance().parseMillis(date, "yyyy年MM月dd日");
                    break;
                case 2:
                    // Week mode expects text such as 2024年12周. Splitting on 年 gives 2024 and 12周,
                    // and removing 周 leaves 12. Text without 年 makes split[1] throw, and
                    // non-numeric parts make parseInt throw.
                    String[] split = date.split("年");
                    String year = split[0];
                    String week = split[1].replace("周", "");
                    // Only the year and week are set, so the result keeps today's weekday and time
                    // of day. The week start is set before WEEK_OF_YEAR so the week number is
                    // resolved with the user's preference.
                    Calendar calendar = Calendar.getInstance();// 定义当前日期
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());// 设置一周的第一天
                    calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
                    timeMillis = calendar.getTimeInMillis();
                    break;
                case 3:
                    timeMillis = DateHelper.getInstance().parseMillis(date, "yyyy年MM月");
                    break;
                case 4:
                    timeMillis = DateHelper.getInstance().parseMillis(date, "yyyy年");
                    break;
                default:
                    timeMillis = System.currentTimeMillis();
                    break;
            }
        }
        if (dateView != null) {
            dateView.setText(dateText);
        }
    }

    /**
     * 日期选择回调
     */
    public interface OnDateSelectedListener {
        /**
         * type receives the dialog's subtitle text and date receives the selected epoch
         * milliseconds. mode is the granularity in force when the user confirmed.
         */
        void onDateSelected(int mode, String notebook, String type, long date, String location);
    }
}
