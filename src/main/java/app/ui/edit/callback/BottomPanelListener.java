/*
 * Moves the bottom bar and the voice panel in step with the soft keyboard, using state kept on the
 * fragment. The hidden callback stores the height it is given in the fragment's keyboardHeight and
 * lifts the bottom bar by that margin. The shown callback reads that stored height back when it
 * opens the voice panel. The voiceShown flag is used up by the next shown callback.
 */
package app.ui.edit.callback;

import android.view.View;
import android.view.ViewGroup;

import app.diary.core.KeyboardHeightObserver;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Places the bottom bar and the voice panel as the soft keyboard height changes.
 */
public class BottomPanelListener implements KeyboardHeightObserver.KeyboardListener {

    public final BaseSwitchFragment1 fragment;

    public BottomPanelListener(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardShown(int height) {
        BaseSwitchFragment1 fragment1 = fragment;
        // The cast requires btmView's layout params to carry margins; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)fragment1.activity.btmView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        fragment1.activity.btmView.setLayoutParams(params);
        if (fragment1.voiceShown) {
            ViewGroup.LayoutParams voiceParams = fragment1.activity.voiceArea.getLayoutParams();
            // Only a panel without a positive height takes the stored keyboard height, so a height
            // already set is kept; for example, a stored 800 gives a zero-height panel a height of
            // 800.
            if (voiceParams.height <= 0) {
                voiceParams.height = fragment1.keyboardHeight;
            }
            fragment1.activity.groupVoice.setVisibility(View.VISIBLE);
            // Clearing the flag means the voice panel opens only on the first keyboard-shown event
            // after it was requested.
            fragment1.voiceShown = false;
        } else {
            if (fragment1.activity.groupVoice.getVisibility() == View.VISIBLE) {
                fragment1.activity.groupVoice.setVisibility(View.GONE);
            }
            fragment1.activity.btmView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHidden(int height) {
        fragment.keyboardHeight = height;
        BaseSwitchFragment1 fragment1 = fragment;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment1.activity.btmView.getLayoutParams();
        // Example: a reported height of 800 leaves an 800-pixel bottom margin, so the bar stays
        // where the keyboard was.
        params.setMargins(0, 0, 0, fragment1.keyboardHeight);
        fragment1.activity.btmView.setLayoutParams(params);
        fragment1.activity.btmView.setVisibility(View.VISIBLE);
        if (fragment1.activity.groupVoice.getVisibility() == View.VISIBLE) {
            fragment1.activity.groupVoice.setVisibility(View.GONE);
        }
    }
}
