/*
 * Receives the finished recording file, stores its byte length on the write activity, then posts
 * to the activity's record timer handler.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

public final class DiaryRecordResultListener implements RecordResultListener {
    public final WriteDiaryActivity activity;

    @Override
    public final void onResult(File file) {
        // A null file is ignored: audioSize keeps its old value and the handler gets no message.
        if (file != null) {
            activity.audioSize = file.length();
            // Queues message 2 first, then drops any message 1 still pending.
            activity.recordTimerHandler.sendEmptyMessage(2);
            activity.recordTimerHandler.removeMessages(1);
        }
    }

    public DiaryRecordResultListener(WriteDiaryActivity writeDiaryActivity) {
        this.activity = writeDiaryActivity;
    }
}
