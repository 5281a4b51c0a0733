package app.diary.edit.callbacks;

import android.view.View;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public final class WriteDiaryFocusListener implements View.OnFocusChangeListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryFocusListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        WriteDiaryActivity activity = this.activity;
        // Gaining focus while the voice group is VISIBLE (0) hides it as GONE (8). Losing focus
        // changes nothing.
        if (activity.groupVoice.getVisibility() == 0 && hasFocus) {
            activity.groupVoice.setVisibility(8);
        }
    }
}
