/*
 * Bottom list dialog that lets the user pick a date range for the current page. setCurrentDate
 * builds the rows from the chosen day and time type, and a row tap turns its position into an
 * array of yyyy-MM-dd strings passed to OnListener.onDelNote before the dialog closes. The row
 * order built in initDatas and the position checks in initClick must stay aligned. The base window
 * setup is replaced with its own full-width bottom placement and animation.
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

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.tool.DateTool;

import java.util.ArrayList;
import java.util.List;

public class ChangePanelDialog extends TextBottomDialog {
    private ArrayList<DialogTextModel> datas;
    private final Point screenPoint = new Point();
    private DelDiaryDialog delDiaryDialog;
    private String mCurDate;
    private int mTimeType;
    private OnListener listener;
    private boolean mCurPageHasContent; // 当前页面是否有记录
    private long mCurDateMillis;

    public ChangePanelDialog(Activity activity) {
        super(activity);
        // mCurDateMillis is still 0 here, so the base day defaults to today from DateTool until
        // setCurrentDate replaces it.
        if (mCurDateMillis == 0) {
            mCurDateMillis = DateTool.getInstance().getTodayMillis();
        }
    }

    @Override
    protected String initTitle() {
        return mContext.getString(R.string.change_panel);
    }

    /**
     * Replaces the base class's sizing entirely, so getDialogHeightPercent does not size this
     * dialog.
     */
    @Override
    protected void initWindow(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.AnimStart);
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
        super.initView();
        setLeftIvMode(0);
    }


    @Override
    protected List<DialogTextModel> getShowDatas() {
        return datas;
    }

    private void initDatas() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (datas.size() > 0) {
            datas.clear();
        }
        // Row 0 is always the current day; when mTimeType is 1, rows 1 to 3 are the 3, 7 and 30
        // day ranges; the all-types row always comes last.
        datas.add(new DialogTextModel(-1, "仅为" + mCurDate, "", false));
        if (mTimeType == 1) {
            datas.add(new DialogTextModel(-1, "仅为未来3天", "", false));
            datas.add(new DialogTextModel(-1, "仅为未来7天", "", false));
            datas.add(new DialogTextModel(-1, "仅为未来30天", "", false));
        }
        datas.add(new DialogTextModel(-1, mContext.getString(R.string.all_type), "", false));
        // The list is pushed to the adapter only when one exists.
        if (getAdapter() != null) {
            getAdapter().setItems(datas);
        }


    }


    @Override
    protected void initClick(DialogTextModel dialogTextModel, int position) {
        String[] dateArray = null;
        // Range arguments are one less than the day count because getFutureDate includes the start
        // day: position 2 calls getFutureDate(6) for seven dates. The all-types row matches no
        // branch, so the listener receives null.
        if (mTimeType == 1) {
            if (position == 0) {
                dateArray = getFutureDate(0);
            } else if (position == 1) {
                dateArray = getFutureDate(2);
            } else if (position == 2) {
                dateArray = getFutureDate(6);
            } else if (position == 3) {
                dateArray = getFutureDate(29);
            }
        } else {
            if (position == 0) {
                dateArray = getFutureDate(0);
            }

        }
        changePanel(dateArray);
    }

    private String[] getFutureDate(int num) {
        // Returns num + 1 dates starting at mCurDateMillis: getFutureDate(2) yields the base day
        // and the two days after it.
        String[] str = new String[num + 1];
        for (int i = 0; i <= num; i++) {
            long date = DateTool.getInstance().getNextDayMillis(mCurDateMillis, i);
            String s = DateTool.getInstance().formatDate(date, "yyyy-MM-dd");
            str[i] = s;
        }
        return str;
    }


    private void changePanel(String[] date) {
        if (listener != null) {
            listener.onDelNote(date);
        }
        dismiss();
    }

    public void setCurrentDate(String curDate, int timeType) {
        this.mCurDate = curDate;
        this.mTimeType = timeType;
        // The display string is converted through DateTool with the pattern yyyy年MM月dd日 to the
        // start of that day, so future dates count from the chosen day.
        mCurDateMillis = DateTool.getInstance().getDayFirstMillis(DateTool.getInstance().formatDate(mCurDate, "yyyy年MM月dd日"));
        // Rebuilds the rows on each call, so a changed mTimeType adds or removes the range rows.
        initDatas();

    }

    public void setCurPageHasContent(boolean hasNote) {
        this.mCurPageHasContent = hasNote;
    }


    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onDelNote(String[] date);
    }


    @Override
    protected double getDialogHeightPercent() {
        return 0.26;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }
}
