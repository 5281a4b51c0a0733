/*
 * Two-option toggle: a compound layout with left and right labels and a thumb view moved by
 * horizontal translation to mark the selected side. switchState chooses the starting side, applied
 * by layoutThumb once the width is known from onSizeChanged, or at once in setSelected if it
 * already is. Taps then slide the thumb with a 200 ms animator and report the tapped side to the
 * OnSwitchListener. leftSelected tracks which side the thumb is on and is what onClick checks, so
 * it must stay in step with every translation change.
 */
package com.rallarex.peltavik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.widget.helpers.SwitchThemeAnimationListener;

import com.rallarex.peltavik.R;

public class SwitchThemeView extends ConstraintLayout implements View.OnClickListener {
    public String leftText;
    public String rightText;
    public TextView leftTextView;
    public TextView rightTextView;
    public View thumb;
    public OnSwitchListener switchListener;
    public Context context;
    /**
     * Last width from onSizeChanged; stays 0 until first layout, which is how setSelected knows it
     * must defer positioning.
     */
    public int width;
    public int switchState;//开关默认状态，0：选中左边，1：选中右边
    public ValueAnimator animator = null;//动画
    /**
     * True while the thumb rests on the left; onClick animates only when the tapped side differs
     * from this.
     */
    public boolean leftSelected = true;

    public SwitchThemeView(Context context) {
        this(context, null);
    }

    public SwitchThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both label attributes are optional; the inflated layout's own texts stay unless both are
        // non-empty, since they are applied only together.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchThemeView);
        leftText = ta.getString(R.styleable.SwitchThemeView_leftText);
        rightText = ta.getString(R.styleable.SwitchThemeView_rightText);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_switch_theme, this);
        leftTextView = findViewById(R.id.tv_left);
        rightTextView = findViewById(R.id.tv_right);
        thumb = findViewById(R.id.view_thumb);
        if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
            leftTextView.setText(leftText);
            rightTextView.setText(rightText);
        }
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    public void setleftTxt(String leaft) {
        leftTextView.setText(leaft);
    }

    public void setrightTxt(String rightTxt) {
        rightTextView.setText(rightTxt);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * Before the first size change the state is only stored; onSizeChanged later reads it and
     * places the thumb.
     */
    public void setSelected(int switchState) {
        this.switchState = switchState;
        if (width > 0) {
            layoutThumb(width);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        layoutThumb(w);
    }

    /**
     * 布局滑块
     *
     * @param width 控件宽度
     */
    public final void layoutThumb(int width) {
        // States other than 0 or 1 leave the thumb and leftSelected untouched.
        if (switchState == 0) {
            //默认选中左边
            leftSelected = true;
            thumb.setTranslationX(context.getResources().getDimensionPixelSize(R.dimen.x3));
        } else if (switchState == 1) {
            //默认选中右边
            leftSelected = false;
            int thumbLength = thumb.getLayoutParams().width;
            // The thumb's layout width is used as a pixel length, and the right inset mirrors the
            // left one: a 300 px view with a 100 px thumb and a 4 px x3 inset gives 196.
            thumb.setTranslationX(width - thumbLength - context.getResources().getDimensionPixelSize(R.dimen.x3));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                if (!leftSelected) {
                    animateThumb(0);
                }
                // The listener hears every tap on a side, even when that side was already selected
                // and nothing moved.
                if (switchListener != null) {
                    switchListener.onLeftClick();
                }
                break;
            case R.id.tv_right:
                if (leftSelected) {
                    animateThumb(1);
                }
                if (switchListener != null) {
                    switchListener.onRightClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 滑块移动动画
     *
     * @param direction 0:滑块向左移动,1:滑块向右移动
     */
    public void animateThumb(int direction) {
        int thumbLength = thumb.getLayoutParams().width;
        //重新计算可移动距离
        int moveLength = getWidth() - thumbLength - context.getResources().getDimensionPixelSize(R.dimen.x3);
        if (direction == 0) {
            //需要向左移动
            animator = ValueAnimator.ofInt(moveLength, context.getResources().getDimensionPixelSize(R.dimen.x3));
            leftSelected = true;
        } else if (direction == 1) {
            //需要向右移动
            animator = ValueAnimator.ofInt(context.getResources().getDimensionPixelSize(R.dimen.x3), moveLength);
            leftSelected = false;
        }
        animator.setDuration(200);//时间
        // The update listener is handed this view; each call creates a fresh animator and stores
        // it in animator.
        animator.addUpdateListener(new SwitchThemeAnimationListener(this));
        animator.start();
    }


    /**
     * Callbacks for taps on the right and left labels, fired after any thumb animation has been
     * started.
     */
    public interface OnSwitchListener {
        public void onRightClick();

        public void onLeftClick();
    }

}
