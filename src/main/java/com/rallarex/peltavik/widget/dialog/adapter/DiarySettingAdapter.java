/*
 * Shows a list of notebooks next to a few special entries, and picks the row layout from each
 * item's notebook uuid. getItemViewType marks the special uuids as type 1, and
 * createItemViewHolder and bindItem branch on that type. updateTodayItem is the only method here
 * that changes the list. It adds, refreshes or removes a trailing "inToday" entry and stores the
 * label that bindItem later formats into that row's text.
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
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class DiarySettingAdapter extends BaseAdapter<NoteBookModel, RecyclerView.ViewHolder> {
    public final RequestOptions roundedTransform;
    /**
     * Read by bindItem only for the "inToday" row, so it must be set, as updateTodayItem does,
     * before that row is bound or redrawn.
     */
    public String dateLabel;

    public DiarySettingAdapter( Context context, List<NoteBookModel> dataList) {
        super(context, dataList);
        // Built once per adapter and reused for every notebook cover that bindItem loads, instead
        // of building a new transform on each bind.
        roundedTransform = RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 2, 6, 6, 2, -1, RoundedCornersTransform.CornerType.CORNER_DIFFERENCE));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows use SpecialHolder. Every other type, which here can only be 0, uses the
        // notebook row layout.
        if (viewType == 0) {
            return new Holder(generateView(R.layout.item_share_diary_choice, parent));
        } else {
            return new DiarySettingAdapter.SpecialHolder(generateView(R.layout.item_default_diary_choice, parent));
        }
    }

    @Override
    public int getItemViewType(int position) {
        NoteBookModel model = items.get(position);
        String uuid=model.getNotebook_uuid();
        // These four uuids are placeholder entries rather than real notebooks, so they get the
        // icon-and-label layout. Any other uuid, null included, returns 0.
        if (TextUtils.equals(uuid, "inToday")||
                TextUtils.equals(uuid, "checkWeek")||
                TextUtils.equals(uuid, "checkMonth")||
                TextUtils.equals(uuid, "checkYear")) {
            return 1;
        }
        return 0;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        NoteBookModel model = items.get(position);
        if (holder instanceof Holder) {
            Holder h = (Holder) holder;
            GlideTool.loadCover(context, model.getCover_url(), h.cover, roundedTransform);
            h.title.setText(model.getNotebook_name());
            h.noteCount.setText(String.valueOf(model.getNoteNum()));
        } else {
            SpecialHolder sh = (SpecialHolder) holder;
            String uuid=model.getNotebook_uuid();
            // "inToday" gets the calendar icon and the current dateLabel. The other three special
            // uuids share the stats icon and show their own notebook name.
            if(TextUtils.equals(uuid, "inToday")){
                sh.icon.setImageResource(R.drawable.default_calendar_choice);
                sh.label.setText(context.getString(R.string.today_messages, dateLabel));
            }else {
                sh.icon.setImageResource(R.drawable.default_stats_choice);
                sh.label.setText(model.getNotebook_name());
            }

        }
    }

    /**
     * Appends the trailing "inToday" item when a label is set, or redraws it with the new label,
     * and removes it otherwise.
     */
    public void updateTodayItem(String dateLabel) {
        // The label is stored before any notify call, so the rebind that follows the notify reads
        // the new value.
        this.dateLabel = dateLabel;
        int size=this.items.size();
        // Only the last item is checked, so an "inToday" entry is recognised only when it sits at
        // the end. The list must not be empty here.
        NoteBookTb tb=this.items.get(size-1);
        // An empty label and the text "0" both mean that no today entry should exist.
        if (TextUtils.isEmpty(dateLabel)||TextUtils.equals(dateLabel, "0")) {
            if(TextUtils.equals(tb.getNotebook_uuid(),"inToday")){
                this.items.remove(tb);
                // After the removal, size() equals the index the removed item had. For example,
                // with five items and "inToday" last, removing it leaves size 4, and position 4 is
                // reported as removed.
                notifyItemRemoved(this.items.size());
            }

        } else {
            // Appending only when the last item is not already "inToday" keeps at most one such
            // trailing entry.
            if(!TextUtils.equals(tb.getNotebook_uuid(),"inToday")){
                NoteBookModel tb2=new NoteBookModel();
                tb2.setNotebook_uuid("inToday");
                this.items.add(tb2);
                notifyItemInserted(this.items.size()-1);
            } else {
                // The entry already exists, so only its row is redrawn to pick up the new
                // dateLabel.
                notifyItemChanged(size-1);
            }

        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView noteCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_share_diary);
            title = itemView.findViewById(R.id.tv_share_diary_title);
            noteCount = itemView.findViewById(R.id.tv_share_diary_note_count);
        }
    }

    public static class SpecialHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public SpecialHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_calendar);
            label = itemView.findViewById(R.id.tv_calendar);
        }
    }
}
