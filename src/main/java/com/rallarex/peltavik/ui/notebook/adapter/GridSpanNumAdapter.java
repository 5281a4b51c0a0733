/*
 * Lists layout choices by timeType: default, one, two or three columns, each with an icon and
 * label. The row whose timeType equals noteLayout is drawn as selected, and all other rows are
 * cleared.
 */
package com.rallarex.peltavik.ui.notebook.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.TimeTypeModel;

public class GridSpanNumAdapter extends BaseQuickAdapter<TimeTypeModel, BaseViewHolder> {

    /**
     * Holds the timeType of the current choice. As an int field it starts at 0, so the default row
     * is selected until it is set. Rows show a new value only after they are rebound.
     */
    public int noteLayout;

    public GridSpanNumAdapter() {
        super(R.layout.item_gridnum, null);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeTypeModel item) {
        ImageView img = helper.getView(R.id.im_gridnum_img);
        // Reset to visible on every bind because case 0 hides it and holders are recycled.
        img.setVisibility(View.VISIBLE);
        switch (item.getTimeType()) {
            case 0:
                img.setVisibility(View.GONE);
                helper.setText(R.id.tv_gridnum_name, "默认");
                break;
            case 1:
                img.setImageResource(R.drawable.overview_one);
                helper.setText(R.id.tv_gridnum_name, "一列");
                break;
            case 2:
                img.setImageResource(R.drawable.overview_two);
                helper.setText(R.id.tv_gridnum_name, "两列");
                break;
            case 3:
                img.setImageResource(R.drawable.overview_three);
                helper.setText(R.id.tv_gridnum_name, "三列");
                break;
            // Codes outside 0 to 3 leave the icon and label from the holder's previous bind.
            default:
                break;
        }

        ConstraintLayout mRl = helper.getView(R.id.rl_gridnum_choose);
        // Example: with noteLayout 2, only the two-column row is selected. Clearing the others
        // explicitly matters for recycled holders that were selected before.
        if (noteLayout == item.getTimeType()) {
            mRl.setSelected(true);
        } else {
            mRl.setSelected(false);
        }
    }
}
