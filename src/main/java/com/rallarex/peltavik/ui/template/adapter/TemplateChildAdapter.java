/*
 * Binds NoteChildModel rows into DiaryGridLayout items, each holding a title, a horizontal strip
 * of images and HTML body text rendered without images. On every bind the layout gets its divider
 * height from dividerDp and the adapter's total item count. The image strip reuses the adapter
 * already attached to a recycled row and only swaps its items. The HTML is rewritten so that
 * check-mark and list markers reach CheckMarkImageGetter. DraggableModule turns on the
 * BaseQuickAdapter drag support.
 */
package com.rallarex.peltavik.ui.template.adapter;

import app.diary.core.CheckMarkImageGetter;
import app.template.ui.decor.TemplateChildNoopDecoration;
import app.template.ui.decor.TemplateChildSpacingDecoration;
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
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.ImgAdapter;
import com.rallarex.peltavik.widget.DiaryGridLayout;

import java.util.List;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * [模板子适配器] 图片列表 + h5 解析 + 分隔线高度
 */
public class TemplateChildAdapter extends BaseQuickAdapter<NoteChildModel, BaseViewHolder> implements DraggableModule {
    /**
     * When true, each bound row hides its line_one view, which is also registered as a child-click
     * target.
     */
    public boolean hideHeader = false;
    /**
     * Divider height in dp, converted to pixels on every bind; at a density of 2 this is 1 pixel.
     */
    public float dividerDp = 0.5f;

    public TemplateChildAdapter() {
        super(R.layout.template_child_item_layout, null);
        addChildClickViewIds(R.id.line_one);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteChildModel item) {
        if (hideHeader) {
            helper.setGone(R.id.line_one, true);
        }
        DiaryGridLayout gridLayout = (DiaryGridLayout) helper.itemView;
        gridLayout.setDividerHeight(DensityTool.dip2px(this.getContext(), dividerDp));
        // getItemCount is the count for the whole adapter, not the row's position, so every row
        // receives the same value.
        gridLayout.setItemCount(getItemCount());

        helper.setText(R.id.note_child_title, item.getNote_child_title());

        // 图片
        RecyclerView imgRecycler = helper.getView(R.id.img_recycler);
        imgRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The spacing decoration is added only when the strip has none yet, so a recycled row does
        // not pile up decorations with each bind.
        if (imgRecycler.getItemDecorationCount() == 0) {
            imgRecycler.addItemDecoration(new TemplateChildSpacingDecoration(this));
        }
        TextView h5Content = helper.getView(R.id.h5_content);
        List<NoteImageTb> imgs = item.getImgList();
        RecyclerView.Adapter imgAdapter = imgRecycler.getAdapter();
        // A fresh strip gets an ImgAdapter that shows at most 3 images; a recycled strip keeps its
        // adapter and only receives the new image list.
        if (imgAdapter == null) {
            imgRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            imgRecycler.addItemDecoration(new TemplateChildNoopDecoration(this));

            imgAdapter = new ImgAdapter(this.getContext(), imgs);
            ((ImgAdapter) imgAdapter).maxVisible = 3;
            imgRecycler.setAdapter(imgAdapter);
        } else if (imgAdapter instanceof ImgAdapter) {
            ((ImgAdapter) imgAdapter).maxVisible = 3;
            ((ImgAdapter) imgAdapter).setItems(imgs);
        }

        // h5 内容
        String h5 = item.getContent_h5_noimg();
        // Starts empty so that a row with no HTML clears any text left over from a recycled view.
        CharSequence contentText = "";
        if (!TextUtils.isEmpty(h5)) {
            // These class attributes are rewritten as src attributes, so an img tag carrying one
            // of the markers is passed to CheckMarkImageGetter with that marker as its source
            // string.
            h5 = h5.replace("class=\"noCheckMark\"", "src=\"noCheckMark\"");
            h5 = h5.replace("class=\"checkMark\"", "src=\"noCheckMark\"");
            h5 = h5.replace("class=\"liMark\"", "src=\"liMark\"");
            // The flags overload with FROM_HTML_MODE_COMPACT exists from API 24; older devices use
            // the legacy overload with the same image getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentText = Html.fromHtml(h5, Html.FROM_HTML_MODE_COMPACT, new CheckMarkImageGetter(), null);
            } else {
                contentText = Html.fromHtml(h5, new CheckMarkImageGetter(), null);
            }
        }
        h5Content.setText(contentText);
    }
}
