/*
 * Shows notebooks as cards with a name and a cover image loaded through GlideTool. The corner
 * style is read from AppPrefs once, in the constructor. It decides both the Glide transform and
 * which of two views each card shows.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
import app.diary.core.AppPrefs;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class DiaryAdapter extends BaseAdapter<NoteBookModel, RecyclerView.ViewHolder> {

    public RequestOptions imageOptions;
    public int indicatorMode;

    public DiaryAdapter(Context context, List<NoteBookModel> noteEditBook) {
        super(context, noteEditBook);
        // Read once, so a change to the preference takes effect only in a newly built adapter.
        this.indicatorMode = AppPrefs.getCornerType();
        // Mode 0 rounds all corners equally, and mode 1 uses CORNER_DIFFERENCE with per-corner
        // values. Any other value leaves imageOptions null, and that null is passed on to
        // GlideTool.loadCover.
        switch (indicatorMode) {
            case 0:
                RoundedCornersTransform transform = new RoundedCornersTransform(this.context, 6.0F, RoundedCornersTransform.CornerType.ALL);
                imageOptions = RequestOptions.bitmapTransform(transform);
                break;
            case 1:
                RoundedCornersTransform transform2 = new RoundedCornersTransform(this.context, 4.0F, 12.0F, 12.0F, 4.0F, -1.0F, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE);
                imageOptions = RequestOptions.bitmapTransform(transform2);

                break;
        }


    }

    /**
     * 创建日记本项的 ViewHolder 对象
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every notebook uses item_dairy_outer through createNotebookHolder.
        return createNotebookHolder(parent);
    }

    /**
     * 绑定日记本项布局
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only NotebookHolder instances.
        NotebookHolder notebookHolder = (NotebookHolder) holder;
        NoteBookModel tb = items.get(position);
        String name = tb.getNotebook_name();
        notebookHolder.nameView.setText(name);
        String coverUrl = tb.getCover_url();
        GlideTool.loadCover(context, coverUrl, notebookHolder.coverView, imageOptions);
        // Mode 0 hides rootView and shows iconView, and mode 1 does the reverse; other modes leave
        // both as the layout inflated them.
        switch (indicatorMode) {
            case 0:
                notebookHolder.rootView.setVisibility(View.GONE);
                notebookHolder.iconView.setVisibility(View.VISIBLE);
                break;
            case 1:
                notebookHolder.iconView.setVisibility(View.GONE);
                notebookHolder.rootView.setVisibility(View.VISIBLE);
                break;

        }

    }

    public NotebookHolder createNotebookHolder(ViewGroup parent) {
        return new NotebookHolder(generateView2(R.layout.item_dairy_outer, parent));
    }

    /**
     * Caches the card's views: nameView gets the notebook name and coverView the cover image.
     */
    public static class NotebookHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView nameView;
        public final ImageView iconView;
        public final ImageView coverView;

        public NotebookHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_dairy_root);
            iconView = itemView.findViewById(R.id.item_dairy_name);
            coverView = itemView.findViewById(R.id.item_dairy_cover);
            nameView = itemView.findViewById(R.id.item_dairy_indicator_name);
        }
    }


}
