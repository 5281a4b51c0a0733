/*
 * Shows WisdomModel entries as share cards from item_clock_share, each with an optional picture,
 * the content text and a formatted author line. The base adapter holds the context and item list
 * and calls back here to create holders and bind positions. Holder looks up the three views once
 * per created row, so binding only sets values.
 */
package com.rallarex.peltavik.ui.home.clock.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

public class ClockShareAdapter extends BaseAdapter<WisdomModel, ClockShareAdapter.Holder> {

    public ClockShareAdapter(Context context, List<WisdomModel> items) {
        super(context, items);
    }

    @Override
    public Holder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView(R.layout.item_clock_share, parent));
    }

    @Override
    public void bindItem(Holder holder, int position) {
        // Every branch below writes its view, including the empty cases, because a recycled holder
        // would otherwise keep the previous item's image, visibility or text.
        WisdomModel model = items.get(position);
        String pic_url = model.getPic_url();
        String content = model.getContent();
        String author = model.getAuthor();
        if (!TextUtils.isEmpty(pic_url)) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(pic_url).into(holder.image);
        } else {
            // GONE rather than INVISIBLE, so a card without a picture reserves no space for it.
            holder.image.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            holder.content.setText(content);
        } else {
            holder.content.setText("");
        }
        if (!TextUtils.isEmpty(author)) {
            // The author is passed as the format argument of the clock_text string resource; a
            // null or empty author clears the line instead.
            holder.author.setText(context.getString(R.string.clock_text, author));
        } else {
            holder.author.setText("");
        }


    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView content;
        public final TextView author;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_clock_image);
            content = itemView.findViewById(R.id.tv_clock_content);
            author = itemView.findViewById(R.id.tv_clock_author);
        }
    }


}
