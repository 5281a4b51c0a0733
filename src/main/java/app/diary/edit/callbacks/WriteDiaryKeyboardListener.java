/*
 * Reacts to the keyboard appearing and disappearing in WriteDiaryActivity. Showing it reveals the
 * bottom bar plus either the font tools or the default tools, depending on whether groupDefault is
 * GONE. Hiding it hides the bottom bar, unless isRecordingPaused is set; then the voice area takes
 * the keyboard's place instead.
 */
package app.diary.edit.callbacks;

import android.view.View;
import android.view.ViewGroup;

import app.diary.core.KeyboardHeightObserver;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public class WriteDiaryKeyboardListener implements KeyboardHeightObserver.KeyboardListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryKeyboardListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onKeyboardHidden(int height) {
        // The flag is consumed once: the keyboard going down (the microphone blurs the editor)
        // leaves its place to the voice area, sized to it, and clears the flag.
        if (activity.isRecordingPaused) {
            ViewGroup.LayoutParams layoutParams = activity.voiceArea.getLayoutParams();
            // Only an unset height is filled in, so the first keyboard height seen sticks.
            // Example: hiding at 800 and later at 900 leaves the voice area at 800.
            if (layoutParams.height <= 0) {
                layoutParams.height = height;
            }
            activity.groupVoice.setVisibility(View.VISIBLE);
            activity.isRecordingPaused = false;
        } else {
            activity.btmView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        activity.btmView.setVisibility(View.VISIBLE);
        // A GONE default group means the font panel was in use, so the close button and font tools
        // come back; otherwise the font icon and default group are shown.
        if (activity.groupDefault.getVisibility() == View.GONE) {
            activity.ivWriteClose.setVisibility(View.VISIBLE);
            activity.groupFont.setVisibility(View.VISIBLE);
        } else {
            activity.ivFont.setVisibility(View.VISIBLE);
            activity.groupDefault.setVisibility(View.VISIBLE);
        }
    }
}
