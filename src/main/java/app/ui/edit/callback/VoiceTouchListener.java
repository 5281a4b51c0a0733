/*
 * Drives hold-to-record voice input. Pressing marks the voice views selected, picks a new audio
 * file name, readies the rich editor and starts recording. Releasing or cancelling clears the
 * selection and stops the recorder.
 */
package app.ui.edit.callback;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;
import com.rallarex.peltavik.tool.UUIDTool;

/** 录音按钮触摸事件 */
public final class VoiceTouchListener implements View.OnTouchListener{
    public final BaseSwitchFragment1 fragment;

    public VoiceTouchListener(BaseSwitchFragment1 fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event){
        BaseSwitchFragment1 fragment = this.fragment;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                fragment.activity.tvGetVoice.setSelected(true);
                fragment.activity.voiceArea.setSelected(true);
                fragment.audioPath = UUIDTool.createFileName();
                DiaryDetailRichEditor editor = fragment.getEditor();
                editor.exec("javascript:RE.prepareInsert();");
                editor.exec("javascript:RE.startRecord();");
                // Message 1 is queued on the fragment's handler one second after the press; its
                // handling lives in that handler.
                fragment.handler.sendEmptyMessageDelayed(1, 1000);
                // audioPath and the editor steps are set up even without a recordManager; only the
                // recorder start is skipped.
                if(fragment.recordManager != null){
                    fragment.recordManager.start(fragment.audioPath);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like release, so a gesture taken over by a parent view still stops
            // the recorder.
            case MotionEvent.ACTION_CANCEL:
                fragment.activity.tvGetVoice.setSelected(false);
                fragment.activity.voiceArea.setSelected(false);
                if(fragment.recordManager != null){
                    fragment.recordManager.stop();
                }
                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later UP or CANCEL of
        // the gesture coming to this listener.
        return true;
    }
}
