/*
 * Bottom menu with three ways to insert content: time, cell history and contacts. initClick routes
 * by position. Position 0 opens a reused TimeInsertDialog and reports the chosen time string;
 * positions 1 and 2 only notify the listener. After any insertion result is delivered, this menu
 * closes.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;

import java.util.ArrayList;
import java.util.List;

public class DiaryInsertDialog extends TextBottomDialog {

    /**
     * Created on the first time insert and reused after that.
     */
    private TimeInsertDialog timeInsertDialog;
    private OnListener listener;

    public DiaryInsertDialog(Activity context) {
        super(context);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        List<DialogTextModel> datas = new ArrayList<>();
        //时间插入
        DialogTextModel textBottomModel1 = new DialogTextModel(R.drawable.ic_time_insert, mContext.getString(R.string.time_insert), "", true);
        datas.add(textBottomModel1);
        //格子看点插入
        DialogTextModel textBottomModel2 = new DialogTextModel(R.drawable.ic_lattice_insert, mContext.getString(R.string.lattice_insert), "", false);
        datas.add(textBottomModel2);
        //通讯录插入
        DialogTextModel textBottomModel3 = new DialogTextModel(R.drawable.ic_contacts_insert, mContext.getString(R.string.contacts_insert), "", false);
        datas.add(textBottomModel3);

        return datas;
    }

    @Override
    protected void initClick(DialogTextModel textModel, int position) {
        // Positions follow the order of the list built in getShowDatas.
        switch (position) {
            case 0:
                //时间插入
                insertTime();
                break;
            case 1:
                //格子看点插入
                insertCellHistory();
                break;
            case 2:
                //通讯录
                insertContacts();
                break;
        }
    }

    /**
     * Calls the listener if one is set and closes the menu either way.
     */
    private void insertCellHistory() {
        if (listener != null) {
            listener.onSelectHistory();
        }
        dismiss();
    }

    private void insertContacts() {
        if (listener != null) {
            listener.onSelectContacts();
        }
        dismiss();
    }

    private void insertTime() {
        // The time listener is attached only when the picker is first created.
        if (timeInsertDialog == null) {
            timeInsertDialog = new TimeInsertDialog(mContext);
            timeInsertDialog.setOnListener(time -> {
                if (listener != null) {
                    listener.onTimeSelect(time);
                }
                // Closes this menu once a time is chosen, even if no listener is set.
                dismiss();
            });
        }
        // Runs before every show, not only when the picker is created.
        timeInsertDialog.notifyTimes();
        timeInsertDialog.show();
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.3;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onTimeSelect(String time);

        void onSelectHistory();

        void onSelectContacts();
    }
}
