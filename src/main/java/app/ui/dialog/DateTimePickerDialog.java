/*
 * Configures a pickerview date picker with a custom layout and shows it as a dialog over the
 * activity's content view. The constructor fills the builder's options and builds the
 * TimePickerView straight away, together with the StepAdapter that setTime hands back to it.
 * setTime rounds a timestamp up to a five-minute mark before turning the wheels to it.
 * customLayout captures the month and day wheels and the two buttons. onClick either delivers the
 * chosen date to the OnTimeSelectListener and closes, or just closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.ui.picker.adapter.StepAdapter;
import com.rallarex.peltavik.R;

public class DateTimePickerDialog extends TimePickerBuilder implements CustomListener, View.OnClickListener {
    /**
     * Wheel switches in year, month, day, hour, minute, second order; the default shows only the
     * three date wheels.
     */
    public boolean[] fieldFlags = new boolean[]{true, true, true, false, false, false};

    public final StepAdapter pickerModel;
    public TimePickerView picker;
    public Activity activity;
    public View bottomBar;
    public View topBar;
    public ImageView iconView;

    public DateTimePickerDialog(final Activity activity, OnTimeSelectListener callback) {
        super(activity, callback);
        this.activity = activity;
        pickerModel = new StepAdapter(0);

        Calendar minCalendar = Calendar.getInstance();
        // 初始化开始时间
        minCalendar.set(1900, 0, 1);
        // 初始化结束时间
        Calendar maxCalendar = Calendar.getInstance();
        // Calendar months count from 0, so month 11 is December and the range ends on 31 December
        // 2099, having started on 1 January 1900.
        maxCalendar.set(2099, 11, 31);

        Calendar curCalendar = Calendar.getInstance();
        // The wheels start on the current date and time unless setTime is called.
        options.date = curCalendar;
        options.startDate = minCalendar;
        options.endDate = maxCalendar;
        // Only the year label is hidden; month through second keep their labels.
        options.labelVisibility = new boolean[]{false, true, true, true, true, true};
        options.isDialog = true;
        options.cyclic = true;
        options.realTimeCallback = false;
        options.showDivider = true;
        options.dividerWidth = 5;
        options.textSizeContent = 20;
        options.textSizeCenter = 21;
        options.outSideCancelable = true;
        options.lineSpacingMultiplier = 1.9f;
        options.dividerType = WheelView.DividerType.NONE;
        options.type = fieldFlags;
        options.layoutRes = 2131558748;
        // Registers this object so customLayout receives the inflated custom layout and can pick
        // views from it.
        options.customListener = this;
        int color = ContextCompat.getColor(activity, 2131099756);
        options.textColorCenter = color;
        options.textColorOut = ContextCompat.getColor(activity, 2131099758);
        ViewGroup contentContainer = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // The activity's content view is the parent the picker is attached to when it is shown
        // without dialog mode.
        options.decorView = contentContainer;
        options.labelYear = "年";
        options.labelMonth = "月";
        // The day wheel gets an empty label, so days appear as bare numbers.
        options.labelDay = "";
        options.labelHours = "时";
        options.labelMinutes = "分";
        options.labelSeconds = "秒";
        picker = new TimePickerView(options, pickerModel);
    }

    public void setTime(long time) {
        // round up to the next five-minute step
        long newTime = time / 300000L * 300000L;
        if (time % 300000L > 0L) {
            newTime += 300000L;
        }
        Calendar calendar = Calendar.getInstance();
        // A zero or negative time leaves newTime at zero or below, so the calendar keeps the
        // current time. For example, -1 rounds to 0 and -400,000 to -300,000.
        if (newTime > 0) {
            calendar.setTimeInMillis(newTime);
        }
        // The wheels turn to the date, with the minute wheel showing pickerModel's steps.
        picker.setDate(calendar, pickerModel);
    }

    public void show() {
        // The constructor sets isDialog, so this branch is the one taken; if the picker built no
        // dialog, nothing is shown.
        if (picker.options.isDialog) {
            Dialog dialog = picker.dialog;
            if (dialog != null) {
                dialog.show();
            }
        } else if (!picker.isShowing()) {
            picker.showing = true;
            ViewGroup rootView = picker.rootView;
            picker.options.decorView.addView(rootView);
            picker.contentContainer.startAnimation(picker.inAnim);
            picker.rootView.requestFocus();
        }
    }

    /**
     * Only hides views: bottomBar when the day flag is off, and both bars when the month and day
     * flags are both off. Before customLayout has run, bottomBar is null and the flags are only
     * stored.
     */
    public void setFieldVisibility(boolean[] fields) {
        fieldFlags = fields;
        if (bottomBar != null) {
            if (!fieldFlags[2]) {
                bottomBar.setVisibility(View.GONE);
            }
            if (!fieldFlags[2] && !fieldFlags[1]) {
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the month and day wheels for setFieldVisibility and wires the confirm and close
     * buttons.
     */
    @Override
    public void customLayout(View view) {
        topBar = view.findViewById(R.id.month);
        bottomBar = view.findViewById(R.id.day);
        iconView = view.findViewById(2131362670);
        iconView.setOnClickListener(this);
        view.findViewById(2131362280).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362280:
                // Delivers the selected date to the listener, then falls through to the dismiss
                // below.
                picker.returnData();
                // falls through
            case 2131362670:
                // The close icon reaches only this line, so it dismisses without any callback.
                picker.dismiss();
                break;
        }
    }
}
