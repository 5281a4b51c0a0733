/*
 * Shows or hides the label area inside each tab's custom view as the selection changes. Both
 * handlers find the gp_tab group and the tv_tab_count text in the custom view. They set the text
 * according to the tab's position and then change the group's visibility. Tabs without a custom
 * view are skipped.
 */
package app.diary.home.task;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public class DiaryTabListener implements TabLayout.OnTabSelectedListener {
    public final DiaryFragment diaryFragment;
    public DiaryTabListener(DiaryFragment diaryFragment) {
        this.diaryFragment = diaryFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;

        Group group = customView.findViewById(R.id.gp_tab);
        TextView tvCount = customView.findViewById(R.id.tv_tab_count);

        if (tab.getPosition() == 0) {
            // With a count of zero or less, the selected first tab keeps its current text, such as
            // the bare count set when it was unselected.
            if (diaryFragment.pullEventCount > 0) {
                tvCount.setText(diaryFragment.getString(R.string.pull_items, diaryFragment.pullEventCount));
            }
        } else {
            tvCount.setText("名言");
        }

        group.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;

        Group group = customView.findViewById(R.id.gp_tab);
        TextView tvCount = customView.findViewById(R.id.tv_tab_count);

        // Tab 1 is cleared. Every other position shows the raw count, so 5 becomes "5" and
        // replaces the formatted string shown while selected.
        String text = tab.getPosition() == 1 ? "" : String.valueOf(diaryFragment.pullEventCount);
        tvCount.setText(text);
        // INVISIBLE keeps the group's space.
        group.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
