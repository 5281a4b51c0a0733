/*
 * Binds app entries into rows that show an icon loaded by Glide from the model's image value, a
 * product name and a description.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.AppUpdateModel;

public class OtherAppAdapter extends BaseQuickAdapter {

    public OtherAppAdapter(){
        super(R.layout.layout_item_other_app,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppUpdateModel data = (AppUpdateModel) item;

        ImageView imageView = helper.getView(R.id.iv_other_app_icon);

        // Glide ties the request to this context's lifecycle, and loading into the same ImageView
        // replaces any earlier request made for a recycled row.
        RequestManager requests = Glide.with(getContext());
        requests.load(data.getImg())
                .into(imageView);

        helper.setText(R.id.tv_app_name,data.getProduct_name())
                .setText(R.id.tv_app_info,data.getContent());
    }
}
