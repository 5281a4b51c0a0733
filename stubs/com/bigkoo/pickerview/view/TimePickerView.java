/*
 * Stand-in for Android-PickerView's time picker (the library is served by no registry). The
 * layout options.layoutRes is inflated into contentContainer (customListener.customLayout gets it)
 * at the bottom of rootView, which is shown in a Dialog (options.isDialog) or added to
 * options.decorView with inAnim. returnData() passes the wheels' date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;

import java.util.Calendar;

public class TimePickerView {
    public final PickerOptions options;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final Animation inAnim;
    public Dialog dialog;
    public boolean showing;
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options, WheelAdapter minuteAdapter) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        contentContainer.setClickable(true);
        View content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, true);
        if (options.customListener != null) options.customListener.customLayout(content);
        wheelTime = new WheelTime(content, options, minuteAdapter);
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
        if (options.outSideCancelable) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(options.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
    }

    public void show() {
        if (options.isDialog) {
            dialog.show();
        } else if (!isShowing()) {
            showing = true;
            options.decorView.addView(rootView);
            contentContainer.startAnimation(inAnim);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return options.isDialog ? dialog.isShowing() : rootView.getParent() != null || showing;
    }

    public void dismiss() {
        // Outside dialog mode the view is removed at once, without the slide-out animation the
        // library plays before it detaches the picker.
        if (options.isDialog) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            options.decorView.removeView(rootView);
        }
        showing = false;
    }

    public void returnData() {
        // The library passes the clicked view as the second argument, but this stub always passes
        // null.
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(wheelTime.getTime(), null);
    }

    /** Turns the wheels to the date, with the minute wheel showing the given adapter. */
    public void setDate(Calendar date, WheelAdapter minuteAdapter) {
        options.date = date;
        wheelTime.setMinuteAdapter(minuteAdapter);
        wheelTime.setPicker(date);
    }
}
