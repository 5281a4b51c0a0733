/*
 * Keeps a reference to the memory fragment for the filter popup's listener interface and adds no
 * methods of its own.
 */
package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;
import com.rallarex.peltavik.widget.popup.FilterPopupWindow;

public class MemoryFilterListener implements FilterPopupWindow.OnFilterListener {
    public final MemoryV2Fragment fragment;

    public MemoryFilterListener(MemoryV2Fragment fragment) {
        this.fragment = fragment;
    }
}
