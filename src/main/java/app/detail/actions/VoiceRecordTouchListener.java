/*
 * Drives press-and-hold voice recording. A press marks the voice controls selected, creates a new
 * audio file name on the fragment, prepares the rich editor through two scripts, schedules the
 * timer message and starts the recorder into that file. A release or cancel deselects the controls
 * and stops the recorder. Every touch event is consumed.
 */
package app.detail.actions;

import android.view.MotionEvent;
import android.view.View;


import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;
import com.zlw.main.recorderlib.RecordManager;

import java.util.Objects;
import com.rallarex.peltavik.tool.UUIDTool;

public final class VoiceRecordTouchListener implements View.OnTouchListener {
   public final DetailListFragment fragment;

   public VoiceRecordTouchListener(DetailListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Objects.requireNonNull(fragment);
      // getAction is compared with the plain constants, so secondary-pointer events fall into the
      // consumed branch with no effect.
      int action = event.getAction();
      // Moves and other actions are consumed without any effect.
      if (action != MotionEvent.ACTION_DOWN) {
         if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
         } else {
            // 松开或取消：停止录音
            fragment.diaryActivity.tvGetVoice.setSelected(false);
            fragment.diaryActivity.voiceArea.setSelected(false);
            RecordManager manager = fragment.recordManager;
            // A null recordManager skips only the stop, and the controls are still deselected.
            if (manager != null) {
               manager.stop();
            }

            return true;
         }
      } else {
         // 按下：开始录音
         fragment.diaryActivity.tvGetVoice.setSelected(true);
         fragment.diaryActivity.voiceArea.setSelected(true);
         // The same name is kept on the fragment and passed to the recorder's start.
         fragment.audioFileName = UUIDTool.createFileName();
         DiaryDetailRichEditor editor = fragment.getRichEditor();
         editor.runScript("javascript:RE.prepareInsert();");
         editor.runScript("javascript:RE.startRecord();");
         // The timer message is posted before the recorder starts and is sent even when
         // recordManager is null.
         fragment.timerHandler.sendEmptyMessageDelayed(1, 1000L);
         RecordManager manager = fragment.recordManager;
         if (manager != null) {
            manager.start(fragment.audioFileName);
         }

         return true;
      }
   }
}
