/*
 * Dialog that renders a separate layout off-screen into a bitmap when it is created and offers to
 * save that picture. Its save button requests write-storage permission through AndPermission; only
 * the granted callback saves the bitmap with ViewToBitmapTool.saveBitmapKefu and shows a toast.
 * The dialog cannot be closed by back or an outside touch, only by its close or save button.
 */
package com.rallarex.peltavik.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 加入企业微信客服
 */
public class JoinQywxDialog extends Dialog {

    private Activity context;
    Bitmap shareBitmap;

    public JoinQywxDialog(Activity context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_joinqywx);

        // This layout is never attached to a window; it exists only to be drawn into shareBitmap,
        // so its bitmap is ready before any save tap.
        View linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_joinqywx, null);
        shareBitmap = getBitmap(linearLayout);


        findViewById(R.id.dialog_joinqywx_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_joinqywx_img_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Denial does nothing, and dismiss runs as soon as start() returns, whatever the
                // permission outcome.
                AndPermission.with(context)
                        .runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ViewToBitmapTool.saveBitmapKefu(context, shareBitmap);
                                ToastManager.shortShow("保存成功，请到相册里打开");
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {

                            }
                        }).start();
                dismiss();
            }
        });
    }

    public Bitmap getBitmap(View layout) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // AT_MOST lets the layout take its natural size, capped at the screen size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST));
        // Laying out at the origin gives the view its measured size, so getWidth and getHeight
        // below return the measured values.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        // RGB_565 keeps no alpha and uses 2 bytes per pixel; a 900 by 1200 layout yields a
        // 2,160,000-byte bitmap. createBitmap rejects a zero width or height, so the layout must
        // measure non-empty.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap); // 自己新建一个canvas
        layout.draw(canvas);
        return bitmap;

    }
}
