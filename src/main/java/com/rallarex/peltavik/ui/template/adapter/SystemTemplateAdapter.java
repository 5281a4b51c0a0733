/*
 * Binds template rows for a RecyclerView using two layouts, picked for each item by its multi
 * type. Type 0 is a full card with a rounded cover image, title, description, badge and an
 * optional check mark; type 1 is a row with only a title. The selectable flag, fixed at
 * construction, decides whether type 0 rows show the check mark.
 */
package com.rallarex.peltavik.ui.template.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;

import java.util.List;

/**
 * 系统模板适配器
 */
public class SystemTemplateAdapter extends BaseDelegateMultiAdapter<TemplateTb, BaseViewHolder> {

    /**
     * Shared Glide options that round every cover's corners with an 8-pixel radius.
     */
    public RequestOptions requestOptions;
    public final boolean selectable;

    public SystemTemplateAdapter(boolean selectable) {
        super();
        this.selectable = selectable;
        this.requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
        // The view type comes straight from each item's getMultiType and is matched against the
        // two types registered below.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<TemplateTb>() {
            @Override
            public int getItemType(final List<? extends TemplateTb> data, int position) {
                return data.get(position).getMultiType();
            }
        });
        getMultiTypeDelegate().addItemType(0, R.layout.item_quick_temp_item);
        getMultiTypeDelegate().addItemType(1, R.layout.item_quick_temp_first_item);
    }

    @Override
    public void convert(BaseViewHolder holder, TemplateTb templateTb) {
        if (holder.getItemViewType() == 0) {
            ImageView imgCover = holder.getView(R.id.img_cover);
            ImageView imgCheck = holder.getView(R.id.img_check);

            Glide.with(this.getContext())
                    .load(templateTb.getTemp_image_url())
                    .apply(requestOptions)
                    .into(imgCover);

            holder.setText(R.id.tv_title, templateTb.getTemp_title())
                    .setText(R.id.tv_des, templateTb.getTemp_description());

            // An is_default of 0 shows the iv_vip badge; any other value hides it.
            if (templateTb.getIs_default() == 0) {
                holder.setGone(R.id.iv_vip, false);
            } else {
                holder.setGone(R.id.iv_vip, true);
            }
            if (selectable) {
                imgCheck.setVisibility(View.VISIBLE);
                // The check icon follows each item's isChoose state, so a caller has to change
                // that flag and rebind the row for the icon to update.
                imgCheck.setImageResource(templateTb.isChoose() ? R.drawable.selected : R.drawable.unselect);
            } else {
                imgCheck.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == 1) {
            holder.setText(R.id.tv_title_first, templateTb.getTemp_title());
        }

    }
}
