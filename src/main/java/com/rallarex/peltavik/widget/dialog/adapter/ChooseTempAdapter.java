/*
 * Binds a list of templates in three layouts chosen by each TemplateTb's multiType. Only type 0
 * rows are fully bound: a selection or system marker, a title, and a nested grid of the template's
 * child entries shown by a fresh ChooseTemplateChildAdapter whose column count comes from
 * AppPrefs. Type 1 rows get only the title, and type 2 rows are inflated with nothing set on them.
 * Clicks on ll_temp and tv_title are reported as child clicks through the base adapter.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import app.diary.core.AppPrefs;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;

import java.util.List;

public class ChooseTempAdapter extends BaseDelegateMultiAdapter<TemplateTb, BaseViewHolder> {

    /**
     * Chosen once per adapter: true shows chosen or not-chosen markers and backgrounds, false
     * marks only system templates.
     */
    public final boolean isSelectMode;

    public ChooseTempAdapter(boolean isSelect) {
        this.isSelectMode = isSelect;
        // The delegate must be installed before getMultiTypeDelegate is read below, because the
        // item types are registered on that same instance.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<TemplateTb>() {
            @Override
            public int getItemType(List<? extends TemplateTb> data, int position) {
                return data.get(position).getMultiType();
            }
        });
        BaseMultiTypeDelegate<TemplateTb> t = getMultiTypeDelegate();
        // Type numbers must match the values getMultiType returns; a type with no layout
        // registered here has no view to inflate.
        t.addItemType(0, R.layout.template_item1);
        t.addItemType(1, R.layout.template_item2);
        t.addItemType(2, R.layout.template_item3);
        addChildClickViewIds(R.id.ll_temp, R.id.tv_title);

    }


    @Override
    public void convert(BaseViewHolder helper, TemplateTb item) {
        if (helper.getItemViewType() == 0) {
            ImageView ivChoose = helper.getView(R.id.iv_temp_choose);
            ImageView ivicSys = helper.getView(R.id.iv_ic_sys);
            RecyclerView recyclerView = helper.getView(R.id.tl_month);
            if (isSelectMode) {
                if (item.isChoose()) {
                    ivChoose.setImageResource(R.drawable.ic_temp_choose);
                    recyclerView.setBackgroundResource(R.drawable.ic_checked_bg);
                } else {
                    ivChoose.setImageResource(R.drawable.ic_temp_not_choose);
                    recyclerView.setBackgroundResource(R.drawable.ic_none_check_bg);
                }
                // In both modes the ic_sys icon appears only for system templates that are not the
                // default.
                if (item.getIs_sys() == 1 && item.getIs_default() == 0) {
                    ivicSys.setVisibility(View.VISIBLE);
                } else {
                    ivicSys.setVisibility(View.GONE);
                }
            } else {
                // Hidden first so that a recycled row of a non-system template does not keep the
                // flag.
                ivChoose.setVisibility(View.GONE);
                if (item.getIs_sys() == 1) {
                    ivChoose.setVisibility(View.VISIBLE);
                    ivChoose.setImageResource(R.drawable.ic_sysnote_flag);
                }
                if (item.getIs_sys() == 1 && item.getIs_default() == 0) {
                    ivicSys.setVisibility(View.VISIBLE);
                } else {
                    ivicSys.setVisibility(View.GONE);
                }
            }
            helper.setText(R.id.tv_title, item.getTemp_title());
            // A new layout manager and child adapter are set on each bind, so the nested grid
            // always shows this item's children with the current span count.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), AppPrefs.getSpanCount()));
            BaseQuickAdapter<TemplateChildTb, BaseViewHolder> chooseTemplateChildAdapter = new ChooseTemplateChildAdapter();
            recyclerView.setAdapter(chooseTemplateChildAdapter);
            chooseTemplateChildAdapter.setList(item.getChildTbList());
        } else if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_temp_name, item.getTemp_title());

        }

    }
}
