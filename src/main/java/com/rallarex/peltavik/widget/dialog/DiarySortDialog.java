/*
 * Lets the user pick a sort field (title, creation time or count) and a direction for one of three
 * lists: notebooks, labels or grid titles, chosen with setSortType. initSortInfo reads the stored
 * choice from MkvTool and shows the matching check icons. A tap saves the new choice, sets isClick
 * and dismisses. The owner reads isClick in its dismiss listener and resets it, so setSortType
 * must be called before the dialog is shown or refreshed.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.MkvTool;

/**
 * Describe:日记本排序弹框
 */

public class DiarySortDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Values for mSortType. They decide which set of MkvTool order preferences this dialog shows
     * and writes.
     */
    public final static int SORT_TYPE_DIARY = 0;
    public final static int SORT_TYPE_LABEL = 1;
    public final static int SORT_TYPE_TITLE = 2;

    private boolean mIsLabel;
    /**
     * Set by every tap in onClick, including unknown ids. It is only cleared by the owner, as
     * DiarySettingDialog does after it re-queries.
     */
    public boolean isClick = false;
    private TextView tvSortTime;
    private TextView tvSortCount;
    private ImageView ivTitleChoose;
    private ImageView ivTimeChoose;
    private ImageView ivCountChoose;
    private ImageView ivRiseChoose;
    private ImageView ivDropChoose;
    /**
     * Picks the window animation in getStyleRes: the bottom-sheet animation when true, AnimStart
     * otherwise.
     */
    private boolean isBootom;

    private int mSortType = SORT_TYPE_DIARY;

    public DiarySortDialog(Activity context) {
        super(context);
    }
    public DiarySortDialog(Activity context,boolean isBootom) {
        super(context);
        this.isBootom=isBootom;
    }

    @Override
    protected int getStyleRes() {

        if (isBootom) {
            return R.style.Animation_Design_BottomSheetDialog;
        } else {
            return R.style.AnimStart;
        }
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void initView() {
        ivTitleChoose = findViewById(R.id.iv_title_choose);
        ivTimeChoose = findViewById(R.id.iv_time_choose);
        ivCountChoose = findViewById(R.id.iv_count_choose);
        ivRiseChoose = findViewById(R.id.iv_rise_choose);
        ivDropChoose = findViewById(R.id.iv_drop_choose);
        findViewById(R.id.tv_sort_title).setOnClickListener(this);
        tvSortTime = findViewById(R.id.tv_sort_create_time);
        tvSortTime.setOnClickListener(this);
        tvSortCount = findViewById(R.id.tv_sort_diary_count);
        tvSortCount.setOnClickListener(this);
        findViewById(R.id.tv_sort_rise).setOnClickListener(this);
        findViewById(R.id.tv_sort_drop).setOnClickListener(this);

        initSortInfo();
    }

    /**
     * 初始化排序数据
     */
    private void initSortInfo() {

        // refreshSortInfo can run before the layout is inflated. In that case this returns, and
        // initView calls it again once the views exist.
        if (ivTitleChoose == null) {
            return;
        }

        if (mSortType == SORT_TYPE_DIARY) {

            // 1 标题, 2 创建时间, 3 数量
            int type = MkvTool.getNoteBookOrderType();
            if (type == 1) {
                ivTitleChoose.setVisibility(View.VISIBLE);
                ivTimeChoose.setVisibility(View.GONE);
                ivCountChoose.setVisibility(View.GONE);

            } else if (type == 2) {
                ivTimeChoose.setVisibility(View.VISIBLE);
                ivTitleChoose.setVisibility(View.GONE);
                ivCountChoose.setVisibility(View.GONE);
            } else if (type == 3) {
                ivCountChoose.setVisibility(View.VISIBLE);
                ivTitleChoose.setVisibility(View.GONE);
                ivTimeChoose.setVisibility(View.GONE);
            }


            // Exactly one direction icon is shown: drop for descending, rise for ascending.
            boolean noteBookOrderIsDesc = MkvTool.getNoteBookOrderIsDesc();
            if (noteBookOrderIsDesc) {
                ivDropChoose.setVisibility(View.VISIBLE);
                ivRiseChoose.setVisibility(View.GONE);
            } else {
                ivRiseChoose.setVisibility(View.VISIBLE);
                ivDropChoose.setVisibility(View.GONE);
            }

        } else if (mSortType == SORT_TYPE_LABEL) {
            // Labels and grid titles have only two sort fields, so the creation-time row is
            // hidden. Nothing in this method makes it visible again.
            tvSortTime.setVisibility(View.GONE);
            ivTimeChoose.setVisibility(View.GONE);

            // 1 标题, 2 数量
            int type = MkvTool.getLabelOrderType();
            if (type == 1) {
                ivTitleChoose.setVisibility(View.VISIBLE);
                ivCountChoose.setVisibility(View.GONE);
            } else if (type == 2) {
                ivCountChoose.setVisibility(View.VISIBLE);
                ivTitleChoose.setVisibility(View.GONE);
            }

            boolean desc = MkvTool.getLabelOrderIsDesc();
            if (desc) {
                ivDropChoose.setVisibility(View.VISIBLE);
                ivRiseChoose.setVisibility(View.GONE);
            } else {
                ivRiseChoose.setVisibility(View.VISIBLE);
                ivDropChoose.setVisibility(View.GONE);
            }

        } else if (mSortType == SORT_TYPE_TITLE) {
            tvSortTime.setVisibility(View.GONE);
            ivTimeChoose.setVisibility(View.GONE);
            // In title mode the count row sorts by number of titles, so its label is changed to
            // match.
            tvSortCount.setText("标题数");
            // 1 标题, 2 数量
            int type = MkvTool.getGridTitleOrderType();
            if (type == 1) {
                ivTitleChoose.setVisibility(View.VISIBLE);
                ivCountChoose.setVisibility(View.GONE);
            } else if (type == 2) {
                ivCountChoose.setVisibility(View.VISIBLE);
                ivTitleChoose.setVisibility(View.GONE);
            }


            boolean isReally = MkvTool.getGridTitleOrderIsDesc();
            if (isReally) {
                ivDropChoose.setVisibility(View.VISIBLE);
                ivRiseChoose.setVisibility(View.GONE);
            } else {
                ivRiseChoose.setVisibility(View.VISIBLE);
                ivDropChoose.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.42;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_sort_title:
                if (mSortType == SORT_TYPE_DIARY) {
                    MkvTool.saveNoteBookOrderType(1);
                } else if (mSortType == SORT_TYPE_LABEL) {
                    MkvTool.saveLabelOrderType(1);
                } else if (mSortType == SORT_TYPE_TITLE) {
                    MkvTool.saveGridTitleOrderType(1);
                }
                break;
            // The creation-time row is visible only in notebook mode, so this case writes only the
            // notebook order type.
            case R.id.tv_sort_create_time:
                MkvTool.saveNoteBookOrderType(2);
                break;
            case R.id.tv_sort_diary_count:
                if (mSortType == SORT_TYPE_DIARY) {
                    MkvTool.saveNoteBookOrderType(3);
                } else if (mSortType == SORT_TYPE_LABEL) {
                    MkvTool.saveLabelOrderType(2);
                } else if (mSortType == SORT_TYPE_TITLE) {
                    MkvTool.saveGridTitleOrderType(2);
                }
                break;
            // The direction buttons write the flag for all three lists at once. Choosing ascending
            // in any mode makes notebooks, labels and grid titles all ascending.
            case R.id.tv_sort_rise:
                MkvTool.saveGridTitleOrderIsDesc(false);
                MkvTool.saveLabelOrderIsDesc(false);
                MkvTool.saveNoteBookOrderIsDesc(false);
                break;
            case R.id.tv_sort_drop:
                MkvTool.saveGridTitleOrderIsDesc(true);
                MkvTool.saveLabelOrderIsDesc(true);
                MkvTool.saveNoteBookOrderIsDesc(true);
                break;
            default:
                break;
        }

        // The owner takes this as "a choice was made" and reloads its data from the saved
        // preferences.
        isClick = true;

        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diary_sort;
    }

    /**
     * 刷新排序ICon
     */
    public void refreshSortInfo() {
        initSortInfo();
    }

    public void setIsLabel(boolean isLabel) {
        mIsLabel = isLabel;
    }

    /**
     * Only affects the icons when initSortInfo runs later, through initView or refreshSortInfo.
     */
    public void setSortType(int sortType) {
        mSortType = sortType;
    }

}
