/*
 * Full-width bottom sheet with a title, an optional subtitle, three optional items and a cancel
 * button. Its setters work both before and after the dialog is created. Before onCreate the view
 * fields are null, so the text is parked in the m* fields and initView applies it once the layout
 * is inflated; after that the setters write to the views directly. Item clicks go to an
 * OnChooseItemClickListener, and every click dismisses the dialog.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.peltavik.R;

/**
 * @Description 底部选择对话框
 */
public class SelectChooseDialog extends Dialog implements View.OnClickListener {
    private TextView dTxtTitle;
    private TextView dTxtSubTitle;

    private TextView dTxtOne;
    private TextView dTxtTwo;
    private TextView dTxtThree;
    /**
     * Filled by initWindow with the display size; only the width is used.
     */
    private Point screenPoint = new Point();

    /**
     * Text given before onCreate, held until initView can apply it and unused once the views
     * exist.
     */
    private String mDialogTitle;
    private String mDialogSubTitle;
    private String mItemOneTitle;
    private String mItemTwoTitle;
    private String mItemThreeTitle;

    private OnChooseItemClickListener listener;

    public SelectChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initWindow changes the window attributes and
        // initView looks up views inside this content.
        setContentView(R.layout.dialog_choose_select);
        initWindow();
        initView();
    }

    private void initWindow() {

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);// 添加动画
            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            d.getSize(screenPoint);
            p.width = screenPoint.x;//对话框宽度为屏幕宽度
            window.setAttributes(p);
        }

    }

    private void initView() {
        dTxtTitle = findViewById(R.id.dialog_dag_title);
        // Null or empty parked text is skipped, which leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mDialogTitle)) {
            dTxtTitle.setText(mDialogTitle);
        }

        dTxtSubTitle = findViewById(R.id.dialog_dag_subtitle);
        if (!TextUtils.isEmpty(mDialogSubTitle)) {
            // The subtitle and the items go through the private helpers, which also make the view
            // visible; the main title only has its text set.
            setSubTitle(mDialogSubTitle);
        }
        dTxtOne = findViewById(R.id.dialog_item_one);
        dTxtOne.setOnClickListener(this);
        if (!TextUtils.isEmpty(mItemOneTitle)) {
            setOneItemTitle(mItemOneTitle);
        }

        dTxtTwo = findViewById(R.id.dialog_item_two);
        dTxtTwo.setOnClickListener(this);
        if (!TextUtils.isEmpty(mItemTwoTitle)) {
            setTwoItemTitle(mItemTwoTitle);
        }

        dTxtThree = findViewById(R.id.dialog_item_three);
        dTxtThree.setOnClickListener(this);
        if (!TextUtils.isEmpty(mItemThreeTitle)) {
            setThreeItemTxt(mItemThreeTitle);
        }

        // The cancel view is looked up without being stored, because only its click is needed.
        findViewById(R.id.dialog_del_cancel).setOnClickListener(this);
    }

    /**
     * description 对话框主标题
     */
    public void setDialogTitle(String title) {
        // After onCreate the text is applied as given, even when it is empty, unlike the parked
        // path in initView.
        if (dTxtTitle != null) {
            dTxtTitle.setText(title);
        } else {
            mDialogTitle = title;
        }
    }

    /**
     * description 对话框子标题
     */
    public void setDialogSubTitle(String title) {
        if (dTxtSubTitle != null) {
            setSubTitle(title);
        } else {
            mDialogSubTitle = title;
        }
    }

    private void setSubTitle(String title) {
        // Visibility is forced on whenever text is set, so an empty string given after creation
        // still shows an empty row.
        dTxtSubTitle.setVisibility(View.VISIBLE);
        dTxtSubTitle.setText(title);
    }

    /**
     * description 第一项
     */
    public void setOneItemTitle(String title) {
        if (dTxtOne != null) {
            setOneItemTxt(title);
        } else {
            mItemOneTitle = title;
        }
    }

    private void setOneItemTxt(String title) {
        dTxtOne.setVisibility(View.VISIBLE);
        dTxtOne.setText(title);
    }

    /**
     * description 第二项
     */
    public void setTwoItemTitle(String title) {
        if (dTxtTwo != null) {
            setTwoItemTxt(title);
        } else {
            mItemTwoTitle = title;
        }
    }

    private void setTwoItemTxt(String title) {
        dTxtTwo.setVisibility(View.VISIBLE);
        dTxtTwo.setText(title);
    }

    /**
     * description 第三项
     */
    public void setThreeItemTitle(String title) {
        if (dTxtThree != null) {
            setThreeItemTxt(title);
        } else {
            mItemThreeTitle = title;
        }
    }

    private void setThreeItemTxt(String title) {
        dTxtThree.setVisibility(View.VISIBLE);
        dTxtThree.setText(title);
    }

    @Override
    public void onClick(View v) {

        // Items report to the listener only if one is set, but each branch dismisses regardless;
        // cancel dismisses without any callback.
        int id = v.getId();
        if (id == R.id.dialog_item_one) {
            if (listener != null) {
                listener.onClickOne();
            }
            dismiss();
        } else if (id == R.id.dialog_item_two) {
            if (listener != null) {
                listener.onClickTwo();
            }
            dismiss();
        } else if (id == R.id.dialog_item_three) {
            if (listener != null) {
                listener.onClickThree();
            }
            dismiss();

        } else if (id == R.id.dialog_del_cancel) {
            dismiss();
        }
    }

    /**
     * Read at click time, so the listener can be replaced while the dialog is showing.
     */
    public void setOnChooseItemClickListener(OnChooseItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnChooseItemClickListener {

        void onClickOne();

        void onClickTwo();

        void onClickThree();
    }

    /**
     * Does nothing in all three callbacks, so a caller can subclass it and override only the items
     * it shows.
     */
    public static class SimpleItemClickCallback implements OnChooseItemClickListener {

        @Override
        public void onClickOne() {

        }

        @Override
        public void onClickTwo() {

        }

        @Override
        public void onClickThree() {

        }

    }
}
