/*
 * Shows a week list in the fragment's pager. When the fragment has no adapter yet, it builds a
 * DiaryGridPagerAdapter, attaches it, centres the pager and installs the click listener. Otherwise
 * it only tells the existing adapter to rebind.
 */
package app.ui.edit.callback;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

public final class ShowPagerAdapterRunnable implements Runnable{
    public final WeekFragment fragment;
    public final List list;

    public ShowPagerAdapterRunnable(WeekFragment fragment, List list){
        this.fragment = fragment;
        this.list = list;
    }

    @Override public void run(){
        RecyclerView.Adapter adapter = fragment.pagerAdapter;
        if(adapter == null){
            fragment.pagerAdapter = new DiaryGridPagerAdapter(
                    fragment.getActivity(),
                    fragment.notebookUuid,
                    list,
                    2,
                    fragment.extraIndex
            );
            ImageView ivPreview = fragment.activity.ivPreview;
            fragment.pager.setAdapter(fragment.pagerAdapter);
            // The start page is the middle of the adapter: 1000 items give pageIndex 500, and
            // selectedPosition shifts it from there. Passing false jumps without a smooth scroll.
            fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
            fragment.pager.setCurrentItem(fragment.pageIndex + fragment.selectedPosition, false);
            // The listener is set on the adapter after it is attached to the pager.
            fragment.pagerAdapter.setOnPagerItemClickListener(new WeekGridPagerListener(fragment));
        }else{
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
