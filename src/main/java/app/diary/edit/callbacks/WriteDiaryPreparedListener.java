/*
 * Once the player has prepared its source, stores the duration, divided by 1000 with truncation,
 * as the playing row's audio length and redraws that row; with no playing row it does nothing.
 */
package app.diary.edit.callbacks;

import com.aliyun.player.IPlayer;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public class WriteDiaryPreparedListener implements IPlayer.OnPreparedListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryPreparedListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        if (activity.playingPosition != -1) {
            activity.voiceAdapter.getData().get(activity.playingPosition).setAudio_length((int) activity.audioPlayer.getDuration() / 1000);
            activity.voiceAdapter.notifyItemChanged(activity.playingPosition);
        }
    }
}
