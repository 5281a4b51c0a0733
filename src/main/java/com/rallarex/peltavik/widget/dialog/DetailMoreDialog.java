/*
 * Bottom menu for a diary entry with four actions: copy to, move to, clear and share. Callers fill
 * the note, notebook, date, type and share fields through setters before the menu opens. Each menu
 * position opens its own sub-dialog, which is created on first use and reused, and whose values
 * are filled again from those fields on every open. Copy, move and clear results go out through
 * OnListener and then close this menu. When this menu leaves the window it also dismisses the copy
 * and move pickers.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;

import java.util.ArrayList;
import java.util.List;

public class DetailMoreDialog extends TextBottomDialog {

    /**
     * Passed to both pickers through setType each time one opens.
     */
    private int mType;
    private String mTypeDate;
    private String mNoteID;
    private String mNoteBookID;
    private String mNoteBoodName;
    private String mCurDate;
    private OnListener listener;

    /**
     * Lazily created and reused; the result listener is bound only once, when the picker is
     * created.
     */
    private CopyToDialog copyToDialog;
    private CopyToDialog moveToDialog;
    private DelDiaryDialog delDialog;
    private ShareDiaryDialog shareDiaryDialog;
    /**
     * Given to the share dialog each time it opens.
     */
    private String mShareContent;

    public DetailMoreDialog(Activity context) {
        super(context);
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        // The order items are added in is the position that initClick switches on (0 copy, 1 move,
        // 2 clear, 3 share), so adding or reordering items requires changing both methods.
        List<DialogTextModel> datas = new ArrayList<>();
        //复制到
        DialogTextModel textBottomModel1 = new DialogTextModel(R.drawable.ic_diary_copy, mContext.getString(R.string.copy_to), "", false);
        datas.add(textBottomModel1);
        //移动到
        DialogTextModel textBottomModel2 = new DialogTextModel(R.drawable.ic_diary_move, mContext.getString(R.string.move_to), "", false);
        datas.add(textBottomModel2);
        //清空日记
        DialogTextModel textBottomModel3 = new DialogTextModel(R.drawable.ic_diary_del, "清空日记", "", false);
        datas.add(textBottomModel3);
        //分享日记
        DialogTextModel textBottomModel4 = new DialogTextModel(R.drawable.ic_diary_share, "分享日记", "", false);
        datas.add(textBottomModel4);
        return datas;
    }

    @Override
    protected void initClick(DialogTextModel textModel, int position) {
        switch (position) {
            case 0:
                //复制
                if (copyToDialog == null) {
                    copyToDialog = new CopyToDialog(mContext);
                    // The picker's type argument is dropped; the other four values go to onCopy,
                    // and this menu closes whether or not a listener is set.
                    copyToDialog.setOnListener((type, notebookID, notebookName, time, date) -> {
                        if (listener != null) {
                            listener.onCopy(notebookID, notebookName, time, date);
                        }
                        dismiss();
                    });
                }
                // Runs on every open, not only at creation, so the reused picker shows the current
                // field values.
                copyToDialog.setType(mType);
                copyToDialog.setTitle("复制到");
                copyToDialog.setNotebookID(mNoteBookID);
                copyToDialog.setNoteBookName(mNoteBoodName);
                copyToDialog.setCurrentDate(mCurDate);
                copyToDialog.show();
                break;
            case 1:
                //移动
                if (moveToDialog == null) {
                    moveToDialog = new CopyToDialog(mContext);
                    // Forwards the picker's result to onMove; here the dismiss call sits inside
                    // the listener check.
                    moveToDialog.setOnListener((type, notebookID, notebookName, time, date) -> {
                        if (listener != null) {
                            listener.onMove(notebookID, notebookName, time, date);
                            dismiss();
                        }
                    });
                }
                moveToDialog.setType(mType);
                moveToDialog.setTitle("移动到");
                // Move uses the same CopyToDialog class and differs only in its title and button
                // text.
                moveToDialog.setBtmTxt("移动");
                moveToDialog.setNotebookID(mNoteBookID);
                moveToDialog.setNoteBookName(mNoteBoodName);
                moveToDialog.setCurrentDate(mCurDate);
                moveToDialog.show();
                break;
            case 2:
                //清空
                if (delDialog == null) {
                    delDialog = new DelDiaryDialog(mContext, "你真的要删除吗?", "此操作无法撤销");
                }
                // Unlike the pickers, this listener is set again on every open. Cancel adds
                // nothing beyond the confirm dialog closing itself; confirm calls onClearNote and
                // also closes this menu.
                delDialog.setOnListener(new DelDiaryDialog.OnListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        if (listener != null) {
                            listener.onClearNote();
                        }
                        dismiss();
                    }
                });
                delDialog.setRTxt("确定");
                delDialog.show();
                break;
            case 3:
                //分享
                if (shareDiaryDialog==null){
                    shareDiaryDialog=new ShareDiaryDialog(mContext);
                }
                // The share dialog returns no result here, so this menu stays open while it is
                // shown.
                shareDiaryDialog.setShareContent(mShareContent);
                shareDiaryDialog.setShareNoteID(mNoteID);
                shareDiaryDialog.show();
                break;
        }
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.37;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the copy and move pickers are closed here.
        if (copyToDialog != null) {
            copyToDialog.dismiss();
        }
        if (moveToDialog != null) {
            moveToDialog.dismiss();
        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setTypeDate(String typeDate) {
        this.mTypeDate = typeDate;
    }

    public void setNoteID(String noteID) {
        this.mNoteID = noteID;
    }

    public void setNoteBookID(String notebookID) {
        this.mNoteBookID = notebookID;
    }

    public void setCurrentDate(String currentDate) {
        this.mCurDate = currentDate;
    }

    public void setNoteBookName(String notebookName) {
        this.mNoteBoodName = notebookName;
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public void setShareContent(String shareContent){
        this.mShareContent=shareContent;
    }

    public interface OnListener {
        void onClearNote();

        /**
         * time and timeStr receive the picker's time and date values.
         */
        void onCopy(String notebookID, String notebookName, long time, String timeStr);

        void onMove(String notebookID, String notebookName, long time, String timeStr);
    }
}
