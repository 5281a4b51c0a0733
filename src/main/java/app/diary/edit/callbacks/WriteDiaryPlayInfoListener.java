/*
 * On each current-position report from the player, updates the playing row's length and progress
 * and redraws that row.
 */
package app.diary.edit.callbacks;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public class WriteDiaryPlayInfoListener implements IPlayer.OnInfoListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryPlayInfoListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(InfoBean bean) {
        // Every other info code is ignored.
        if (bean.getCode() == InfoCode.CurrentPosition) {
            if (activity.playingPosition != -1) {
                // The cast applies before the division, so a duration of 65999 gives 65.
                activity.voiceAdapter.getData().get(activity.playingPosition).setAudio_length((int) activity.audioPlayer.getDuration() / 1000);
                // The report's extra value is stored as progress, truncated to an int.
                activity.voiceAdapter.getData().get(activity.playingPosition).setProgress((int) bean.getExtraValue());
                activity.voiceAdapter.notifyItemChanged(activity.playingPosition);
            }
        }
    }
}
