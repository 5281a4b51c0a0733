/*
 * Shows a single text field with a title and a confirm button, pinned to the bottom of the screen
 * at full screen width. onCreate inflates the layout, sets up the window, finds the views and
 * wires the confirm button so that it passes the current text to the OnSureClickListener. The
 * dialog does not dismiss itself on confirm; that is left to the listener. The setters do nothing
 * until onCreate has run, because the views are null before that.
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
import android.widget.EditText;
import android.widget.TextView;

import com.rallarex.peltavik.R;

public class EditContentDialog extends Dialog {
    private Context context;
    private TextView dTxtTitle;
    private TextView dTxtSure;
    private EditText editText;
    private OnSureClickListener listener;

    /**
     * A reusable buffer that Display.getSize fills with the screen size in pixels.
     */
    private Point screenPoint;

    public EditContentDialog(Context context) {
        super(context, R.style.inputDialog);
        this.context = context;
        screenPoint = new Point();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editcontent);

        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);

            // 获取屏幕的宽度
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            // Setting the width to the full screen width makes the dialog span the screen,
            // whatever width the style would otherwise give it.
            attributes.width = screenPoint.x;

            window.setAttributes(attributes);
        }
    }

    private void initView() {
        dTxtTitle = (TextView) findViewById(R.id.dialog_editc_title);
        dTxtSure = (TextView) findViewById(R.id.dialog_editc_txt_sure);
        editText = (EditText) findViewById(R.id.dialog_editc_edt_content);
        // Focuses the field so that typing can start without tapping it first.
        editText.requestFocus();

        dTxtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is passed unchanged and may be empty. Checking it is up to the
                    // listener.
                    listener.onSureClick(editText.getText().toString());
                }
            }
        });
    }

    public void setDialogTitle(String msg) {
        // Before onCreate the view is null, so a call made before the dialog is first shown is
        // silently dropped.
        if (dTxtTitle != null) dTxtTitle.setText(msg);
    }

    public void setSureName(String msg) {
        if (dTxtSure != null) dTxtSure.setText(msg);
    }

    public void setEditContent(String msg) {
        if (editText != null) {
            editText.setText(msg);
            // Moves the cursor to the end of the prefilled text. A null or empty message skips
            // this, which also avoids calling length() on null.
            if (!TextUtils.isEmpty(msg)) {
                editText.setSelection(msg.length());
            }
        }
    }

    public void setEditHint(String msg) {
        if (editText != null) editText.setHint(msg);
    }


    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public interface OnSureClickListener {
        void onSureClick(String str);
    }
}
