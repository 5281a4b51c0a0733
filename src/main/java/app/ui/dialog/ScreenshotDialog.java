/*
 * Non-cancelable dialog that renders the include_screenshot layout off-screen into a bitmap and
 * offers to save it. onCreate inflates the layout without a parent, measures it with the display
 * size as the upper limit, lays it out at the measured size and draws it onto a new bitmap. Cancel
 * dismisses; confirm saves the bitmap through ImageLoader and then dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;

import app.diary.core.ImageLoader;

public class ScreenshotDialog extends Dialog {
    public Activity activity;
    public Bitmap screenshot;

    public ScreenshotDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_screenshot);

        // 导出屏幕截图
        View view = LayoutInflater.from(activity).inflate(R.layout.include_screenshot, null);
        DisplayMetrics metrics = new DisplayMetrics();
        // 设置大小
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // AT_MOST lets the view shrink to its content. If the content measures 0 in either
        // dimension, createBitmap throws IllegalArgumentException.
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 获取图片
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        view.draw(new Canvas(screenshot));
        this.screenshot = screenshot;

        // 点击事件
        findViewById(R.id.dialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.saveImage(activity, screenshot);
                dismiss();
            }
        });
    }
}
