package app.ui.edit.callback;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.edit.fragment.MonthFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

public final class AdapterInitRunnable implements Runnable {

    public final MonthFragment fragment;

    public final List items;

    public AdapterInitRunnable(MonthFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = fragment.pagerAdapter;
        // The adapter is built only on the first run. Later runs redraw the existing adapter and
        // leave the items passed here unused.
        if (adapter == null) {
            DiaryGridPagerAdapter gridAdapter = fragment.pagerAdapter = new DiaryGridPagerAdapter(fragment.getActivity(), fragment.notebookUuid, items, 3, fragment.extraIndex);
            ImageView ivPreview = fragment.activity.ivPreview;
            fragment.pager.setAdapter(gridAdapter);
            // start in the middle so the pager can scroll both ways
            int middle = fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
            // pageIndex is stored before selectedPosition is added. 1000 items and an offset of 2
            // open page 502, with no scroll animation.
            fragment.pager.setCurrentItem(middle + fragment.selectedPosition, false);
            fragment.pagerAdapter.setOnPagerItemClickListener(new MonthPagerItemClickListener(fragment));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
