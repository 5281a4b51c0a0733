/*
 * Centered dialog for typing a tag, with an edit field, a confirm text, a cancel text and a clear
 * icon. While the field has text, a watcher paints confirm in the theme color and shows the clear
 * icon; when it is empty, confirm turns gray and the icon hides. Confirm hands non-empty text to
 * the registered OnDialogItemClickListener, empties the field and dismisses. Cancel notifies the
 * listener and dismisses without touching the text.
 */
package com.rallarex.peltavik.widget.dialog.ptp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;

public class PTPAddTagDialog extends Dialog {

    private Point screenPoint = new Point();

    public PTPAddTagDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ptpaddtag);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            d.getSize(screenPoint);
            // The dialog is the display width minus 60dp; if dip2px gives 180 px on a 1080 px wide
            // display, the window is 900 px wide.
            p.width = screenPoint.x - DensityTool.dip2px(getContext(), 60);
            window.setAttributes(p);
        }
    }

    private void initView() {

        EditText dEdt_edtTag = findViewById(R.id.dialog_ptp_edt_edttag);
        TextView dTxt_sure = findViewById(R.id.dialog_ptp_txt_sure);
        TextView dTxt_cancel = findViewById(R.id.dialog_ptp_txt_cancel);
        ImageView dImg_cleanContent = findViewById(R.id.dialog_ptp_cleancontent);

        // Only afterTextChanged acts, so the state follows every edit, including programmatic
        // setText calls.
        dEdt_edtTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    dTxt_sure.setTextColor(getContext().getResources().getColor(R.color.colorTheme));
                    dImg_cleanContent.setVisibility(View.VISIBLE);
                } else {
                    dTxt_sure.setTextColor(getContext().getResources().getColor(R.color.color_text_gray));
                    dImg_cleanContent.setVisibility(View.GONE);
                }
            }
        });

        dTxt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes the tap do nothing, and the dialog stays open.
                if (dEdt_edtTag.getText().length() > 0) {
                    listener.onSure(dEdt_edtTag.getText().toString());
                    // Clearing fires the watcher, so the same instance reopens with an empty
                    // field, gray confirm and hidden clear icon.
                    dEdt_edtTag.setText("");
                    dismiss();
                }
            }
        });
        dTxt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is kept on cancel and reappears if this instance is shown again.
                listener.onCancel();
                dismiss();
            }
        });
        dImg_cleanContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through the field also runs the watcher, which hides this icon and
                // grays the confirm text.
                dEdt_edtTag.setText("");
            }
        });
    }

    /**
     * Both button handlers call this directly, so it must be set before the user can tap confirm
     * or cancel.
     */
    private OnDialogItemClickListener listener;

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener){
        this.listener = listener;
    }

    public static interface OnDialogItemClickListener{

        void onCancel();

        /**
         * Receives the field's text exactly as typed, without trimming.
         */
        void onSure(String userEdt);
    }
}
