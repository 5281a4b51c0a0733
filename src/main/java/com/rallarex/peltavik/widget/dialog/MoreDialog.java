/*
 * A secondary bottom list with copy, move, clear and preview for one notebook page. Copy and move
 * each open their own CopyToDialog, created on first use and refilled with type, notebook and date
 * on every tap. The choice made there is reported through OnListener, and then this dialog closes.
 * Clear reports straight to the listener, and preview launches the preview screen with the
 * notebook id, type and mTypeDate. The caller must set these values before the rows are tapped,
 * since they are read at tap time.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Point;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.tool.JumpActivityTool;

import java.util.ArrayList;
import java.util.List;

public class MoreDialog extends TextBottomDialog {
    private OnListener listener;
    private String mNoteBookID;
    private String mNoteBoodName;
    private String mCurDate;
    /**
     * Read only by the preview action.
     */
    private String mTypeDate;
    private int mType;
    private final Point screenPoint = new Point();
    private CopyToDialog copyToDialog;
    private CopyToDialog moveToDialog;

    public MoreDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftIvMode(0);
    }

    @Override
    protected String initTitle() {
        return mContext.getString(R.string.more);
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        // initClick dispatches on index, so this order fixes which action each row runs.
        List<DialogTextModel> datas = new ArrayList<>();
        datas.add(new DialogTextModel(R.drawable.ic_diary_copy, mContext.getString(R.string.copy_to), "", false));
        datas.add(new DialogTextModel(R.drawable.ic_diary_move, mContext.getString(R.string.move_to), "", false));
        datas.add(new DialogTextModel(R.drawable.ic_diary_del, mContext.getString(R.string.clear_diary), "", false));
        datas.add(new DialogTextModel(R.drawable.ic_diary_preview, mContext.getString(R.string.preview_diary), "", false));
        return datas;
    }

    @Override
    protected void initClick(DialogTextModel content, int positon) {
        switch (positon) {
            case 0:
                // Copy and move keep separate CopyToDialog instances, so each keeps its own title,
                // button text and listener.
                if (null == copyToDialog) {
                    copyToDialog = new CopyToDialog(mContext);
                    copyToDialog.setOnListener((position, noteBookId, noteBookName, timeMills, currentDate) -> {
                        if (listener != null) {
                            listener.onCopy(noteBookId, noteBookName, timeMills, currentDate);
                        }
                        // Closes this dialog once a target has been chosen, whether or not a
                        // listener is set.
                        dismiss();
                    });
                }
                copyToDialog.setType(mType);
                copyToDialog.setTitle("复制到");
                copyToDialog.setNotebookID(mNoteBookID);
                copyToDialog.setNoteBookName(mNoteBoodName);
                copyToDialog.setCurrentDate(mCurDate);
                copyToDialog.show();
                break;
            case 1:
                if (null == moveToDialog) {
                    moveToDialog = new CopyToDialog(mContext);
                    moveToDialog.setOnListener((position, noteBookId, noteBookName, timeMills, currentDate) -> {
                        if (listener != null) {
                            listener.onMove(noteBookId, noteBookName, timeMills, currentDate);
                        }
                        dismiss();
                    });
                }
                moveToDialog.setType(mType);
                moveToDialog.setTitle("移动到");
                // Only the move instance changes the bottom button text; the copy instance keeps
                // CopyToDialog's default.
                moveToDialog.setBtmTxt("移动");
                moveToDialog.setNotebookID(mNoteBookID);
                moveToDialog.setNoteBookName(mNoteBoodName);
                moveToDialog.setCurrentDate(mCurDate);
                moveToDialog.show();
                break;
            case 2:
                if (listener != null) {
                    listener.onClear();
                }
                dismiss();
                break;
            case 3:
                JumpActivityTool.startPreviewDiaryActivity(mContext, mNoteBookID, mType, mTypeDate);
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    /**
     * The child dialogs are dismissed here so neither stays on screen after this one leaves the
     * window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != copyToDialog) {
            copyToDialog.dismiss();
        }
        if (null != moveToDialog) {
            moveToDialog.dismiss();
        }
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.37;
    }

    @Override
    protected int getStyleRes() {
        return R.style.AnimStart;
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

    public void setOnListener(OnListener onListener) {
        listener = onListener;
    }

    public void setTypeDate(String typeDate) {
        mTypeDate = typeDate;
    }

    public interface OnListener {
        // 1.告知拷贝的笔记本id
        // 2.告知拷贝的笔记本名称
        // 3.拷贝到指定日期时间戳
        // 4.当前拷贝的日期
        void onCopy(String notebook_uuid, String notebook_name, long day_mills, String day_date);

        // 5.告知拷贝移动到的笔记本id
        // 6.告知拷贝移动到的笔记本名称
        // 7.移动到用户选择的具体日期，拿到时间戳
        // 8.当前拷贝的日期字符串
        void onMove(String notebook_uuid, String notebook_name, long day_mills, String day_date);

        void onClear();
    }
}
