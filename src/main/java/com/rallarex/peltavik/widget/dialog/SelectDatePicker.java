/*
 * Builds a year, month and day wheel picker in a custom layout and shows it as a dialog inside the
 * activity's content view. The constructor configures this builder and calls build once, then
 * keeps the resulting TimePickerView for show, setPickerDate and dismissal. customLayout supplies
 * the finish and back buttons and the month and day wheels. Finishing hands the chosen date to the
 * OnTimeSelectListener given to the constructor.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rallarex.peltavik.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

public class SelectDatePicker extends TimePickerBuilder implements CustomListener, OnTimeSelectChangeListener, View.OnClickListener {

    /**
     * 300000 milliseconds, the step used by generateInFiveMillis.
     */
    private final int FIVE_MINUTES = 5 * 60 * 1000;
    /**
     * Wheel visibility in the order year, month, day, hour, minute, second; by default only the
     * date wheels show.
     */
    private boolean[] mType = {true, true, true, false, false, false};

    private Activity mContext;
    private TextView tvTitle;
    private ImageView ivBack;
    private View monthWheel;
    private View dayWheel;
    private Listener listener;

    private TimePickerView pickerView;
    private final NumericWheelAdapter minuteWheelAdapter;

    public SelectDatePicker(Activity activity, OnTimeSelectListener listener) {
        super(activity, listener);
        mContext = activity;
        minuteWheelAdapter = new NumericWheelAdapter(0, 59);
        initView();
    }


    private void initView() {
        //系统当前时间
        Calendar startDate = Calendar.getInstance();

        //设置时间范围
        Calendar endDate = Calendar.getInstance();
        // Lower bound of the selectable range, 1 January 1900, since Calendar months start at 0.
        // startTime below is the upper bound, 31 December 2099.
        endDate.set(1900, 0, 1);
        Calendar startTime = Calendar.getInstance();
        startTime.set(2099, 11, 31);

        setDate(startDate);//设置初始默认选中的时间，注意不要超出范围
        setRangDate(endDate, startTime);//时间的最大与最小值
        // Only the year wheel stops at its ends; all the other wheels wrap around.
        isCyclic(new boolean[]{false, true, true, true, true, true});
        isDialog(true);
        isShowWeek(true);
        isCenterLabel(false);
        isAlphaGradient(true);
        setItemVisibleCount(5);
        setContentTextSize(20);
        setTextSizeOut(21);
        setOutSideCancelable(true);
        setLineSpacingMultiplier(1.9f);


        setDividerType(WheelView.DividerType.NONE);
        setType(mType);
        setLayoutRes(R.layout.picker_select_date, this);
        setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_text_black));
        setTextColorOut(ContextCompat.getColor(mContext, R.color.color_text_gray));

        setDecorView((ViewGroup) mContext.getWindow().getDecorView().findViewById(android.R.id.content));
        //设置要显示的单位
        setLabel("年", "月", "", "时", "分", "秒");
        //利用build.build()创建一个用来展示的pickview
        pickerView = build(minuteWheelAdapter);
    }

    public void show() {
        pickerView.show();
    }

    @Override
    public void customLayout(View view) {
        TextView finishedTv = view.findViewById(R.id.finished_tv);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        tvTitle = view.findViewById(R.id.base_title_picker_tv);
        ivBack = view.findViewById(R.id.iv_picker_back);
        finishedTv.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finished_tv:
                // returnData passes the current wheel selection to the constructor's
                // OnTimeSelectListener before the picker closes; the back button closes without
                // reporting.
                pickerView.returnData();
                pickerView.dismiss();
                break;
            case R.id.iv_picker_back:
                pickerView.dismiss();
                break;
        }
    }

    @Override
    public void onTimeSelectChanged(Date date) {
    }

    private void setPickerDate(Calendar calendar) {
        pickerView.setDate(calendar, minuteWheelAdapter);
    }

    public void setPickerDate(long time) {
        time = generateInFiveMillis(time);
        Calendar calendar = Calendar.getInstance();
        // A rounded value of zero or less leaves the calendar at the current time.
        if (time > 0) {
            calendar.setTimeInMillis(time);
        }
        pickerView.setDate(calendar, minuteWheelAdapter);
    }

    public void setTitle(String title) {
        // tvTitle is found in customLayout, so this works only after customLayout has run.
        tvTitle.setText(title);
    }

    // 向上取整到五分钟
    private long generateInFiveMillis(long time) {
        // Integer division truncates, and any remainder then adds one step. For example, 420000 ms
        // (7 minutes) becomes 300000 plus 300000, which is 600000 (10 minutes), while 600000 stays
        // as it is. For negative input the remainder is never positive, and truncation toward zero
        // already moves the value up.
        long rounded = time / FIVE_MINUTES * FIVE_MINUTES;
        if (time % FIVE_MINUTES > 0) {
            rounded += FIVE_MINUTES;
        }
        return rounded;
    }

    public void setPickerType(boolean[] types) {
        mType = types;
        // Before customLayout has run the wheels have not been found, so only the array is stored.
        if (dayWheel == null) {
            return;
        }
        // Index 2 is the day and index 1 is the month. Hiding the day alone hides only the day
        // wheel, and hiding both hides both wheels; a hidden month with a visible day changes
        // nothing here.
        if (!mType[2]) {
            dayWheel.setVisibility(View.GONE);
        }
        if (!mType[2] && !mType[1]) {
            monthWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onClear();
    }
}
