/*
 * TabLayoutMediator calls this for each tab position; it inflates the shared custom tab layout
 * into the tab and fills it. Position 0 gets the diary icon and the fragment's pullEventCount as
 * its text, position 1 gets the notebook icon, and any other position keeps the bare layout.
 */
package app.diary.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public final class DiaryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final DiaryFragment fragment;

    public DiaryTabConfigurator(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.tab_custom_view);
        View view = tab.getCustomView();
        if (view != null) {
            Group group = view.findViewById(R.id.gp_tab);
            ImageView image = view.findViewById(R.id.centerImage);
            TextView text = view.findViewById(R.id.tv_tab_count);

            int mPageIndex = fragment.viewPager.getCurrentItem();
            // The gp_tab group is only ever made visible here, never hidden: it shows when tab 0
            // is configured while the pager is on page 0, and otherwise keeps the layout's own
            // visibility.
            if (position == 0) {
                if (mPageIndex == 0) {
                    group.setVisibility(View.VISIBLE);
                }
                image.setImageResource(R.drawable.tab_icon_diary_normal);
                text.setText(String.valueOf(fragment.pullEventCount));
            } else if (position == 1) {
                image.setImageResource(R.drawable.tab_icon_notebook_normal);
            }
        }
    }
}
