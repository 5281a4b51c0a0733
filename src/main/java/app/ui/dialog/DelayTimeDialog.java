/*
 * Lets the user pick one of four lock delays and persists it through AppPrefs. initContent wires
 * the four option rows and shows the check mark for the stored value. A tap in onClick marks the
 * row, saves the matching delay, passes the row's label to the listener and dismisses.
 * selectOption keeps exactly one of the four indicator images visible.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.diary.core.AppPrefs;

import com.rallarex.peltavik.R;

/**
 * 延迟时间选择对话框
 *
 */
public class DelayTimeDialog extends BaseBottomDialog implements View.OnClickListener {

    public ImageView option1View;
    public ImageView option2View;
    public ImageView option3View;
    public ImageView option4View;
    /**
     * Optional; every notification is null-checked.
     */
    public OnDelaySelectedListener listener;

    public interface OnDelaySelectedListener {
        void onSelected(String timeStr);
    }

    public DelayTimeDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public double getHeightRatio() {
        return 0.0;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public void initContent() {
        findViewById(R.id.ll_option_1).setOnClickListener(this);
        findViewById(R.id.ll_option_2).setOnClickListener(this);
        findViewById(R.id.ll_option_3).setOnClickListener(this);
        findViewById(R.id.ll_option_4).setOnClickListener(this);
        option1View = findViewById(R.id.iv_delay_1);
        option2View = findViewById(R.id.iv_delay_2);
        option3View = findViewById(R.id.iv_delay_3);
        option4View = findViewById(R.id.iv_delay_4);
        // The stored long is compared as text, so only the four exact values 0, 60000, 300000 and
        // 1800000 mark a row; any other stored value leaves the indicators as the layout defines
        // them.
        switch (String.valueOf(AppPrefs.getLockTime())) {
            case "0":
                selectOption(option1View);
                break;
            case "60000":
                selectOption(option2View);
                break;
            case "300000":
                selectOption(option3View);
                break;
            case "1800000":
                selectOption(option4View);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_delay_time;
    }

    @Override
    public void onClick(View v) {
        // Each branch follows the same order: update the indicator, persist the delay, then
        // notify. The saved value and the label sent belong together, e.g. 300000 pairs with 5分钟后.
        switch (v.getId()) {
            case R.id.ll_option_1:
                selectOption(option1View);
                AppPrefs.setLockTime(0L);
                if (listener != null) {
                    listener.onSelected("立即");
                }
                break;
            case R.id.ll_option_2:
                selectOption(option2View);
                AppPrefs.setLockTime(60000L);
                if (listener != null) {
                    listener.onSelected("1分钟后");
                }
                break;
            case R.id.ll_option_3:
                selectOption(option3View);
                AppPrefs.setLockTime(300000L);
                if (listener != null) {
                    listener.onSelected("5分钟后");
                }
                break;
            case R.id.ll_option_4:
                selectOption(option4View);
                AppPrefs.setLockTime(1800000L);
                if (listener != null) {
                    listener.onSelected("30分钟后");
                }
                break;
            default:
                break;
        }
        // Dismisses for any click, including ids that match no branch.
        dismiss();
    }

    /**
     * Requires initContent to have assigned the four image views; hiding all four first ensures
     * only target ends up visible.
     */
    public final void selectOption(ImageView target) {
        option1View.setVisibility(View.GONE);
        option2View.setVisibility(View.GONE);
        option3View.setVisibility(View.GONE);
        option4View.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    public void setOnListener(OnDelaySelectedListener listener) {
        this.listener = listener;
    }
}
