/*
 * Pager adapter that always reports seven pages. Each page is inflated from
 * item_diary_pager_layout and holds a RichEditor, which the Holder constructor styles once with
 * font size 15, the c_000000 color, a white background and 16/20 padding.
 */
package com.rallarex.peltavik.ui.home.edit.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.RichEditor;

public class WriteDiaryPagerAdapter extends BaseAdapter {

    @Override
    public int getItemCount() {
        // Fixed count: the pager shows seven pages whatever data the base adapter holds.
        return 7;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The page index is stored as the item view's tag, and the cast expects the layout's root
        // view to be the RichEditor itself.
        WriteDiaryPagerAdapter.Holder holder1 = (WriteDiaryPagerAdapter.Holder) holder;
        ((RichEditor) holder1.itemView).setTag(position);
        // binding always ends in a NullPointerException
        throw null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView(R.layout.item_diary_pager_layout, parent));
    }

    protected WriteDiaryPagerAdapter() {
        super(null, null);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final RichEditor editor;

        public Holder(@NonNull View view) {
            super(view);
            // The styling runs once per holder, so a recycled page keeps these settings without
            // having them set again.
            editor = (RichEditor) view.findViewById(R.id.item_editor);
            int textSize = 15;
            editor.setEditorFontSize(textSize);
            int textColor = view.getContext().getResources().getColor(R.color.c_000000);
            editor.setEditorFontColor(textColor);
            editor.setEditorBackgroundColor(Color.WHITE);
            editor.setPadding(16, 20, 16, 20);
        }

    }

}
