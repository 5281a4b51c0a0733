/*
 * Shows a bottom dialog offering day, week, month and year types, and reports the tapped one as a
 * number with its label text. Two pieces of state can be set before or after the views exist: the
 * list of types to show and the selected type. Each setter stores its value and reapplies it only
 * once initView has found the views. initView applies both in order. Every highlight change goes
 * through noSelect first, so at most one of the four entries is marked.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.rallarex.peltavik.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeDialog extends BaseBottomDialog implements View.OnClickListener {

    private TextView tvDay;
    private TextView tvWeek;
    private TextView tvMonth;
    private TextView tvYear;
    private ImageView daySelect;
    private ImageView weekSelect;
    private ImageView monthSelect;
    private ImageView yearSelect;
    private Group groupYear;
    private Group groupMonth;
    private Group groupWeek;
    private Group groupDay;
    private OnListener listener;
    // 0 none, 1 day, 2 week, 3 month, 4 year
    private int mSelectedType = 0;
    /**
     * Type codes whose entries should be made visible, using the same 1 to 4 codes as
     * mSelectedType. Any other value has no effect.
     */
    private final List<Integer> showTypes = new ArrayList<>();

    public SelectTypeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initWindow(View view) {
        // Forces full screen width at the bottom with a 0.6 dim. The height is left to the layout,
        // since isUseDialogPercent returns false.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            attributes.width = screenPoint.x;
            window.setAttributes(attributes);
        }
    }

    @Override
    protected void initView() {
        tvDay = findViewById(R.id.tv_type_day);
        tvWeek = findViewById(R.id.tv_type_week);
        tvMonth = findViewById(R.id.tv_type_month);
        tvYear = findViewById(R.id.tv_type_year);
        // The text views are looked up first because setTypeShow uses them. setSelect runs last
        // because it also needs the indicator images.
        setTypeShow();
        tvDay.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        daySelect = findViewById(R.id.iv_day_select);
        weekSelect = findViewById(R.id.iv_week_select);
        monthSelect = findViewById(R.id.iv_month_select);
        yearSelect = findViewById(R.id.iv_year_select);
        setSelect();
    }

    public void setShowType(List<Integer> types) {
        // The list is replaced rather than appended to, so a second call does not keep types from
        // the first.
        if (showTypes.size() > 0) {
            showTypes.clear();
        }
        showTypes.addAll(types);
        // tvDay is non-null only after initView. Before that the list is just stored, and initView
        // applies it.
        if (tvDay != null) setTypeShow();
    }

    private void setTypeShow() {
        // Entries are only made visible here, never hidden. An entry left out of the list keeps
        // whatever visibility it already has.
        for (int s : showTypes) {
            switch (s) {
                case 0:
                    break;
                case 1:
                    tvDay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvWeek.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvMonth.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvYear.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void setSelect() {
        // A value outside 0 to 4 matches no case and leaves the current highlight unchanged.
        switch (mSelectedType) {
            case 0:
                noSelect();
                break;
            case 1:
                daySelect();
                break;
            case 2:
                weekSelect();
                break;
            case 3:
                monthSelect();
                break;
            case 4:
                yearSelect();
                break;
        }
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.44;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_type;
    }

    @Override
    protected String initTitle() {
        return "类型";
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's id picks the highlight, the numeric type (1 day, 2 week, 3 month, 4
        // year) and the single-character label sent to the listener.
        String string = null;
        int type = 0;
        switch (v.getId()) {
            case R.id.tv_type_day:
                daySelect();
                type = 1;
                string = "日";
                break;
            case R.id.tv_type_week:
                weekSelect();
                type = 2;
                string = "周";
                break;
            case R.id.tv_type_month:
                monthSelect();
                type = 3;
                string = "月";
                break;
            case R.id.tv_type_year:
                yearSelect();
                type = 4;
                string = "年";
                break;
            default:
                break;
        }
        // The listener is skipped when no known entry was matched (type still 0), but the dialog
        // is dismissed in every case.
        if (listener != null && type != 0) {
            listener.onTypeSelect(type, string);
        }
        dismiss();
    }

    /**
     * Resets all four entries to unselected with their check images gone. Each of the four select
     * methods calls it first, so only one entry ends up highlighted.
     */
    private void noSelect() {
        daySelect.setVisibility(View.GONE);
        weekSelect.setVisibility(View.GONE);
        monthSelect.setVisibility(View.GONE);
        yearSelect.setVisibility(View.GONE);
        tvDay.setSelected(false);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
        tvYear.setSelected(false);
    }

    private void daySelect() {
        noSelect();
        tvDay.setSelected(true);
        daySelect.setVisibility(View.VISIBLE);
    }

    private void weekSelect() {
        noSelect();
        tvWeek.setSelected(true);
        weekSelect.setVisibility(View.VISIBLE);
    }

    private void monthSelect() {
        noSelect();
        tvMonth.setSelected(true);
        monthSelect.setVisibility(View.VISIBLE);
    }

    private void yearSelect() {
        noSelect();
        tvYear.setSelected(true);
        yearSelect.setVisibility(View.VISIBLE);
    }

    public void setOnListener(OnListener onListener) {
        listener = onListener;
    }

    public void setSelectType(int selectType) {
        mSelectedType = selectType;
        // daySelect is non-null only after initView. Before that the type is only stored, and
        // initView's setSelect call applies it.
        if (daySelect != null) setSelect();
    }

    public interface OnListener {
        void onTypeSelect(int type, String text);
    }

}
