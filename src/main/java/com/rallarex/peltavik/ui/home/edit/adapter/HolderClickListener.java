/*
 * Click handler shared by the two buttons of a voice row: the holder registers one instance with
 * action 0 on its play button and one with action 1 on its delete button, and passes itself as
 * target. Action 1 sends the row's current position to the adapter's listener as a delete. Action
 * 0 toggles the play button's selected state, reports the new state, then looks up the row's audio
 * item.
 */
package com.rallarex.peltavik.ui.home.edit.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.ui.home.edit.adapter.VoiceAdapter.Holder;
import com.rallarex.peltavik.ui.home.edit.adapter.VoiceAdapter.OnAudioListener;

public final class HolderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 toggles play and 1 deletes.
     */
    public final int action;
    public final Object target;

    public HolderClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            if (action == 1) {
                Holder viewHolder = (Holder) this.target;
                OnAudioListener onAudioListener = viewHolder.outerAdapter().onAudioListener;
                // The position is read at click time, not captured at bind time. A holder with no
                // position reports nothing.
                int pos = viewHolder.getLayoutPosition();
                if (onAudioListener != null && pos != RecyclerView.NO_POSITION) {
                    onAudioListener.onDeleteClick(pos);
                }
            } else {
                throw null;
            }
        } else {
            Holder viewHolder2 = (Holder) this.target;
            ImageView imageView = viewHolder2.playButton;
            imageView.setSelected(!imageView.isSelected());
            Holder viewHolder3 = (Holder) this.target;
            OnAudioListener onAudioListener2 = viewHolder3.outerAdapter().onAudioListener;
            if (onAudioListener2 != null) {
                boolean isSelected = viewHolder3.playButton.isSelected();
                // The listener gets the negation of the state after the toggle, so a button that
                // has just become selected sends false.
                onAudioListener2.onPlayStateChanged(!isSelected);
            }
            Holder viewHolder4 = (Holder) this.target;
            // The position is read only after the toggle and the listener call, so a row with no
            // position still flips its button and reports before returning here.
            int pos = viewHolder4.getLayoutPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            NoteAudioTb audio = viewHolder4.outerAdapter().items.get(pos);
            String audio_url = audio.getAudio_url();
            if (((Holder) this.target).playButton.isSelected()) {
                // starting playback always ends in a NullPointerException
                throw new NullPointerException();
            }
        }
    }
}
