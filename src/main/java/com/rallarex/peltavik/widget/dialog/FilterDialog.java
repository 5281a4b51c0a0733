/*
 * Bottom-sheet filter panel where the user picks a diary, type, mood, label and year, each through
 * its own sub-dialog. Every pick is written to MkvTool storage at once, and the matching field and
 * row view are updated. setFilterContent reads the stored values back into the fields and views
 * when the view is built, after a reset, and on refreshContent. Each sub-dialog is created on its
 * first click and reused until releaseDialog drops it. The title bar's left action clears every
 * stored filter, and the right action calls OnListener.onDone and closes the panel.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.GlideTool;
import com.rallarex.peltavik.tool.MkvTool;

public class FilterDialog extends BaseBottomDialog implements View.OnClickListener, BaseBottomDialog.OnTitleClickListener {

    private OnListener listener;
    /**
     * Current selections, passed to each sub-dialog so it opens with the present choice
     * preselected; an empty string, or 0 for mSelectedType, means no filter ("all").
     */
    private String mNoteBookID;
    private String mNoteBookName;
    private SelectDiaryDialog selectDiaryDialog;
    private TextView tvDiaryName;
    private PartYearDialog partYearDialog;
    private TextView tvYear;
    private String mSelectYear;
    private SelectMoodDialog selectMoodDialog;
    private String mSelectedMood;
    private ImageView ivSelectMood;
    private SelectTypeDialog selectTypeDialog;
    private int mSelectedType;
    private TextView tvType;
    private SelectLabelDialog selectLabelDialog;
    private String mSelectLabelID;
    private TextView tvMood;
    private TextView tvLabel;

    public FilterDialog(Activity context) {
        super(context);
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.44;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
       return R.layout.dialog_filter;
    }

    @Override
    protected String initTitle() {
        return "过滤";
    }

    @Override
    protected void initView() {
        // The left title action is reset and the right one is done; registering this dialog routes
        // those taps to onLeftClick and onRightClick. Reset starts gray and is recolored by
        // setFilterContent.
        setLeftText("重置");
        setLeftTextColor(R.color.color_text_gray_mostshallow);
        setRightText("完成");
        setRightTextColorAppTheme();
        setOnTitleClickListener(this);
        tvDiaryName = findViewById(R.id.tv_fitler_diary_name);
        tvType = findViewById(R.id.tv_fitler_type_name);
        tvMood = findViewById(R.id.tv_fitler_mood_name);
        ivSelectMood = findViewById(R.id.iv_filter_select_mood);
        tvLabel = findViewById(R.id.tv_fitler_label_name);
        tvYear = findViewById(R.id.tv_fitler_year_name);
        // Must run after the lookups above, because it writes straight into those views.
        setFilterContent();
        findViewById(R.id.v_diary_click).setOnClickListener(this);
        findViewById(R.id.tv_filter_type_).setOnClickListener(this);
        findViewById(R.id.tv_filter_mood_).setOnClickListener(this);
        findViewById(R.id.v_label_click).setOnClickListener(this);
        findViewById(R.id.tv_filter_year_).setOnClickListener(this);
    }

    private void setFilterContent() {
        String diaryID = MkvTool.getFilterDiaryID();
        String diaryName = MkvTool.getFilterDiaryName();
        int type = MkvTool.getFilterType();
        String typeName = MkvTool.getFilterTypeName();
        String moodName =MkvTool.getFilterMood();
        String labelID =MkvTool.getFilterLabelID();
        String labelName =MkvTool.getFilterLabelName();
        String year = MkvTool.getFilterYear();
        // The starting true is always overwritten by the diary branch, so the flag ends true
        // exactly when at least one stored name or year is non-empty. For example, with only a
        // year stored, the diary branch sets false and the year branch sets it back to true.
        boolean isResetState = true;


        if (!TextUtils.isEmpty(diaryName)) {
            isResetState = true;
            mNoteBookID = diaryID;
            tvDiaryName.setText(diaryName);
        }else {
            isResetState = false;
            mNoteBookID = "";
            tvDiaryName.setText(mContext.getString(R.string.all));
        }
        if (!TextUtils.isEmpty(typeName)) {
            isResetState = true;
            mSelectedType = type;
            tvType.setText(typeName);
        }else {
            mSelectedType = 0;
            tvType.setText(mContext.getString(R.string.all));
        }
        // Mood is shown as an image loaded by GlideTool rather than as text, so the text and image
        // views swap visibility between the set and unset cases.
        if (!TextUtils.isEmpty(moodName)) {
            isResetState = true;
            mSelectedMood = moodName;
            tvMood.setVisibility(View.GONE);
            ivSelectMood.setVisibility(View.VISIBLE);
            GlideTool.loadMood(mContext, mSelectedMood, ivSelectMood);
        }else {
            mSelectedMood = "";
            ivSelectMood.setVisibility(View.GONE);
            tvMood.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(labelName)) {
            isResetState = true;
            mSelectLabelID = labelID;
            tvLabel.setText(labelName);
        }else {
            mSelectLabelID = "";
            tvLabel.setText(mContext.getString(R.string.all));
        }
        if (!TextUtils.isEmpty(year)) {
            isResetState = true;
            mSelectYear = year;
            tvYear.setText(year);
        }else {
            mSelectYear = "";
            tvYear.setText(mContext.getString(R.string.all));
        }

        // A dark reset label means there is something to clear; gray means every filter is "all".
        if (isResetState) {
            setLeftTextColor(R.color.color_text_black);
        }else {
            setLeftTextColor(R.color.color_text_gray_mostshallow);
        }
    }

    @Override
    public void onClick(View v) {
        // The mood, type, year and label cases share one pattern: create the sub-dialog once,
        // attach a callback that saves to storage, updates field and view, and darkens reset, then
        // preselect the current value and show.
        switch (v.getId()) {
            case R.id.tv_filter_mood_://心情
                if (selectMoodDialog == null){
                    selectMoodDialog = new SelectMoodDialog(mContext);
                    selectMoodDialog.setOnListener(mood -> {
                        MkvTool.saveFilterMood(mood);
                        mSelectedMood = mood;
                        tvMood.setVisibility(View.GONE);
                        ivSelectMood.setVisibility(View.VISIBLE);
                        GlideTool.loadMood(mContext, mSelectedMood, ivSelectMood);
                        setLeftTextColor(R.color.color_text_black);
                    });
                }
                // Preselecting on every open lets a reused dialog reflect later changes, such as a
                // reset made since it was last shown.
                selectMoodDialog.setSelctedMood(mSelectedMood);
                selectMoodDialog.show();
                break;
            case R.id.tv_filter_type_://类型
                if (selectTypeDialog == null){
                    selectTypeDialog = new SelectTypeDialog(mContext);
                    selectTypeDialog.setOnListener((type, typeName) -> {
                        mSelectedType = type;
                        tvType.setText(typeName);
                        MkvTool.saveFilterType(type);
                        MkvTool.saveFilterTypeName(typeName);
                        setLeftTextColor(R.color.color_text_black);
                    });
                }
                selectTypeDialog.setSelectType(mSelectedType);
                selectTypeDialog.show();
                break;
            case R.id.tv_filter_year_: //年份
                if (partYearDialog == null){
                    partYearDialog = new PartYearDialog(mContext);
                    partYearDialog.setOnListener(year -> {
                        mSelectYear = year;
                        MkvTool.saveFilterYear(mSelectYear);
                        tvYear.setText(mSelectYear);
                        setLeftTextColor(R.color.color_text_black);
                    });
                }
                partYearDialog.setSelectYear(mSelectYear);
                partYearDialog.show();
                break;
            // Unlike the other cases, the diary dialog reports its result on dismiss instead of
            // through a callback, so the listener is attached again on each click.
            case R.id.v_diary_click: // 日记本
                if (selectDiaryDialog == null) {
                    selectDiaryDialog = new SelectDiaryDialog(mContext);
                }
                selectDiaryDialog.setSelectedDiaryId(mNoteBookID);
                selectDiaryDialog.setOnDismissListener(dialog -> {
                    if (selectDiaryDialog != null) {
                        // The ID field takes whatever the dialog reports, but the label, storage
                        // and reset color change only when a non-empty name comes back.
                        mNoteBookID = selectDiaryDialog.getSelectDiaryID();
                        mNoteBookName = selectDiaryDialog.getSelectDiaryName();
                        if (!TextUtils.isEmpty(mNoteBookName)){
                            tvDiaryName.setText(mNoteBookName);
                            MkvTool.saveFilterDiaryID(mNoteBookID);
                            MkvTool.saveFilterDiaryName(mNoteBookName);
                            setLeftTextColor(R.color.color_text_black);
                        }
                    }
                });
                selectDiaryDialog.show();
                break;
            case R.id.v_label_click://标签
                if (selectLabelDialog ==null) {
                    selectLabelDialog = new SelectLabelDialog(mContext);
                    selectLabelDialog.setOnListener((labelID,labelName,position)->{
                        mSelectLabelID = labelID;
                        MkvTool.saveFilterLabelID(mSelectLabelID);
                        MkvTool.saveFilterLabelName(labelName);
                        tvLabel.setText(labelName);
                        setLeftTextColor(R.color.color_text_black);
                    });
                }
                selectLabelDialog.setSelectLabelID(mSelectLabelID);
                selectLabelDialog.show();
                break;
        }
    }

    /**
     * Only drops the references; the next click builds fresh sub-dialogs and attaches new
     * callbacks.
     */
    public void releaseDialog(){
        if (selectDiaryDialog != null){
            selectDiaryDialog = null;
        }
        if (selectTypeDialog != null) {
            selectTypeDialog = null;
        }
        if (selectMoodDialog != null) {
            selectMoodDialog = null;
        }
        if (selectLabelDialog != null) {
            selectLabelDialog = null;
        }
        if (partYearDialog != null) {
            partYearDialog = null;
        }
    }

    @Override
    public void onLeftClick() {//重置
        resetFilterInfo();
    }

    @Override
    public void onR1Click() {

    }

    @Override
    public void onR2Click() {

    }

    /**
     * Picks were already saved as they were made, so done only notifies the listener, which may be
     * unset, and closes.
     */
    @Override
    public void onRightClick() {
        if (listener != null) {
            listener.onDone();
        }
        dismiss();
    }

    /**
     * 重置
     */
    private void resetFilterInfo() {
        // Stored as empty strings and type 0, which setFilterContent reads as "all" and shows with
        // a gray reset label.
        MkvTool.saveFilterDiaryID("");
        MkvTool.saveFilterDiaryName("");
        MkvTool.saveFilterType(0);
        MkvTool.saveFilterTypeName("");
        MkvTool.saveFilterMood("");
        MkvTool.saveFilterLabelID("");
        MkvTool.saveFilterLabelName("");
        MkvTool.saveFilterYear("");
        // Re-reads storage so fields and views match the cleared state.
        setFilterContent();

    }

    public void refreshContent() {
        // The views are assigned only in initView, so a call before the view is built does
        // nothing.
        if (tvDiaryName != null) {
        setFilterContent();
        }
    }

    public interface OnListener{
        void onDone();
        void onClear();
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
