package com.rallarex.peltavik.ui.template.adapter;

import a.b.a.a.a.l.a_2;
import a.f.a.b_2;
import a.f.a.l.x.c.z;
import a.f.a.p.e_2;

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

    public e_2 requestOptions;
    public final boolean selectable;

    /**
     * When selectable is false, the check mark on each template row is hidden.
     */
    public SystemTemplateAdapter(boolean selectable) {
        super();
        this.selectable = selectable;
        this.requestOptions = e_2.s(new z(8));
        I(new a_2<TemplateTb>() {
            @Override
            public int a(final List<? extends TemplateTb> data, int position) {
                return data.get(position).getMultiType();
            }
        });
        t.a.put(0, R.layout.item_quick_temp_item);
        t.a.put(1, R.layout.item_quick_temp_first_item);
    }

    @Override
    public void k(BaseViewHolder holder, TemplateTb item) {
        TemplateTb templateTb = (TemplateTb) item;
        // Types other than 0 and 1 have a layout lookup but get nothing bound here.
        if (holder.getItemViewType() == 0) {
            ImageView imgCover = holder.getView(R.id.img_cover);
            ImageView imgCheck = holder.getView(R.id.img_check);

            b_2.e(this.o())
                    .n(templateTb.getTemp_image_url())
                    .a(requestOptions)
                    .w(imgCover);

            holder.setText(R.id.tv_title, templateTb.getTemp_title())
                    .setText(R.id.tv_des, templateTb.getTemp_description());

            // is_default 0 shows the vip badge; any other value hides it. Both branches set it
            // because views are recycled.
            if (templateTb.getIs_default() == 0) {
                holder.setGone(R.id.iv_vip, false);
            } else {
                holder.setGone(R.id.iv_vip, true);
            }
            // The check image is set on every bind so a recycled row never keeps another item's
            // state.
            if (selectable) {
                imgCheck.setVisibility(View.VISIBLE);
                imgCheck.setImageResource(templateTb.isChoose() ? R.drawable.selected : R.drawable.unselect);
            } else {
                imgCheck.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == 1) {
            holder.setText(R.id.tv_title_first, templateTb.getTemp_title());
        }

    }
}
