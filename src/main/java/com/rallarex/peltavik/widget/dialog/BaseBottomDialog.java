/*
 * Provides a bottom-anchored dialog shell with a title bar (left text or back icons, title, right
 * text and two right icons) and a content area filled by a subclass layout. onCreate runs in a
 * fixed order. First it inflates the shell, then initBase binds the bar, reads the screen size
 * into screenPoint and inflates getLayoutId() into the content area. Next initWindow sizes the
 * window from that screen size, and only then does initView let the subclass use its views.
 * Subclasses choose between wrap-content height and a fixed fraction of screen height through
 * isUseDialogPercent and getDialogHeightPercent, and title bar taps go to one
 * OnTitleClickListener.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;

public abstract class BaseBottomDialog extends Dialog {
    protected Activity mContext;
    /**
     * Filled with the visible display frame on each window focus change and read by
     * getDialogHeight.
     */
    private Rect rect = new Rect();
    private TextView baseRightTv, baseLeftTv;
    private ImageView ivBackDefault, ivBackDown;
    private View view, childView;
    /**
     * Screen size in pixels, filled by initScreenInfo inside initBase before initWindow reads it.
     */
    protected Point screenPoint;
    private ImageView ivROne, ivRTwo;
    private OnTitleClickListener listener;
    private ConstraintLayout baseDialogBg;
    private int maxHeight;
    private TextView baseTitleTv;

    public BaseBottomDialog(Activity context) {
        super(context);
        mContext = context;
        screenPoint = new Point();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.create_new_base_layout, null);
        setContentView(view);
        initBase();
        initWindow(view);
        initView();
    }

    private void initBase() {
        baseRightTv = findViewById(R.id.base_right_tv);
        baseLeftTv = findViewById(R.id.base_left_tv);
        baseTitleTv = findViewById(R.id.tv_base_title);
        ivBackDefault = findViewById(R.id.iv_back_default);
        ivBackDown = findViewById(R.id.iv_back_down);
        baseDialogBg = findViewById(R.id.base_dialog_bg);
        ivROne = findViewById(R.id.iv_base_right_one);
        ivRTwo = findViewById(R.id.iv_base_right_two);
        FrameLayout contentLayout = findViewById(R.id.content_layout);
        // The left text only notifies, while both back icons below dismiss first and then notify,
        // so in that case onLeftClick runs with the dialog already closing.
        baseLeftTv.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        ivBackDefault.setOnClickListener(view12 -> {
            dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        ivBackDown.setOnClickListener(view12 -> {
            dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        baseRightTv.setOnClickListener(view13 -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
        ivROne.setOnClickListener(view14 -> {
            if (listener != null) {
                listener.onR1Click();
            }
        });
        ivRTwo.setOnClickListener(view15 -> {
            if (listener != null) {
                listener.onR2Click();
            }
        });
        initScreenInfo();
        // Wrap-content mode: the child takes its layout params from contentLayout but is attached
        // below, and a 16 dp bottom padding separates it from the screen edge.
        if (!isUseDialogPercent()) {
            contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            childView = getLayoutInflater().inflate(getLayoutId(), contentLayout, false);
            contentLayout.setPadding(0, 0, 0, DensityTool.dip2px(mContext, 16));
        } else {
            // Percent mode: the content area's bottom is pinned to the parent's bottom so it
            // stretches to fill the fixed-height shell, and the child is sized to match it.
            ConstraintSet set = new ConstraintSet();
            set.clone(baseDialogBg);
            set.connect(contentLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            set.applyTo(baseDialogBg);
            childView = getLayoutInflater().inflate(getLayoutId(), null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            childView.setLayoutParams(params);


        }
        contentLayout.addView(childView);
        // A null or empty title leaves the layout's own title untouched, as setBaseTitle returns
        // early in that case.
        setBaseTitle(initTitle());
    }

    protected void initWindow(View view) {
        double dialogHeightPercent = getDialogHeightPercent();
        Window window = getWindow();
        if (window != null) {

            // Gravity, animation and transparent background repeat what initScreenInfo set; the
            // dim amount is applied only here.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(getStyleRes());
            window.setDimAmount(0.6f);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = screenPoint.x;
            if (isUseDialogPercent()) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Height is a fraction of the screen height: 2000 px at 0.26 gives 520 px, and the
                // cast drops any fractional pixel.
                params.height = (int) (screenPoint.y * dialogHeightPercent);
                view.setLayoutParams(params);
            } else {
                // Only this branch writes the attributes back to the window, applying the full
                // screen width.
                window.setAttributes(attributes);
            }


        }
    }

    private void initScreenInfo() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(getStyleRes());
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager windowManager = window.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                display.getSize(screenPoint);
            }
        }
    }

    protected abstract void initView();

    protected abstract boolean isUseDialogPercent();

    protected abstract String initTitle();

    protected abstract int getLayoutId();

    protected void setBaseTitle(String title) {
        if (baseTitleTv == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (baseTitleTv.getVisibility() == View.GONE) {
            baseTitleTv.setVisibility(View.VISIBLE);
        }
        baseTitleTv.setText(title);


    }

    /**
     * Shows the default back icon; the mode value does not change the outcome.
     */
    public void setLeftIvMode(int mode) {
        ivBackDefault.setVisibility(View.VISIBLE);

    }

    /**
     * 0 shows the first right icon, 1 the second and 2 both; any other value changes nothing, and
     * no value hides an icon.
     */
    public void setRightIvMode(int mode) {
        if (mode == 0) {
            ivROne.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            ivRTwo.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            ivROne.setVisibility(View.VISIBLE);
            ivRTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also makes the icon visible if it was gone, so setting an icon is enough to show it.
     */
    public void setBackIcon(int idRes) {
        if (ivBackDefault.getVisibility() == View.GONE) {
            ivBackDefault.setVisibility(View.VISIBLE);
        }
        ivBackDefault.setImageResource(idRes);
    }

    public void setR1Img(int idRes) {
        ivROne.setImageResource(idRes);
    }

    public void setR2Img(int idRes) {
        ivRTwo.setImageResource(idRes);
    }

    public void setLeftText(String text) {
        if (baseLeftTv.getVisibility() == View.GONE) {
            baseLeftTv.setVisibility(View.VISIBLE);
        }
        baseLeftTv.setText(text);
    }

    /**
     * color is a color resource id resolved against mContext, not an ARGB value; the same holds
     * for setRightTextColor.
     */
    public void setLeftTextColor(int color) {
        baseLeftTv.setTextColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * The left slot shows either text or icon; INVISIBLE rather than GONE keeps the hidden view's
     * space in the layout.
     */
    public void setLeftTvVisible() {
        baseLeftTv.setVisibility(View.VISIBLE);
        ivBackDefault.setVisibility(View.INVISIBLE);
    }


    public void setLeftIvVisible() {
        ivBackDefault.setVisibility(View.VISIBLE);
        baseLeftTv.setVisibility(View.INVISIBLE);
    }

    public void setLeftGone() {
        ivBackDefault.setVisibility(View.INVISIBLE);
        baseLeftTv.setVisibility(View.INVISIBLE);
    }

    public void setRightGone() {
        baseRightTv.setVisibility(View.INVISIBLE);
    }

    public void setRightText(String text) {
        if (baseRightTv.getVisibility() == View.GONE) {
            baseRightTv.setVisibility(View.VISIBLE);
        }
        baseRightTv.setText(text);
    }

    public void setRightTextColor(int color) {
        baseRightTv.setTextColor(ContextCompat.getColor(mContext, color));
    }

    public void setRightTextColorAppTheme() {
        baseRightTv.setTextAppearance(R.style.SkinCompatTextAppearance);
    }


    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Captures the visible display frame on each focus change, so getDialogHeight reflects the
        // latest value.
        view.getWindowVisibleDisplayFrame(rect);
    }

    //返回dialog显示的高度
    public int getDialogHeight() {
        // Bottom edge of the visible frame in pixels; 0 until the first focus change fills rect.
        return rect.bottom;
    }

    public interface OnTitleClickListener {
        void onLeftClick();

        void onRightClick();

        void onR1Click();

        void onR2Click();
    }

    /**
     * Subclasses may override this to change the enter and exit animation used by both
     * initScreenInfo and initWindow.
     */
    protected int getStyleRes() {
        return R.style.Animation_Design_BottomSheetDialog;
    }

    /**
     * Fraction of screen height, read only when isUseDialogPercent returns true.
     */
    protected abstract double getDialogHeightPercent();
}
