package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import app.popup.PopupCallback;

public class MemoryV2Popup extends PopupCallback {

    /**
     * Adds nothing to PopupCallback, and the fragment argument is not kept.
     */
    public MemoryV2Popup(MemoryV2Fragment fragment) {
    }
}
