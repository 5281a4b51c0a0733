/*
 * Links a seek bar to one audio item. Each progress change is saved on the NoteAudioModel and
 * shown as a formatted time, and releasing the thumb seeks the shared AudioPlayer only when the
 * player's state and URL match this item.
 */
package app.ui.find.preview;

import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diary.core.AudioPlayer;
import app.diary.core.NoteBuilder;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.ui.find.adapter.AudioAdapter;

public class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final NoteAudioModel audioModel;
    public final AudioAdapter adapter;
    public final TextView timeView;

    public AudioSeekListener(AudioAdapter adapter, NoteAudioModel audioModel, TextView timeView) {
        this.adapter = adapter;
        this.audioModel = audioModel;
        this.timeView = timeView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        audioModel.setProgress(progress);
        // Integer division by 1000 drops any remainder before formatting, so a progress of 65400
        // is formatted from 65.
        timeView.setText(NoteBuilder.getInstance().formatDuration(adapter.getContext(), audioModel.getProgress() / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Both checks must pass: the player state must equal 3 and its currentUrl must match this
        // item's audio URL. TextUtils.equals counts two nulls as equal.
        if (AudioPlayer.getInstance(adapter.getContext()).state == 3 && TextUtils.equals(AudioPlayer.getInstance(adapter.getContext()).currentUrl, audioModel.getAudio_url())) {
            AudioPlayer.getInstance(MyApplication.appContext).seekTo(seekBar.getProgress());
        }
    }
}
