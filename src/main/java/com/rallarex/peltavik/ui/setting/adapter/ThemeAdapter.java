/*
 * Shows theme swatches. Each ThemeModel's colour string fills a circle via Color.parseColor, which
 * throws on a string it cannot parse, and a check icon shows on the chosen theme.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.ThemeModel;
import com.rallarex.peltavik.widget.CircleView;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter {

    public ThemeAdapter(List<ThemeModel> lists){
        super(R.layout.layout_item_theme,lists);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        ThemeModel data = (ThemeModel) item;

        CircleView view = helper.getView(R.id.sel_bg_cv);

        view.setCircleBg(Color.parseColor(data.getThemeColor()));

        // Set on every bind, so a recycled cell drops an old check mark.
        helper.setVisible(R.id.icon_iv,data.isChoose());


    }
}
