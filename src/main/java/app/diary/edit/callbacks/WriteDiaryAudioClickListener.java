/*
 * Handles taps on the delete and play buttons inside each row of the activity's voice list. It
 * keeps the activity's playingPosition and each row's playing flag in step with the audio player.
 */
package app.diary.edit.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class WriteDiaryAudioClickListener implements OnItemChildClickListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryAudioClickListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NoteAudioTb item =
                activity.voiceAdapter.getData().get(position);
        int viewId = view.getId();
        // delete button of an audio item
        int deleteId = 2131362603;
        if (viewId == deleteId) {
            // The activity collects the current list, the tapped row is dropped from it, and
            // showAudioList displays what is left.
            List audioList = activity.collectAudioList();
            audioList.remove(position);
            activity.showAudioList(audioList);
            // If another row was playing, its index may have shifted, so playingPosition moves to
            // the first row still flagged as playing; if none is flagged, it keeps its old value.
            if (activity.playingPosition != position) {
                for (int i = 0; i < activity.voiceAdapter.getData().size(); ++i) {
                    if (activity.voiceAdapter.getData().get(i).isIsplaying()) {
                        activity.playingPosition = i;
                        break;
                    }
                }
            } else {
                // Deleting the playing row pauses playback, and -1 marks that nothing is playing.
                activity.audioPlayer.pause();
                activity.playingPosition = -1;
            }
        } else if (view.getId() == 2131362707) {
            // play/pause button of an audio item
            if (item.isIsplaying()) {
                item.setIsplaying(false);
                activity.audioPlayer.pause();
            } else {
                // The old row is cleared only while playingPosition still indexes the list; for
                // example, index 3 is skipped once only 3 rows remain.
                if (activity.playingPosition != -1 && activity.voiceAdapter.getData().size() - 1 >= activity.playingPosition) {
                    activity.voiceAdapter.getData().get(activity.playingPosition).setIsplaying(false);
                    activity.voiceAdapter.notifyItemChanged(activity.playingPosition);
                }
                activity.playingPosition = position;
                item.setIsplaying(true);
                activity.audioPlayer.play(item.getAudio_url(), item.getProgress());
            }
            // Redraws the tapped row in both the pause and the play case.
            activity.voiceAdapter.notifyItemChanged(position);
        }
    }
}
