/*
 * Lists notebooks for picking one, with a check icon on the notebook whose uuid equals
 * selectedUuid. There is one view type, and bindItem fills the cover, title and note count for
 * each item before toggling the check.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class SelectDiaryAdapter extends BaseAdapter {
    /**
     * Built once and reused for every cover load, instead of being created per bind.
     */
    public final RequestOptions roundedTransform;

    /**
     * Compared with each notebook uuid on bind. Setting it does not refresh rows, so the caller
     * must notify the adapter.
     */
    public String selectedUuid;

    public SelectDiaryAdapter( Context context, List dataList) {
        super(context, dataList);
        roundedTransform = RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 2, 6, 6, 2, -1, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView(R.layout.item_select_diary, parent));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Items come from a raw list and are cast per row, so each element must be a
        // NoteBookModel.
        NoteBookModel model= (NoteBookModel) items.get(position);
        GlideTool.loadCover(context, model.getCover_url(), h.cover, roundedTransform);
        h.title.setText(model.getNotebook_name());
        h.noteCount.setText(String.valueOf(model.getNoteNum()));
        // Both visibilities are set because holders are recycled. A null selectedUuid checks no
        // row unless a notebook uuid is also null.
        if (TextUtils.equals(model.getNotebook_uuid(),selectedUuid)) {
            h.checkIcon.setVisibility(View.VISIBLE);
        } else {
            h.checkIcon.setVisibility(View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView noteCount;
        public final ImageView checkIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_diary_cover);
            title = itemView.findViewById(R.id.tv_select_diary_title);
            noteCount = itemView.findViewById(R.id.tv_select_diary_note_count);
            checkIcon = itemView.findViewById(R.id.iv_diary_select);
        }
    }
}
