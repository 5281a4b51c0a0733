package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class MemoryV2Popup extends SimpleCallback {

    /**
     * Adds nothing to SimpleCallback, and the fragment argument is not kept.
     */
    public MemoryV2Popup(MemoryV2Fragment fragment) {
    }
}
