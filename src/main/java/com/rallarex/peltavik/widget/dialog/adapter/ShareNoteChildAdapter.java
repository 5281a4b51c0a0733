/*
 * Binds the child entries of a shared note. Each row is a DiaryGridLayout holding a title, an
 * image grid and rich text content. convert sets the divider height and item count on the row
 * layout, binds the images into a nested RecyclerView, and renders content_h5_noimg as HTML.
 * Checklist markers in that HTML are rewritten so that CheckMarkImageGetter can draw them.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import app.diary.core.CheckMarkImageGetter;
import app.ui.picker.decoration.ShareNoteDecoration;
import com.chad.library.adapter.base.module.DraggableModule;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

public class ShareNoteChildAdapter extends BaseQuickAdapter implements DraggableModule {

    /**
     * A dp value, converted to pixels on each bind for the divider height of every row.
     */
    public float dividerRatio = 0.5f;

    public ShareNoteChildAdapter() {
        // Starts with a null data list, so items are supplied later through the base adapter's
        // data setters.
        super(R.layout.item_note_child, null);
    }

    @Override
    public void convert(BaseViewHolder holder,Object item) {
        NoteChildModel childModel = (NoteChildModel) item;
        DiaryGridLayout gridLayout = (DiaryGridLayout) holder.itemView;
        gridLayout.setDividerHeight(DensityTool.dip2px(getContext(), dividerRatio));
        // Each row is given the adapter's total item count, read again on each bind, so the value
        // follows the list as it changes.
        gridLayout.setItemCount(getItemCount());
        holder.setText(R.id.tv_note_child_title,childModel.getNote_child_title());

        RecyclerView recyclerView = holder.getView(R.id.rv_note_images);
        TextView textView = holder.getView(R.id.tv_note_child_content);
        List<NoteImageTb> imgList = childModel.getImgList();
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        // The first bind of a row view creates the 5-column grid, its decoration and the image
        // adapter. Later binds of that recycled view only swap in the new image list, so the
        // decoration is never added twice.
        if (adapter2 == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.addItemDecoration(new ShareNoteDecoration(this));
            ImgAdapter imgAdapter = new ImgAdapter(getContext(), imgList, true);
            // maxVisible is set to Integer.MAX_VALUE on both the create and the reuse path, so a
            // recycled adapter gets the same value as a new one.
            imgAdapter.maxVisible = Integer.MAX_VALUE;
            recyclerView.setAdapter(imgAdapter);
        } else if (adapter2 instanceof ImgAdapter) {
            ImgAdapter imgAdapter = (ImgAdapter) adapter2;
            imgAdapter.maxVisible = Integer.MAX_VALUE;
            imgAdapter.setItems(imgList);
        }

        String content=childModel.getContent_h5_noimg();
        // It stays empty when there is no content, so a recycled row has its old text cleared
        // rather than kept.
        CharSequence spanned = "";
        if (!TextUtils.isEmpty(content)) {
            // Turn the mark classes into image sources so the image getter can draw them
            content = content.replace("class=\"noCheckMark\"", "src=\"noCheckMark\"");
            // For example, an image tag with class="checkMark" becomes one with src="checkMark",
            // and that source value is what the image getter receives.
            content = content.replace("class=\"checkMark\"", "src=\"checkMark\"");
            content = content.replace("class=\"liMark\"", "src=\"liMark\"");
            // API 24 and later use the flag-based overload in compact mode, while older versions
            // fall back to the legacy overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, new CheckMarkImageGetter(), null);
            } else {
                spanned = Html.fromHtml(content, new CheckMarkImageGetter(), null);
            }
        }
        textView.setText(spanned);

    }
}
