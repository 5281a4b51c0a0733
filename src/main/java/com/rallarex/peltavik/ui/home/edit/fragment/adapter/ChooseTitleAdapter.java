/*
 * Lists template modules in rows of two kinds, choosing each row's layout from the item's
 * multi-type value. The delegate maps type 0 to a tag-style layout and type 1 to a title layout.
 * convert then writes the item's content into the text view that the chosen layout holds.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.TemplateModulesModel;

import java.util.List;

public class ChooseTitleAdapter extends BaseDelegateMultiAdapter<TemplateModulesModel, BaseViewHolder> {

    public ChooseTitleAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<TemplateModulesModel>() {
            @Override
            public int getItemType(List<? extends TemplateModulesModel> data, int position) {
                TemplateModulesModel item = data.get(position);
                return item.getMultiType();
            }
        });

        getMultiTypeDelegate().addItemType(0, R.layout.item_title_choose_tag);
        getMultiTypeDelegate().addItemType(1, R.layout.item_title_choose);
    }

    @Override
    public void convert(BaseViewHolder helper, TemplateModulesModel item) {
        // Type 1 rows are written to tv_title. Every other view type takes the tv_tag branch.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_title, item.getContent());
        } else {
            helper.setText(R.id.tv_tag, item.getContent());
        }
    }

}
