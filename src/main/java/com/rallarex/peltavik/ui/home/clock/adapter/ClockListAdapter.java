/*
 * Binds each WisdomModel into an adapter_clocklist row, showing its day as text and its picture
 * through Glide. The list starts with no data, and LoadMoreModule gives the adapter the library's
 * load-more support.
 */
package com.rallarex.peltavik.ui.home.clock.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.Glide;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.WisdomModel;

public class ClockListAdapter extends BaseQuickAdapter<WisdomModel, BaseViewHolder> implements LoadMoreModule {

    public ClockListAdapter(){
        super(R.layout.adapter_clocklist, null);
    }

    @Override
    public void convert(BaseViewHolder helper, WisdomModel item) {
        helper.setText(R.id.tv_date,item.getDay());
        ImageView imageView=helper.getView(R.id.iv_bg);
        // Glide loads the picture asynchronously, tied to the adapter's context, so the image can
        // appear after convert returns.
        Glide.with(getContext()).load(item.getPic_url()).into(imageView);
    }




}
