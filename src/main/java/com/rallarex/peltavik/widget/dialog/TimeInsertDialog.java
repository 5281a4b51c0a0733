/*
 * Bottom sheet that offers the current moment as three strings for the user to pick: full date and
 * time, date only, and time only. notifyTimes rebuilds that list from the clock and pushes it into
 * the adapter once one exists. Tapping a row passes the row's text to the registered OnListener
 * and closes the dialog. The window sits at the bottom, spans the full display width, has a
 * transparent background and dims what is behind it.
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
import com.rallarex.peltavik.widget.dialog.adapter.DialogTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeInsertDialog extends TextBottomDialog {

    /**
     * Shared by getShowDatas and notifyTimes; null until notifyTimes first runs, after which the
     * same list instance is cleared and refilled.
     */
    private ArrayList<DialogTextModel> datas;

    private final Point screenPoint = new Point();

    private OnListener listener;

    public TimeInsertDialog(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        return datas;
    }

    private void initDatas(){
        // One Calendar snapshot feeds all three formats, so the rows always describe the same
        // millisecond and cannot straddle a second boundary.
        Calendar calendar = Calendar.getInstance();
        String currentTime = DateTool.getInstance().formatDate(calendar.getTimeInMillis(),
                "yyyy年M月d日 HH:mm:ss");
        String currentDate = DateTool.getInstance().formatDate(calendar.getTimeInMillis(),
                "yyyy年M月d日");
        String currentHouse = DateTool.getInstance().formatDate(calendar.getTimeInMillis(),
                "HH:mm:ss");
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (datas.size() > 0) {
            datas.clear();
        }
        // Insertion order fixes the positions: 0 is date plus time, 1 is the date, 2 is the time.
        datas.add(new DialogTextModel(
                -1,
                currentTime,
                "",
                false));
        datas.add(new DialogTextModel(-1,
                currentDate,
                "",
                false));
        datas.add(new DialogTextModel(-1,
                currentHouse,
                "",
                false));
    }

    @Override
    protected void initClick(DialogTextModel model, int position) {
        // Only the displayed text is passed on; the position is not used.
        String timeText = model.getItemContent();
        if (listener != null) {
            listener.onTimeSelect(timeText);
        }
        // Dismisses even when no listener is registered.
        dismiss();
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.32;
    }

    @Override
    protected void initWindow(View rootView) {
        Window window = getWindow();
        if (window != null) {
            //底部位置
            window.setGravity(Gravity.BOTTOM);
            //透明背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //显示动画
            window.setWindowAnimations(R.style.AnimStart);
            //灰度
            window.setDimAmount(0.6f);
            //宽度
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // getSize fills the reused screenPoint with the display size, and its x becomes the
            // window width.
            d.getSize(screenPoint);
            //宽100%
            p.width = screenPoint.x ;
            window.setAttributes(p);
        }
    }

    @Override
    protected String initTitle() {
        return "插入时间戳";
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftIvMode(0);
    }

    /**
     * Call before each show to get fresh timestamps; before initView has built the adapter, only
     * the list is rebuilt.
     */
    public void notifyTimes(){
        initDatas();
        DialogTextAdapter adapter = getAdapter();
        if (adapter!=null) {
            adapter.setItems(datas);
        }
    }

    public interface OnListener{
        void onTimeSelect(String timeFormat);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
