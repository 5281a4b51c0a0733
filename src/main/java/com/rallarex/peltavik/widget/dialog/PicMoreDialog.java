/*
 * Bottom dialog with two tappable rows for a long press on a picture, reporting which row was
 * chosen. initView binds both rows to onClick, which calls the matching OnListener method when one
 * is set and then dismisses. initWindow makes the dialog full-width and anchored at the bottom,
 * with a transparent background and a dimmed backdrop.
 */
package com.rallarex.peltavik.widget.dialog;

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

import com.rallarex.peltavik.R;

/**
 * description： 长按两种以上的操作
 */
public class PicMoreDialog extends BaseBottomDialog implements View.OnClickListener {

    private String mContent;
    private TextView tvTop;
    private TextView tvBottom;

    private OnListener listener;
    /**
     * Reused buffer that initWindow fills with the display size in order to read the screen width.
     */
    private final Point screenPoint = new Point();

    public PicMoreDialog(Activity context) {
        super(context);

    }

    @Override
    protected void initWindow(View layout) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);// 添加动画
            window.setDimAmount(0.6f);//背景暗度0是透明，1是纯黑
            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            // getSize fills the point with the display width and height in pixels; only x is used,
            // so the dialog spans the full screen width.
            d.getSize(screenPoint);
            p.width = screenPoint.x;//对话框宽度为屏幕宽度
            window.setAttributes(p);
        }

    }

    @Override
    protected void initView() {
        tvTop = findViewById(R.id.dialog_item_pic_share);
        tvBottom = findViewById(R.id.dialog_item_pic_gonote);
        // Both rows share this class as their listener, and onClick tells them apart by view id.
        tvTop.setOnClickListener(this);
        tvBottom.setOnClickListener(this);
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.25;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picmore;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A missing listener is tolerated: the row still closes the dialog, just without a
            // callback.
            case R.id.dialog_item_pic_share:
                if (listener != null) {
                    listener.onTopClick();
                }
                dismiss();
                break;
            case R.id.dialog_item_pic_gonote:
                if (listener != null) {
                    listener.onBottomClick();
                }
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Can be set before or after showing, because onClick reads the field at tap time.
     */
    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onTopClick();

        void onBottomClick();
    }
}
