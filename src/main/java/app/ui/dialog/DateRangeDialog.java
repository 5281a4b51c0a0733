/*
 * Offers reminder date ranges starting from a bound day and reports the chosen range as an array
 * of yyyy-MM-dd strings. bindData must run before the list is shown: it parses the display date
 * into baseTime at local midnight and rebuilds items, which getItems hands to the inherited list.
 * A tapped row's position is mapped to a day count, buildDateRange expands baseTime into
 * consecutive dates, the listener receives them and the dialog dismisses. adjustWindow pins the
 * window to the bottom at full display width.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.diary.core.DateHelper;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 提醒日期范围选择对话框
 *
 */
public class DateRangeDialog extends DialogTextListDialog {

    public String date;
    public ArrayList<DialogTextModel> items;
    /**
     * A value of 1 adds the 3-, 7- and 30-day rows; any other value shows only the single-day row
     * and the custom row.
     */
    public int mode;
    public long baseTime;
    public OnDateRangeSelectedListener listener;
    /**
     * Reused buffer for the display size read in adjustWindow.
     */
    public final Point displaySize = new Point();

    public interface OnDateRangeSelectedListener {
        void onSelected(String[] dates);
    }

    public DateRangeDialog(@NonNull Activity activity) {
        super(activity);
        // baseTime is still 0 at this point, so it always starts as the start of today until
        // bindData replaces it.
        if (baseTime == 0) {
            baseTime = DateHelper.getInstance().startOfTodayMillis();
        }
    }

    @Override
    public double getHeightRatio() {
        return 0.26;
    }

    @Override
    public String getTitleText() {
        return activity.getString(R.string.public_edit_note_remind_date);
    }

    @Override
    public void initContent() {
        super.initContent();
        showLeftIcon();
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public List<DialogTextModel> getItems() {
        return items;
    }

    @Override
    public void onItemSelected(DialogTextModel model, int position) {
        String[] dates = null;
        // Positions follow the row order built in bindData: day counts 0, 2, 6 and 29 yield 1, 3,
        // 7 and 30 dates. The custom row (position 4 in mode 1, position 1 otherwise) leaves dates
        // null, so the listener receives null for it.
        if (mode == 1) {
            if (position == 0) {
                dates = buildDateRange(0);
            } else if (position == 1) {
                dates = buildDateRange(2);
            } else if (position == 2) {
                dates = buildDateRange(6);
            } else if (position == 3) {
                dates = buildDateRange(29);
            }
        } else {
            if (position == 0) {
                dates = buildDateRange(0);
            }
        }
        if (listener != null) {
            listener.onSelected(dates);
        }
        dismiss();
    }

    /**
     * 从 baseTime 起连续 days + 1 天的日期（yyyy-MM-dd）
     */
    public final String[] buildDateRange(int days) {
        long timeTemp;
        // Entry i is baseTime plus i days, so days = 2 gives the base day and the two following
        // ones, days = 0 gives one entry and days = -1 an empty array.
        String[] dates = new String[days + 1];
        for (int i = 0; i <= days; i++) {
            timeTemp = DateHelper.getInstance().addDaysMillis(baseTime, i);
            dates[i] = DateHelper.getInstance().formatMillis(timeTemp, "yyyy-MM-dd");
        }
        return dates;
    }

    public void setOnListener(OnDateRangeSelectedListener listener) {
        this.listener = listener;
    }

    public void bindData(String date, int mode) {
        this.date = date;
        this.mode = mode;
        // The string must match the yyyy年MM月dd日 pattern; the Calendar steps below truncate the
        // parsed time to local midnight so every built range starts on a day boundary.
        long timeTemp = DateHelper.getInstance().parseMillis(this.date, "yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeTemp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        baseTime = calendar.getTimeInMillis();
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.size() > 0) {
            items.clear();
        }
        items.add(new DialogTextModel(-1, "仅为" + this.date, "", false));
        if (this.mode == 1) {
            items.add(new DialogTextModel(-1, "仅为未来3天", "", false));
            items.add(new DialogTextModel(-1, "仅为未来7天", "", false));
            items.add(new DialogTextModel(-1, "仅为未来30天", "", false));
        }
        items.add(new DialogTextModel(-1, activity.getString(R.string.public_edit_note_remind_month_custom_string), "", false));
        // An adapter that is already present is refreshed in place; otherwise items are only
        // prepared for getItems.
        if (this.adapter != null) {
            this.adapter.setItems(this.items);
        }
    }

    @Override
    public void adjustWindow(View rootView) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.bottomShowAnimStyle);
            window.setDimAmount(0.6f);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(displaySize);
            // Only the width is forced to the display width; the height stays as the window
            // attributes had it.
            lp.width = displaySize.x;
            window.setAttributes(lp);
        }
    }
}
