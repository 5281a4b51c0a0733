/*
 * Receives the finished recording file. Only when the file is non-null, it stores the file's byte
 * length on the fragment, then queues message 2 and drops any pending message 1 on the fragment's
 * handler.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

public final class RecordResultHandler implements RecordResultListener
{
    public final BaseSwitchFragment1 fragment;

    @Override
    public final void onResult(File result) {
        BaseSwitchFragment1 fragment = this.fragment;
        if (result != null) {
            // recordLength is set before message 2 is queued, so whatever handles that message can
            // already read it.
            fragment.recordLength = result.length();
            fragment.handler.sendEmptyMessage(2);
            fragment.handler.removeMessages(1);
        }
    }

    public RecordResultHandler(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }
}
