/*
 * Bottom confirmation dialog with a title, one line of content and two buttons. Clicking either
 * button reports to an optional listener, with cancel as the left callback and confirm as the
 * right one, and then closes the dialog. The title is fixed when the dialog is built and handed
 * out through initTitle, while the content can be replaced later with setContent. initWindow pins
 * the window to the bottom edge, makes its background transparent, dims what lies behind it and
 * sets its width to the display width.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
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
 * 删除弹窗
 */
public class DelDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Final with no setter, so the title shown is always the one passed to the constructor.
     */
    private final String mTitle;
    /**
     * Kept so that content set before initView runs is still applied when the view is created.
     */
    private String mContent;

    private TextView tvContent;
    private TextView tvSure;

    /**
     * May stay null; onClick then only dismisses.
     */
    private OnListener listener;
    /**
     * Reused buffer that receives the display size in initWindow.
     */
    private final Point screenPoint;

    /**
     * The content text for this constructor comes from a string resource.
     */
    public DelDialog(Activity context) {
        this(context, "当前日记将被删除", context.getString(R.string.diary_del_content));
    }

    /*带标题的底部dialog*/
    public DelDialog(Activity context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        screenPoint = new Point();
    }

    @Override
    protected String initTitle() {
        return mTitle;
    }

    /**
     * Before initView has assigned tvContent the value is only stored for initView to apply; after
     * that the view is updated at once.
     */
    public void setContent(String content) {
        this.mContent = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    @Override
    protected void initWindow(View decorView) {
        Window window = getWindow();
        if (window == null) return;
        //设置底部
        window.setGravity(Gravity.BOTTOM);
        //透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置动画
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        //设置灰度
        window.setDimAmount(0.6f);

        //获取屏幕宽高
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // getSize writes the display size in pixels into screenPoint; only x is used, and this
        // method leaves the window height unchanged.
        display.getSize(screenPoint);
        attributes.width = screenPoint.x;
        window.setAttributes(attributes);
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_del_diary_content);
        tvSure = findViewById(R.id.tv_del_diary);
        tvContent.setText(mContent);
        findViewById(R.id.tv_del_diary_cancel).setOnClickListener(this);
        findViewById(R.id.tv_del_diary).setOnClickListener(this);
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.33;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_del_dialog;
    }

    @Override
    public void onClick(View v) {
        // The id of the clicked view picks the callback; any other id fires neither.
        if (v.getId() == R.id.tv_del_diary_cancel) {
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (v.getId() == R.id.tv_del_diary) {
            if (listener != null) {
                listener.onRightClick();
            }
        }
        // Runs for every click, so the dialog closes even when no listener is set.
        dismiss();
    }

    /**
     * The text is not stored, so a call made before initView has run has no lasting effect.
     */
    public void setSureTitle(String txt) {
        if (tvSure == null) return;
        tvSure.setText(txt);
    }


    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * onLeftClick fires for the cancel view and onRightClick for the confirm view.
     */
    public interface OnListener {
        void onLeftClick();

        void onRightClick();
    }
}
