/*
 * Binds notebook template rows. Each row shows the template title and a one-character period label
 * derived from time_type. A system template then shows its preview image, while any other template
 * shows a grid of its child items. The child grid gets a fresh layout manager and
 * ChooseTemplateChildAdapter on each bind.
 */
package com.rallarex.peltavik.ui.notebook.adapter;

import app.diary.core.AppPrefs;
import com.bumptech.glide.Glide;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseTemplateChildAdapter;

public class BookTempAdapter extends BaseQuickAdapter<NoteBookTempModel, BaseViewHolder> {

    public BookTempAdapter() {
        super(R.layout.item_notebook_level_two, null);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteBookTempModel item) {
        String addTime = "";
        // getTempTb() must not return null, because is_sys is read from it unconditionally below.
        TemplateTb tempTb = item.getTempTb();
        ImageView img = helper.getView(R.id.im_choose_temp);
        RecyclerView rl = helper.getView(R.id.rl_temp_item);

        helper.setText(R.id.tv_notebook_temp_name, item.getTemp_title());
        // Codes 1 to 4 map to day, week, month and year. Any other code leaves tv_temp_time
        // untouched, so it shows whatever the view already held.
        if (item.getTime_type() == 1) {
            addTime = "日";
            helper.setText(R.id.tv_temp_time, addTime);
        } else if (item.getTime_type() == 2) {
            addTime = "周";
            helper.setText(R.id.tv_temp_time, addTime);
        } else if (item.getTime_type() == 3) {
            addTime = "月";
            helper.setText(R.id.tv_temp_time, addTime);
        } else if (item.getTime_type() == 4) {
            addTime = "年";
            helper.setText(R.id.tv_temp_time, addTime);
        }
        // is_sys equal to 1 marks a system template. It is shown only through its image URL loaded
        // by Glide, and the child list is hidden.
        if (tempTb.getIs_sys() == 1) {
            img.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
            Glide.with(getContext()).load(tempTb.getTemp_image_url()).into(img);
        } else {
            // INVISIBLE, unlike GONE, keeps the image's slot in the layout while the child grid is
            // shown.
            img.setVisibility(View.INVISIBLE);
            rl.setVisibility(View.VISIBLE);
            // The column count comes from AppPrefs.getSpanCount() at bind time, so rows bound
            // after it changes use the new count.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), AppPrefs.getSpanCount());
            rl.setLayoutManager(mLayoutManager);
            BaseQuickAdapter<TemplateChildTb, BaseViewHolder> adapter = new ChooseTemplateChildAdapter();
            rl.setAdapter(adapter);
            // A null child list leaves the new adapter with no items rather than failing.
            if (tempTb.getChildTbList() != null) {
                adapter.setList(tempTb.getChildTbList());
            }
        }
    }
}
