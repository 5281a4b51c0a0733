/*
 * Shows a bottom-anchored two-button confirmation with a caller-supplied title and message, and
 * reports the choice through OnConfirmListener. The constructor stores the texts, initContent
 * binds the message and wires both buttons to onClick, and adjustWindow stretches the window to
 * the display width with a bottom-sheet animation. Either button calls the matching listener
 * method, if a listener is set, and then closes the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;

/**
 * 确认弹窗
 */
public class ConfirmDialog2 extends BaseBottomDialog implements View.OnClickListener {
    public String title;
    public TextView messageView, buttonView;
    public OnConfirmListener listener;
    public String message;

    @Override
    public void onClick(View v) {
        // Only the cancel and OK views get this listener, so every call ends in dismiss(). The
        // listener runs first, while the dialog is still showing.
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

    public ConfirmDialog2(@NonNull Activity activity, String title, String content) {
        super(activity);
        this.title = title;
        this.message = content;
        // adjustWindow reuses this Point as the out-parameter for the display size instead of
        // allocating one on each call.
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
        buttonView = findViewById(R.id.tvOK);
        // message is read only here, so it has to be given to the constructor before the content
        // is built.
        messageView.setText(message);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvOK).setOnClickListener(this);
    }

    public final Point displaySize;

    @Override
    public void adjustWindow(View contentView) {
        Window window = getWindow();
        if (window != null) {
            // 动画效果，自定义进出动画
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            // 全屏宽度
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            d.getSize(displaySize);
            // The width comes from the default display's size, so a 1080-pixel-wide screen gives a
            // 1080-pixel-wide sheet. The height is left as the window attributes already had it.
            p.width = displaySize.x;
            window.setAttributes(p);
        }
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    public void setOnListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onPositive();

        void onNegative();
    }
}
