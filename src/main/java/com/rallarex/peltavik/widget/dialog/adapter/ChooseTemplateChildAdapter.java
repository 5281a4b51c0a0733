/*
 * Binds each child entry of a template: its title, a horizontal strip of its images and its body
 * rendered from HTML. Rows are recycled, so the image strip keeps its decoration and adapter
 * across binds and only receives the new image list. The HTML is parsed again on every bind.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import app.ui.picker.decoration.ChooseTemplateDecoration;
import app.diary.core.ChooseTemplateImageGetter;
import com.chad.library.adapter.base.module.DraggableModule;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.ChooseTempImgAdapter;

import java.util.List;

/**
 * Adapter for the child templates of a template.
 */
public class ChooseTemplateChildAdapter extends BaseQuickAdapter<TemplateChildTb, BaseViewHolder> implements DraggableModule {
    public ChooseTemplateChildAdapter() {
        super(R.layout.item_temp_child, null);
    }

    @Override
    public void convert(BaseViewHolder helper, TemplateChildTb item) {
        //title
        helper.setText(R.id.tv_child_title, item.getTemp_child_title());
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        rv_img.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Added only once per RecyclerView, because decorations persist on recycled rows and would
        // otherwise pile up and widen the spacing on each bind.
        if (rv_img.getItemDecorationCount() == 0) {
            rv_img.addItemDecoration(new ChooseTemplateDecoration(this));
        }
        TextView tvContent = helper.getView(R.id.tv_child_content);
        List<NoteImageTb> imgTemps = item.getImgList();
        // Reuses the strip's existing adapter and swaps in this item's images; a new
        // ChooseTempImgAdapter is made only the first time the row is bound.
        RecyclerView.Adapter adapter = rv_img.getAdapter();
        if (adapter == null) {
            adapter = new ChooseTempImgAdapter(getContext(), imgTemps);
            ((ChooseTempImgAdapter) adapter).visibleCount = 3;
            rv_img.setAdapter(adapter);
        } else if (adapter instanceof ChooseTempImgAdapter) {
            ((ChooseTempImgAdapter) adapter).visibleCount = 3;
            ((ChooseTempImgAdapter) adapter).setItems(imgTemps);
        }

        // content
        String content = item.getTemp_child_content_h5_noimg();
        // Stays empty for null or empty content, so a recycled row's old text is cleared.
        CharSequence contentSequence = "";
        if (!TextUtils.isEmpty(content)) {
            // Class markers are rewritten as src attributes so that, on img elements, they reach
            // ChooseTemplateImageGetter as image sources.
            content = content.replace("class=\"noCheckMark\"", "src=\"noCheckMark\"")
                    .replace("class=\"checkMark\"", "src=\"noCheckMark\"")
                    .replace("class=\"liMark\"", "src=\"liMark\"");
            // The fromHtml overload that takes flags exists from API 24; older versions use the
            // overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                contentSequence = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, new ChooseTemplateImageGetter(), null);
            } else {
                contentSequence = Html.fromHtml(content, new ChooseTemplateImageGetter(), null);
            }

        }
        tvContent.setText(contentSequence);

    }
}
