/*
 * Drives press-to-record on the voice button. Pressing starts a new recording under a fresh file
 * name and shows the recording panel. Releasing or cancelling deselects the views and stops the
 * recorder.
 */
package app.diary.edit.callbacks;

import android.view.MotionEvent;
import android.view.View;


import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import com.zlw.main.recorderlib.RecordManager;
import com.rallarex.peltavik.tool.UUIDTool;

public final class WriteDiaryVoiceTouchListener implements View.OnTouchListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryVoiceTouchListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // ACTION_DOWN starts recording. UP and CANCEL both stop it, so a
        // cancelled gesture also ends recording. Other actions change nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activity.tvGetVoice.setSelected(false);
                activity.voiceArea.setSelected(false);
                // Starting and stopping are both skipped while recordManager is null, but the
                // views still change.
                RecordManager recordManager = activity.recordManager;
                if (recordManager != null)
                    recordManager.stop();
            }
        } else {
            activity.tvGetVoice.setSelected(true);
            activity.voiceArea.setSelected(true);
            // A fresh name is made on each press, so each recording gets its own file.
            activity.audioFileName = UUIDTool.createFileName();
            // Hides the voice list and its count and shows the recording group in their place.
            activity.voiceRecycler.setVisibility(View.GONE);
            activity.tvVoiceCount.setVisibility(View.GONE);
            activity.groupRecording.setVisibility(View.VISIBLE);
            // The recording label is reset by passing two "00" arguments to its format string.
            activity.tvRecording.setText(activity.getString(2131886359, "00", "00"));
            // A delayed message with what 1 reaches recordTimerHandler after 1000 ms, once the
            // label has been reset.
            activity.recordTimerHandler.sendEmptyMessageDelayed(1, 1000L);
            RecordManager recordManager = activity.recordManager;
            if (recordManager != null)
                recordManager.start(activity.audioFileName);
        }
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
