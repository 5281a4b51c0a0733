/*
 * Centered confirmation dialog: confirm opens MemberActivity and then closes, while cancel only
 * closes. Its window width is set from the display size when it is created, and setDialogTitle
 * changes the title text.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.setting.MemberActivity;

public class GoBuyDialog extends Dialog {

    Context context;
    private TextView dTxtTitle;
    private Point screenPoint;

    public GoBuyDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        screenPoint = new Point();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gobuy);
        // Must follow setContentView so the window is styled after the content is set.
        initWindow();
        dTxtTitle = findViewById(R.id.dialog_gobuy_txt_title);
        findViewById(R.id.dialog_gobuy_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MemberActivity.class));
                dismiss();
            }
        });
        findViewById(R.id.dialog_gobuy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            // Color 0 is fully transparent, so only the layout's own background is visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            Display display = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            display.getSize(screenPoint);
            // Leaves 180 pixels of horizontal margin in total; on a 1080-pixel-wide display the
            // dialog is 900 pixels wide.
            p.width = screenPoint.x - 180;
            dialogWindow.setAttributes(p);
        }
    }

    public void setDialogTitle(String dialogTitle) {
        // dTxtTitle exists only after onCreate, so a title set before the dialog is first shown is
        // ignored.
        if (dTxtTitle != null)
            dTxtTitle.setText(dialogTitle);
    }

}
