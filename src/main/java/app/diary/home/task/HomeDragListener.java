/*
 * Keeps a reference to the home fragment for the drag layout's listener interface; no callback is
 * implemented in this class.
 */
package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.widget.HomeDragLayout;

public final class HomeDragListener implements HomeDragLayout.DragListener{
    public final HomeFragment homeFragment;
    public HomeDragListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
