/*
 * A bottom sheet with two actions, share the diary and export a PDF, reported through OnListener.
 * initView relabels the layout's two rows and gives the lower one a PDF icon. initWindow pins the
 * window to the bottom of the screen at full display width over a dimmed background. Any tap on a
 * row dismisses the dialog, whether or not a listener is set.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rallarex.peltavik.R;

public class MoreShareDialog extends BaseBottomDialog implements View.OnClickListener {
    private OnListener listener;
    private final Point screenPoint = new Point();
    private TextView tvTop,tvBottom;
    private String mContent;

    public MoreShareDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picmore;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.25;
    }

    @Override
    protected void initView() {
        tvTop = this.findViewById(R.id.dialog_item_pic_share);
        tvBottom = this.findViewById(R.id.dialog_item_pic_gonote);

        tvTop.setText("分享日记");
        tvBottom.setText("导出PDF");
        Drawable sharePdf = ContextCompat.getDrawable(getContext(), R.drawable.ic_diary_sharepdf);
        // The icon goes at the start of the text; this call sets all four sides, so the other
        // three are cleared.
        tvBottom.setCompoundDrawablesWithIntrinsicBounds(sharePdf, null, null, null);


        tvTop.setOnClickListener(this);
        tvBottom.setOnClickListener(this);
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected void initWindow(View mView) {
        Window window = getWindow();
        if(null != window) {
            window.setGravity(Gravity.BOTTOM);
            // The fully transparent window background lets only the layout's own shape show, and
            // the 0.6 dim darkens what lies behind.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The display size fills screenPoint, and its x makes the window span the full screen
            // width.
            defaultDisplay.getSize(screenPoint);
            layoutParams.width = screenPoint.x;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches on view id against the two rows wired in initView; any other view only
        // dismisses.
        switch(v.getId()) {
            case R.id.dialog_item_pic_share:
                if (null != listener) {
                    listener.onShareNote();
                }
                dismiss();
                break;
            case R.id.dialog_item_pic_gonote:
                if (null != listener) {
                    listener.onSharePdf();
                }
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnListener(OnListener onListener) {
        listener = onListener;
    }

    public interface OnListener {
        void onShareNote();
        void onSharePdf();
    }
}
