/*
 * Receives the finished recording file. For a non-null file it stores the file's byte length in
 * audioSize, sends message 2 to the timer handler and removes any pending message 1; a null file
 * is ignored.
 */
package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

public final class RecordResultHandler implements RecordResultListener {
    public final DetailListFragment fragment;

    public RecordResultHandler(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(File file) {
        if (file != null) {
            fragment.audioSize =
                    file.length();
            fragment.timerHandler.sendEmptyMessage(2);
            fragment.timerHandler.removeMessages(1);
        }
    }
}
