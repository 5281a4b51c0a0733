/*
 * Abstract bottom-sheet frame that every subclass fills with its own content. onCreate inflates a
 * shared header-and-container layout, gives each header view its own click-listener object built
 * around this dialog, and pins the window to the bottom. It then inflates the subclass layout from
 * getLayoutId into the container, sized by isFullHeight. Last, it sets the subtitle from
 * getTitleText, sizes the window through adjustWindow and calls initContent. Because initContent
 * runs after the content is attached, subclasses can look up their views with findViewById.
 * Subclasses supply the height ratio, the full-height flag, the layout, the title and the content
 * setup, and may override the animation.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;

public abstract class BaseBottomDialog extends Dialog {

    public View rootView;

    /**
     * Filled in onCreate from the default display; it stays (0,0) when the window or window
     * manager is null, and adjustWindow then sizes from zeros.
     */
    public Point screenSize;

    /**
     * Refreshed with the window's visible display area on every focus change; it is empty until
     * the first focus event.
     */
    public Rect visibleFrame = new Rect();

    public TextView cancelView;
    public TextView titleView;

    public TextView subtitleView;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public ConstraintLayout rootLayout;

    public ImageView closeIcon;
    public ImageView moreIcon;

    public Activity activity;

    public View contentView;

    public TitleClickListener titleListener;

    public BaseBottomDialog(@NonNull Activity context) {
        super(context);
        screenSize = new Point();
        activity = context;
    }

    public abstract double getHeightRatio();

    public abstract boolean isFullHeight();

    public abstract int getLayoutId();

    public abstract void initContent();

    public abstract String getTitleText();

    public int getAnimationStyle() {
        return com.google.android.material.R.style.Animation_Design_BottomSheetDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = getLayoutInflater().inflate(R.layout.dialog_bottom_collection_base_view,null);
        setContentView(rootView);

        cancelView = findViewById(R.id.tv_bottom_cancel);
        titleView = findViewById(R.id.tv_bottom_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        leftIcon = findViewById(R.id.online_video_back);
        rightIcon = findViewById(R.id.iv_confirm);
        rootLayout = findViewById(R.id.cl_rootView);
        closeIcon = findViewById(R.id.iv_close);
        moreIcon = findViewById(R.id.iv_more);
        FrameLayout contentLayout = findViewById(R.id.fl_content_container);

        titleView.setOnClickListener(new CallbackClickListener(this));
        leftIcon.setOnClickListener(new DismissClickListener(this));
        rightIcon.setOnClickListener(new ConfirmClick(this));
        cancelView.setOnClickListener(new CancelClick(this));
        closeIcon.setOnClickListener(new DialogClickListener(this));
        moreIcon.setOnClickListener(new RightClick(this));


        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // 进场
            window.setWindowAnimations(getAnimationStyle());
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager windowManager = window.getWindowManager();
            if (windowManager != null) {
                // 屏幕尺寸，此尺寸不包含底部返回键（如果有的话）
                windowManager.getDefaultDisplay().getSize(screenSize);
            }
        }

        // Wrap mode: the container shrinks to its content. The layout is inflated against the
        // container with attachToRoot false, so its XML layout params apply and addView below
        // attaches it exactly once.
        if (!isFullHeight()) {
            ViewGroup.LayoutParams contentLP = contentLayout.getLayoutParams();
            contentLP.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

            contentView = getLayoutInflater().inflate(getLayoutId(), contentLayout, false);

            contentLayout.setPadding(0, 0, 0, DensityTool.dip2px(activity, 16));
        } else {
            // Full-height mode: the container's bottom is tied to the parent's bottom (id 0 is the
            // parent id) so it stretches down. The content is inflated without a parent and given
            // MATCH_PARENT to fill it.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);

            constraintSet.connect(contentLayout.getId(),
                    ConstraintSet.BOTTOM,
                    0,
                    ConstraintSet.BOTTOM,
                    0);

            constraintSet.applyTo(rootLayout);
            contentView = getLayoutInflater().inflate(getLayoutId(), null);

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(lp);
        }

        // The only place the content view is attached; both branches above leave it unattached.
        contentLayout.addView(contentView);
        setSubtitle(getTitleText());
        adjustWindow(rootView);
        // Runs last, after the content is attached and the window is sized.
        initContent();
    }

    /**
     * Sets the window width to the screen width. In full-height mode it also sets the frame's
     * height to screenSize.y times getHeightRatio; for example 2000 px times 0.44 gives 880 px.
     * Only the other branch commits the attributes with setAttributes. The frame already has
     * layout params from setContentView, so this must run after onCreate's setContentView.
     */
    public void adjustWindow(View rootView) {
        double ratio = getHeightRatio();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // 进场
            window.setWindowAnimations(getAnimationStyle());
            window.setDimAmount(0.6f);// 遮罩
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = screenSize.x;

            if (isFullHeight()) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.height = (int) (screenSize.y * ratio);
                rootView.setLayoutParams(layoutParams);
            } else {
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Null or empty text is ignored, and the previous text and visibility stay. A GONE subtitle is
     * made visible, but an INVISIBLE one stays invisible.
     */
    public void setSubtitle(String subtitle) {
        if (subtitleView == null) {
            return;
        }
        if (TextUtils.isEmpty(subtitle)) {
            return;
        }
        if (subtitleView.getVisibility() == View.GONE) {
            subtitleView.setVisibility(View.VISIBLE);
        }
        subtitleView.setText(subtitle);
    }


    public void showLeftIcon() {
        leftIcon.setVisibility(View.VISIBLE);
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(ContextCompat.getColor(activity, color));
    }

    /**
     * 显示对应的控件
     *
     * @param type 0 close 1 more 2 close more
     */
    public void showIconAt(int type) {
        // Case 2 falls through into case 1, so it shows both close and more. Case 1 shows only
        // more, 0 shows only close, and any other value does nothing. Icons are only ever made
        // visible here, never hidden.
        switch (type) {
            case 2:
                closeIcon.setVisibility(View.VISIBLE);
            case 1:
                moreIcon.setVisibility(View.VISIBLE);
                break;
            case 0:
                closeIcon.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        this.titleListener = listener;
    }


    /**
     * Stored by setOnTitleClickListener; nothing in this class calls its methods.
     */
    public interface TitleClickListener {

        void onCallbackClick();

        void onCancelClick();

        void onConfirmClick();

        void onMoreClick();
    }

}
