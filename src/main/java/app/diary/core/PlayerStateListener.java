/*
 * Copies each player state change into the owning AudioPlayer's state field, the only place that
 * field is written.
 */
package app.diary.core;

import com.aliyun.player.IPlayer;

public class PlayerStateListener implements IPlayer.OnStateChangedListener {
    public final AudioPlayer owner;

    public PlayerStateListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int newState) {
        // 这个是音频源状态改变回调
        owner.state = newState;
    }
}
