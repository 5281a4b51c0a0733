/*
 * A bottom list of actions for the current page: add, reorder, change panel and, when mHasMore is
 * true, a "more" entry. Add and reorder go straight to the listener. Change panel and more open
 * child dialogs that are built once, reused, and refreshed with the current type, date and
 * notebook each time they open. Results from the child dialogs are forwarded to this dialog's
 * OnListener, after which this dialog closes.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.widget.dialog.adapter.DialogTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManageCellDialog extends TextBottomDialog {
    /**
     * Receives every action; each call is skipped when it is null.
     */
    private OnListener listener;
    private int mType;
    private String mTypeDate;
    private String mCurDate;
    private String mNoteID;
    private String mNoteBoodName;
    private String mNoteBookID;
    /**
     * Whether the fourth "more" row is shown. getShowDatas reads it when the list is built, and
     * setHasMore edits the live list afterwards.
     */
    private boolean mHasMore;
    private ChangePanelDialog changePanelDialog;
    private MoreDialog moreDialog;

    public ManageCellDialog(Activity context) {
        super(context);
    }

    @Override
    protected String initTitle() {
        return null;  //no title
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        // Row order is fixed and initClick matches on position: 0 is add, 1 reorder, 2 change
        // panel and 3 more. Reordering these rows means changing that switch too.
        List<DialogTextModel> datas = new ArrayList<>();

        datas.add(new DialogTextModel(R.drawable.ic_diary_new, mContext.getString(R.string.add_cell), "", false));
        datas.add(new DialogTextModel(R.drawable.ic_diary_manage, mContext.getString(R.string.edit_order), "", false));
        datas.add(new DialogTextModel(R.drawable.ic_change_panel, mContext.getString(R.string.change_panel), "", true));
        if (mHasMore) {
            datas.add(new DialogTextModel(R.drawable.ic_dialog_more, mContext.getString(R.string.more), "", true));
        }
        return datas;
    }

    @Override
    protected void initClick(DialogTextModel content, int positon) {
        switch (positon) {
            case 0:
                if (null != listener) {
                    listener.onAddCell();
                }
                dismiss();
                break;
            case 1:
                if (null != listener) {
                    listener.onEditOrder();
                }
                dismiss();
                break;
            case 2:
                // The child dialog is built and wired on the first tap only; later taps reuse it
                // with the same listener.
                if (null == changePanelDialog) {
                    changePanelDialog = new ChangePanelDialog(mContext);
                    changePanelDialog.setOnListener(panels -> {
                        if (null != listener) {
                            listener.onChangePanel(panels);
                        }
                        dismiss();
                    });
                }
                // These are refreshed on every tap because the page state may have changed since
                // the child dialog was created.
                changePanelDialog.setCurPageHasContent(mHasMore);
                changePanelDialog.setCurrentDate(mCurDate, mType);
                changePanelDialog.show();
                break;
            case 3:
                if (null == moreDialog) {
                    moreDialog = new MoreDialog(mContext);
                    moreDialog.setOnListener(new MoreDialog.OnListener() {

                        @Override
                        public void onCopy(String noteBookId, String noteBookName, long timeMills, String currentDate) {
                            // Unlike the add and reorder cases, this dialog stays open when no
                            // listener is set.
                            if (null != listener) {
                                listener.onCopy(noteBookId, noteBookName, timeMills, currentDate);
                                dismiss();
                            }
                        }

                        @Override
                        public void onMove(String noteBookId, String noteBookName, long timeMills, String currentDate) {
                            if (null != listener) {
                                listener.onMove(noteBookId, noteBookName, timeMills, currentDate);
                                dismiss();
                            }
                        }

                        @Override
                        public void onClear() {
                            if (null != listener) {
                                listener.onClearNote();
                                dismiss();
                            }
                        }
                    });
                }
                // All five values are pushed on each tap, so MoreDialog sees the current page even
                // though it is created once.
                moreDialog.setType(mType);
                moreDialog.setNoteBookName(mNoteBoodName);
                moreDialog.setNoteBookID(mNoteBookID);
                moreDialog.setCurrentDate(mCurDate);
                moreDialog.setTypeDate(mTypeDate);
                moreDialog.show();
                break;
        }
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.33;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Acts only on a change. If the adapter is not built yet, only the flag is stored and
     * getShowDatas applies it later. Otherwise the adapter's own list is edited in place: the row
     * is appended only when exactly three exist and removed only when exactly four do, so repeated
     * calls never duplicate or over-remove it.
     */
    public void setHasMore(boolean hasMore) {
        if (mHasMore != hasMore) {
            mHasMore = hasMore;
            DialogTextAdapter adapter = getAdapter();
            if (null == adapter) return;
            List<DialogTextModel> datas = adapter.items;
            if (mHasMore) {
                if (null != datas && datas.size() == 3) {
                    datas.add(new DialogTextModel(R.drawable.ic_dialog_more, mContext.getString(R.string.more), "", true));
                    adapter.notifyItemInserted(datas.size() - 1);
                }
            } else {
                if (null != datas && datas.size() == 4) {
                    datas.remove(datas.size() - 1);
                    // Index 3 is the position the more row held before removal.
                    adapter.notifyItemRemoved(3);

                }
            }
        }
    }

    public void setNoteBookID(String noteBookID) {
        mNoteBookID = noteBookID;
    }

    public void setNoteBookName(String noteBookName) {
        mNoteBoodName = noteBookName;
    }

    public void setCurrentDate(String date) {
        mCurDate = date;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setCurrentPageNoteID(String noteID) {
        mNoteID = noteID;
    }

    public void setTypeDate(String typeDate) {
        mTypeDate = typeDate;
    }

    public void setOnListener(OnListener onListener) {
        listener = onListener;
    }

    /**
     * onChangePanel receives the array ChangePanelDialog reports. onCopy and onMove pass through
     * MoreDialog's notebook id, name, target millis and date string unchanged.
     */
    public interface OnListener {
        void onAddCell();

        void onEditOrder();

        void onChangePanel(String[] weekOfYear);

        void onCopy(String notebook_uuid, String notebook_name, long day_mills, String day_date);

        void onMove(String notebook_uuid, String notebook_name, long day_mills, String day_date);

        void onClearNote();
    }
}
