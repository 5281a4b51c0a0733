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
        // Gaining focus while the voice group is VISIBLE hides it as GONE. Losing focus
        // changes nothing.
        if (activity.groupVoice.getVisibility() == View.VISIBLE && hasFocus) {
            activity.groupVoice.setVisibility(View.GONE);
        }
    }
}
