/*
 * Lists the user's notebooks and gives the first position a larger "selected" style.
 * getItemViewType returns 7 for position 0 and the base adapter's type for every other position.
 * createItemViewHolder then builds a SelectedHolder for 7 and a plain Holder for any other type.
 * bindItem fills the cover, title and note count, and uses a formatted count string and a larger
 * corner transform only for the first row.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import app.ui.widget.helpers.RoundedCornersTransform;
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
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class MyDiaryAdapter extends BaseAdapter<NoteBookModel, RecyclerView.ViewHolder> {
    public final RequestOptions roundedTransform;


    public MyDiaryAdapter( Context context, List<NoteBookModel> dataList) {
        super(context, dataList);
        // Shared by all plain rows. The first row builds its own transform on each bind instead.
        roundedTransform = RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 2, 6, 6, 2, -1, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only 7 gets the selected layout, so the base adapter's types must not also use 7.
        if (viewType == 7) {
            View v = generateView(R.layout.item_selected_diary, parent);
            return new SelectedHolder(v);
        } else {
            View v = generateView(R.layout.item_my_diary, parent);
            return new Holder(v);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        NoteBookModel model = items.get(position);
        if (holder instanceof SelectedHolder) {
            SelectedHolder h = (SelectedHolder) holder;
            // A new transform with larger values is created on every bind of the first row. It is
            // not cached the way roundedTransform is.
            RequestOptions mCircleCrop =  RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 3, 8, 8, 3, -1, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
            GlideTool.loadCover(context, model.getCover_url(), h.cover, mCircleCrop);
            h.title.setText(model.getNotebook_name());
            int noteCount = model.getNoteNum();
            // The selected row formats the count through a string resource, whereas plain rows
            // show only the number.
            h.noteCount.setText(context.getString(R.string.show_diary_count, noteCount));
        } else if (holder instanceof Holder) {
            Holder h = (Holder) holder;
            GlideTool.loadCover(context, model.getCover_url(), h.cover, roundedTransform);
            h.title.setText(model.getNotebook_name());
            h.noteCount.setText(String.valueOf(model.getNoteNum()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always styled as selected, whatever the notebook at that index.
        if (position == 0) {
            return 7;
        } else {
            return super.getItemViewType(position);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView noteCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_diary);
            title = itemView.findViewById(R.id.tv_diary_title);
            noteCount = itemView.findViewById(R.id.tv_diary_note_count);
        }
    }

    public static class SelectedHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView noteCount;

        public SelectedHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_selected_diary);
            title = itemView.findViewById(R.id.tv_selected_diary_title);
            noteCount = itemView.findViewById(R.id.tv_diary_note_count);
        }
    }
}
