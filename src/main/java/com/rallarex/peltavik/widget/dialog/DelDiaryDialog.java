/*
 * Bottom confirmation dialog for deleting a diary, with a title, content text and two buttons
 * whose labels can be changed. Title, content and both labels are stored in fields: setters called
 * before initView are applied when the views are created, and later calls update the views
 * directly. A click on either button reports to an optional listener, left for cancel and right
 * for confirm, then closes the dialog. initWindow places the window at the bottom with a
 * transparent background, dimming and a width equal to the display width.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.peltavik.R;

/**
 * 删除日记弹窗
 */
public class DelDiaryDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Not final, because setTitle can replace it after construction.
     */
    private String mTitle;
    private String mContent;
    /**
     * Button labels; if one is null or empty, initView keeps the text from the layout.
     */
    private String leftTxt;
    private String rightTxt;

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvRView;

    private OnListener listener;

    private final Point screenPoint;

    public DelDiaryDialog(Activity context) {
        this(context, "当前日记将被删除", context.getString(R.string.diary_del_content));
    }

    /*带标题的底部dialog*/
    public DelDiaryDialog(Activity context, String title, String content) {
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
     * mTitle is updated so that initTitle returns the latest value, and setBaseTitle passes the
     * new text to the base dialog.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        super.setBaseTitle(title);
    }

    public void setContent(String content) {
        this.mContent = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    /**
     * Stores the label and, once initView has assigned tvCancel, shows it right away.
     */
    public void setLTxt(String txt) {
        leftTxt = txt;
        if (tvCancel != null) {
            tvCancel.setText(txt);
        }
    }

    /**
     * Same pattern as setLTxt, for the confirm button.
     */
    public void setRTxt(String txt) {
        rightTxt = txt;
        if (tvRView != null) {
            tvRView.setText(txt);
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
        window.setWindowAnimations(R.style.AnimStart);
        //设置灰度
        window.setDimAmount(0.6f);

        //获取屏幕宽高
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // getSize fills screenPoint with the display size in pixels; only the width is applied to
        // the window.
        display.getSize(screenPoint);
        attributes.width = screenPoint.x;
        window.setAttributes(attributes);
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_del_diary_content);
        tvContent.setText(mContent);

        tvCancel = findViewById(R.id.tv_del_diary_cancel);
        // TextUtils.isEmpty is true for both null and "", so a label that was never set leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(leftTxt)) {
            tvCancel.setText(leftTxt);
        }
        tvCancel.setOnClickListener(this);

        tvRView = findViewById(R.id.tv_del_diary);
        if (!TextUtils.isEmpty(rightTxt)) {
            tvRView.setText(rightTxt);
        }
        tvRView.setOnClickListener(this);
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
        // The view id picks the callback; a missing listener just skips it.
        if (v.getId() == R.id.tv_del_diary_cancel) {
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (v.getId() == R.id.tv_del_diary) {
            if (listener != null) {
                listener.onRightClick();
            }
        }
        // Runs after any click, so the dialog always closes.
        dismiss();
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onLeftClick();

        void onRightClick();
    }
}
