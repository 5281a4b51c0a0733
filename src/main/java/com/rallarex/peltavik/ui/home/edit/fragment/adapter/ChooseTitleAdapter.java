package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import a.b.a.a.a.l.a_2;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.TemplateModulesModel;

import java.util.List;

public class ChooseTitleAdapter extends BaseDelegateMultiAdapter<TemplateModulesModel, BaseViewHolder> {

    public ChooseTitleAdapter() {
        // The view type of each row is whatever getMultiType returns for its item.
        I(new a_2<TemplateModulesModel>() {
            @Override
            public int a(List<? extends TemplateModulesModel> data, int position) {
                TemplateModulesModel item = data.get(position);
                return item.getMultiType();
            }
        });

        // Only types 0 and 1 are registered here, so getMultiType should return nothing else.
        t.a.put(0, R.layout.item_title_choose_tag);
        t.a.put(1, R.layout.item_title_choose);
    }

    @Override
    public void k(BaseViewHolder helper, TemplateModulesModel item) {
        // Type 1 binds into tv_title. Every other type, including 0, binds into tv_tag.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_title, item.getContent());
        } else {
            helper.setText(R.id.tv_tag, item.getContent());
        }
    }

}
