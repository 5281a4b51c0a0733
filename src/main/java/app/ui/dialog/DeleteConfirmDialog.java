/*
 * Bottom confirmation sheet for deletions that reports the user's choice through
 * OnDeleteConfirmListener. Title and message come from the constructor, with a built-in title and
 * the deletion_tip string as defaults. confirmText, if set before the content is built, relabels
 * the OK button. Each button calls its listener method when a listener is set and then closes the
 * sheet.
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

import com.rallarex.peltavik.R;

/**
 * 删除确认弹窗
 */
public class DeleteConfirmDialog extends BaseBottomDialog implements View.OnClickListener {
    public String title, message;
    public TextView messageView, confirmView, cancelView;
    public OnDeleteConfirmListener listener;
    public String confirmText;

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss(), so it still sees the dialog open; a click with no
        // listener just closes it.
        if (v.getId() == R.id.tvCancel) {
            if (listener != null) {
                listener.onNegative();
            }
        } else if (v.getId() == R.id.tvOK) {
            if (listener != null) {
                listener.onPositive();
            }
        }
        dismiss();
    }

    public DeleteConfirmDialog(@NonNull Activity activity) {
        super(activity);
        // These are the default title and message for deleting the current diary entry; the
        // message is read from the activity's resources.
        this.title = "当前日记将被删除";
        this.message = activity.getString(R.string.deletion_tip);
        displaySize = new Point();
    }

    public DeleteConfirmDialog(@NonNull Activity activity, String title, String content) {
        super(activity);
        this.title = title;
        this.message = content;
        displaySize = new Point();
    }

    @Override
    public double getHeightRatio() {
        return 0.33d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_deletion_confirm;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public void initContent() {
        messageView = findViewById(R.id.tvMessage);
        messageView.setText(message);
        confirmView = findViewById(R.id.tvOK);
        // confirmText is read only here, and an empty or null value keeps the layout's own OK
        // label.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        confirmView.setOnClickListener(this);
        cancelView = findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(this);
    }

    public final Point displaySize;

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
            // The window is widened to the default display's width, and displaySize is overwritten
            // on each call.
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
     * Before the view is inflated this only stores the text for initContent; afterwards it also
     * updates the shown message.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setOnListener(OnDeleteConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteConfirmListener {
        void onPositive();

        void onNegative();
    }
}
