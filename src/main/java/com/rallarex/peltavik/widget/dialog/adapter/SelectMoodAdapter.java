/*
 * Shows a row of mood icons, each item being a mood string, and highlights the one equal to
 * selectedMood. For the selected mood, bindItem hides the plain icon, shows the selected group and
 * loads the mood into the selected icon. Any other mood gets the reverse, with the plain icon
 * loaded instead.
 */
package com.rallarex.peltavik.widget.dialog.adapter;


import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.GlideTool;

public class SelectMoodAdapter extends BaseAdapter {
    /**
     * Compared with each item string on bind. Changing it needs an adapter notify before rows
     * redraw.
     */
    public String selectedMood;

    public SelectMoodAdapter( Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public Holder createHolder(ViewGroup parent) {
        return new Holder(generateView(R.layout.item_mood, parent));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Items must be Strings, since each is cast here and then passed as the mood to
        // GlideTool.loadMood.
        String mood = (String) items.get(position);
        // Each branch sets the selected state and both visibilities, so a recycled holder never
        // mixes the two looks. The image goes only into whichever view is shown.
        if (TextUtils.equals(selectedMood,mood)) {
            h.itemRoot.setSelected(true);
            h.moodIcon.setVisibility(View.GONE);
            h.selectedGroup.setVisibility(View.VISIBLE);
            GlideTool.loadMood(context, mood, h.selectedIcon);
        } else {
            h.itemRoot.setSelected(false);
            h.moodIcon.setVisibility(View.VISIBLE);
            h.selectedGroup.setVisibility(View.GONE);
            GlideTool.loadMood(context, mood, h.moodIcon);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView moodIcon;
        public final Group selectedGroup;
        public final ImageView selectedIcon;
        public final View itemRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            moodIcon = itemView.findViewById(R.id.iv_mood);
            selectedGroup = itemView.findViewById(R.id.group_mood_selected);
            selectedIcon = itemView.findViewById(R.id.iv_mood_selected);
            itemRoot = itemView.findViewById(R.id.item_root);
        }
    }
}
