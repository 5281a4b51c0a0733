package app.detail.actions;

import android.view.View;
import android.view.ViewGroup;

import app.diary.core.KeyboardHeightObserver;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

public class KeyboardVisibilityListener implements KeyboardHeightObserver.KeyboardListener {
    public final DetailListFragment fragment;

    public KeyboardVisibilityListener(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        // recording is a one-shot flag. The keyboard going down opens the voice panel in its place
        // instead of hiding the bottom bar, and the flag is cleared.
        if (fragment.recording) {
            //录音
            ViewGroup.LayoutParams layoutParams = fragment.diaryActivity.voiceArea.getLayoutParams();
            // The voice area takes the keyboard height only while its height is still zero or
            // less.
            if (layoutParams.height <= 0) {
                layoutParams.height = keyboardHeight;
            }
            fragment.diaryActivity.groupVoice.setVisibility(View.VISIBLE);
            fragment.recording = false;
        }
        else {
            //软键盘
            if (fragment.diaryActivity.groupVoice.getVisibility() == View.VISIBLE) {
                fragment.diaryActivity.groupVoice.setVisibility(View.GONE);
            }
            fragment.diaryActivity.groupBtm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardShown(int i) {
        // With the keyboard up, focus is in the editor both as a view and inside its page script,
        // and the bottom bar comes back.
        DiaryDetailRichEditor editor = fragment.getRichEditor();
        editor.requestFocus();
        editor.runScript("javascript:RE.focus();");
        fragment.diaryActivity.groupBtm.setVisibility(View.VISIBLE);
        if (fragment.diaryActivity.groupVoice.getVisibility() == View.VISIBLE) {
            fragment.diaryActivity.groupVoice.setVisibility(View.GONE);
        }
    }
}
