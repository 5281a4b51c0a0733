/*
 * When playback ends, resets the playing row of the voice list to not playing with zero progress
 * and redraws it.
 */
package app.diary.edit.callbacks;

import com.aliyun.player.IPlayer;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public class WriteDiaryPlayCompletionListener implements IPlayer.OnCompletionListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryPlayCompletionListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        // -1 means no row is playing, so nothing is touched; playingPosition itself is left
        // unchanged.
        if (activity.playingPosition != -1) {
            activity.voiceAdapter.getData().get(activity.playingPosition).setIsplaying(false);
            activity.voiceAdapter.getData().get(activity.playingPosition).setProgress(0);
            activity.voiceAdapter.notifyItemChanged(activity.playingPosition);
        }
    }
}
