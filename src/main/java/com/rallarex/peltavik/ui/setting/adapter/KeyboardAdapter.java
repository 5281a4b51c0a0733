/*
 * Shows a grid of key images in a RecyclerView, where each list item is an image resource id held
 * by the base adapter. createItemViewHolder inflates a row and wraps it in Holder. Holder finds
 * the key image, attaches an empty click listener to the row and tints the image white while a
 * finger is down. bindItem then sets the image and hides the cell at position 9.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.ArrayList;

public final class KeyboardAdapter extends BaseAdapter {
    public KeyboardAdapter(Context context,ArrayList<Integer> datas) {
        super(context,datas);

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        if (null != holder1) {
            if (null != holder1.keyImage) {
                // Items are cast to Integer and used as drawable resource ids, so the list must
                // hold only such ids.
                holder1.keyImage.setImageResource((Integer) items.get(position));
            }
        }
        // INVISIBLE keeps the tenth cell's space, so the grid stays aligned. The else branch makes
        // every other position visible again, which a recycled holder that last showed position 9
        // needs.
        if(position == 9){
            if (null == holder1)
                return;
            if (null == holder1.itemView)
                return;
            holder1.itemView.setVisibility(View.INVISIBLE);
        }else{
            if (null == holder1)
                return;
            if (null == holder1.itemView)
                return;
            holder1.itemView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = generateView(R.layout.item_keyboard, parent);
        return new Holder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final class Holder extends RecyclerView.ViewHolder {
        public ImageView keyImage;

        public Holder(@NonNull View view) {
            super(view);
            keyImage = (ImageView) view.findViewById(R.id.iv_keyboard);
            // Any click listener, even this empty one, marks the row view as clickable.
            view.setOnClickListener(NoOpClickListener.INSTANCE);
            if(null != keyImage){
                keyImage.setOnTouchListener((v, event) -> {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            if (null != keyImage)
                            keyImage.setColorFilter(ContextCompat.getColor(keyImage.getContext(), R.color.white));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            if (null != keyImage)
                            keyImage.clearColorFilter();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the tint is only a side
                    // effect and normal touch handling still runs.
                    return false;
                });
            }
        }
    }
}
