/*
 * Shows country phone codes and narrows them with a text filter. performFiltering builds a
 * matching list from sourceList, and publishResults hands it to setDiffNewData. That call diffs
 * through DiffCountryCodeCallback, matching items by phone code. convert shows the Chinese name
 * and the bracketed code, and adds a check mark when the name equals keyword.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryCodeAdapter extends BaseQuickAdapter implements Filterable {
    /**
     * Kept as the full, unfiltered list that every filter pass starts from, and set to the list
     * given to the constructor.
     */
    public List<CountryCodeModel> sourceList;
    public List<CountryCodeModel> filteredList = new ArrayList<>();
    /**
     * Matched against each item's Chinese name, not the phone code, to decide which row shows the
     * check mark.
     */
    public String keyword = "";

    public SelectCountryCodeAdapter(List<CountryCodeModel> data) {
        super(R.layout.item_country_code, data);
        setDiffCallback(new DiffCountryCodeCallback());
        sourceList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CountryCodeModel model = (CountryCodeModel) item;
        helper.setText(R.id.tv_country, model.getCn());
        helper.setText(R.id.tv_country_code, "(" + model.getPhoneCode() + ")");
        ImageView iv = helper.getView(R.id.iv_check);
        // The check is hidden first and then shown on a match, so a recycled row never keeps an
        // old check mark.
        iv.setVisibility(View.GONE);
        if (TextUtils.equals(keyword, model.getCn())) {
            iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String key=charSequence.toString();
                List<CountryCodeModel> list2;
                // An empty query returns sourceList itself rather than a copy, which restores the
                // full list.
                if (key.isEmpty()) {
                    list2 =sourceList;
                } else {
                    list2 = new ArrayList<>();
                    for (CountryCodeModel model : sourceList) {
                        // Matching is a case-sensitive substring test on code, Chinese name and
                        // English name. For example, the key "44" keeps any item whose phone code
                        // contains "44".
                        if (model.getPhoneCode().contains(key) || model.getCn().contains(key) || model.getEn().contains(key)) {
                            list2.add(model);
                        }
                    }
                }
                filteredList =  list2;
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                 List<CountryCodeModel>  list = (List<CountryCodeModel> ) filterResults.values;
                 // A null commit callback means nothing runs after the diff is applied.
                 setDiffNewData(list,null);
            }
        };
    }
}
