/*
 * Shows cover groups as a vertical list. Each row holds a group title and its own horizontal strip
 * of cover image URLs, fed by a CoverImageAdapter. Taps in any strip go to a
 * BookCoverClickListener that is built with this adapter.
 */
package com.rallarex.peltavik.ui.notebook.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.notebook.cover.BookCoverClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CoverModel;

public class BookCoverAdapter extends BaseQuickAdapter<CoverModel, BaseViewHolder> {

    /**
     * This class assigns it from outside and never reads it itself.
     */
    public CoverSelectCallback clickListener;

    public BookCoverAdapter() {
        super(R.layout.item_bookcover_group, null);
    }

    @Override
    public void convert(BaseViewHolder holder, final CoverModel item) {
        holder.setText(R.id.tv_coverGroup_name, item.getGroupTitle());
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's images.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new CoverImageAdapter();
        RecyclerView recyclerView = holder.getView(R.id.rl_coverGroup);
        // One span in horizontal orientation lays the images out as a single scrolling row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(item.getImgLists());
        adapter.setOnItemClickListener(new BookCoverClickListener(this));
    }

    public interface CoverSelectCallback {
        void onCustomLogoSelect();

        void onLogoSelect(CoverModel logo);
    }
}
