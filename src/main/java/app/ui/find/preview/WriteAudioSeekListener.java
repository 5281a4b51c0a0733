/*
 * Ties a seek bar to one NoteAudioTb row in WriteAudioAdapter. Moving the thumb writes the
 * progress to the row and shows it as a formatted duration, and letting go seeks the shared
 * AudioPlayer only if it is on this row's audio.
 */
package app.ui.find.preview;

import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diary.core.AudioPlayer;
import app.diary.core.NoteBuilder;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.ui.find.adapter.WriteAudioAdapter;

public class WriteAudioSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final NoteAudioTb audioTb;
    public final WriteAudioAdapter adapter;
    public final TextView timeView;

    public WriteAudioSeekListener(WriteAudioAdapter adapter, NoteAudioTb audioTb, TextView timeView) {
        this.adapter = adapter;
        this.audioTb = audioTb;
        this.timeView = timeView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        audioTb.setProgress(progress);
        // The stored progress is integer-divided by 1000 before formatting, so 9999 gives 9 and
        // 1000 gives 1.
        timeView.setText(NoteBuilder.getInstance().formatDuration(adapter.getContext(), audioTb.getProgress() / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek requires the player state to be 3 and its currentUrl to equal this row's audio
        // URL, and it passes the raw bar progress unchanged.
        if (AudioPlayer.getInstance(adapter.getContext()).state == 3 && TextUtils.equals(AudioPlayer.getInstance(adapter.getContext()).currentUrl, audioTb.getAudio_url())) {
            AudioPlayer.getInstance(MyApplication.appContext).seekTo(seekBar.getProgress());
        }
    }
}
