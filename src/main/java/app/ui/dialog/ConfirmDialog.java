/*
 * Asks the user to confirm in a bottom dialog. On confirm it starts a WriteDiaryInitTask for the
 * owning WriteDiaryActivity on the shared ThreadPoolManager executor. BaseBottomDialog supplies
 * the frame and calls back into the title, layout, content and window hooks overridden here.
 * message and title hold default texts, and message must be replaced before initContent reads it.
 * Every click ends by dismissing the dialog.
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

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import app.diary.core.ThreadPoolManager;
import app.diary.edit.callbacks.WriteDiaryInitTask;

public class ConfirmDialog extends BaseBottomDialog implements View.OnClickListener {

    public final Point displaySize = new Point();
    public String message = "发现有其它设备修改此日记，是否覆盖？";
    public String title = "温馨提示";
    public TextView messageView;
    public TextView cancelView2;
    public TextView confirmView;
    /**
     * ConfirmListener declares no methods, so only whether this field is null matters: it switches
     * the confirm action on or off.
     */
    public ConfirmListener listener;

    public ConfirmDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public double getHeightRatio() {
        return 0.33;
    }

    @Override
    public int getLayoutId() {
        return 2131558536;
    }

    @Override
    public void initContent() {
        messageView = findViewById(2131363446);
        // message is read only here, so assigning it after the content is built does not change
        // the shown text.
        messageView.setText(message);
        cancelView2 = findViewById(2131363445);
        if (!TextUtils.isEmpty(null)) {
            cancelView2.setText(null);
        }
        cancelView2.setOnClickListener(this);
        confirmView = findViewById(2131363444);
        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }
        confirmView.setOnClickListener(this);
        // Sets the confirm label unconditionally, after the optional text step above.
        confirmView.setText("确定");
    }

    @Override
    public void adjustWindow(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(2131951620);
            // Dims whatever lies behind the dialog to 60 percent.
            window.setDimAmount(0.6f);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            defaultDisplay.getSize(displaySize);
            // Makes the window exactly as wide as the display.
            lp.width = displaySize.x;
            window.setAttributes(lp);
        }

    }

    @Override
    public void onClick(View v) {
        // The cancel button only closes the dialog.
        if (v.getId() == 2131363444) {
            if (listener != null) {
                // The dialog's activity must be a WriteDiaryActivity, or this cast throws
                // ClassCastException.
                WriteDiaryActivity activity = (WriteDiaryActivity) this.activity;
                // The init task runs on a pool thread rather than the UI thread, so the click
                // handler returns at once and dismiss follows immediately.
                ThreadPoolManager.getInstance().executor.execute(new WriteDiaryInitTask(activity));
            }
        }
        dismiss();
    }

    public void setOnListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
    }
}
