/*
 * Shows a bottom menu with three actions for one TemplateTb record, passing the record to the
 * matching OnListener method when tapped. setDate stores the record and, for system templates,
 * dims and disables the top and centre actions. Any tap closes the dialog.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;

public class TemplateDialog extends BaseBottomDialog implements View.OnClickListener {

    private String mContent;

    public TemplateDialog(Activity act) {
        super(act);
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.28;
    }

    @Override
    protected void initWindow(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display mDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // Uses this class's own screenPoint field to stretch the sheet to the display width.
            mDisplay.getSize(screenPoint);
            p.width = screenPoint.x;
            window.setAttributes(p);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_template;
    }

    private TextView tvTop;
    private TextView tvCenter;
    private TextView tvBottom;

    @Override
    protected void initView() {
        tvTop = findViewById(R.id.dialog_item_top);
        tvCenter = findViewById(R.id.dialog_item_center);
        tvBottom = findViewById(R.id.dialog_item_bottom);
        tvTop.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvBottom.setOnClickListener(this);
    }

    private TemplateTb tempTb;

    @Override
    public void onClick(View v) {
        // Each button forwards the record as stored; it is null if setDate was never called.
        switch (v.getId()) {
            case R.id.dialog_item_top:
                if (listener != null) {
                    listener.onTopClick(tempTb);
                }
                break;
            case R.id.dialog_item_center:
                if (listener != null) {
                    listener.onCenterClick(tempTb);
                }
                break;
            case R.id.dialog_item_bottom:
                if (listener != null) {
                    listener.onBottomClick(tempTb);
                }
                break;
            default:
                break;
        }
        // Reached for every click, including the default branch, so the dialog always closes after
        // a tap.
        dismiss();
    }

    private final Point screenPoint = new Point();

    /**
     * Must be called after initView, since it dereferences the text views, and with a non-null
     * record. Only is_sys == 1 disables the top and centre actions. Any other value turns them
     * back on, so a reused dialog does not keep the disabled state from an earlier record.
     */
    public void setDate(TemplateTb tb) {
        tempTb = tb;
        if (tb.getIs_sys() == 1) {
            tvTop.setAlpha(0.5f);
            tvCenter.setAlpha(0.5f);
            tvTop.setEnabled(false);
            tvCenter.setEnabled(false);
        } else {
            tvTop.setAlpha(1f);
            tvCenter.setAlpha(1f);
            tvTop.setEnabled(true);
            tvCenter.setEnabled(true);
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when null, taps only close the dialog.
     */
    private OnListener listener;

    public interface OnListener {
        void onTopClick(TemplateTb tb);

        void onCenterClick(TemplateTb tb);

        void onBottomClick(TemplateTb tb);
    }
}
