/*
 * Lists a note's audio clips, one row per NoteAudioTb, each with a play button, a seek bar,
 * elapsed and total time labels and a delete button. Binding fills only the total-time label from
 * the clip's length. The inner Holder wires its buttons to HolderClickListener and its seek bar to
 * an anonymous listener, and both reach back through outerAdapter() to the adapter's items,
 * context and onAudioListener. Events leave the adapter only through OnAudioListener, which the
 * host sets with setOnAudioListener.
 */
package com.rallarex.peltavik.ui.home.edit.adapter;

import app.diary.core.NoteBuilder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.List;

public final class VoiceAdapter extends BaseAdapter<NoteAudioTb, RecyclerView.ViewHolder> {
    /**
     * Null until setOnAudioListener is called; both click actions check it for null, so clicks
     * made before then reach no listener.
     */
    public OnAudioListener onAudioListener;

    protected VoiceAdapter() {
        super(null, null);
    }

    public final void setOnAudioListener(@NonNull OnAudioListener listener) {
        this.onAudioListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = generateView(R.layout.item_voice_layout, parent);
        return new Holder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        Holder voiceHolder = (Holder) holder;
        int duration = 0;
        // Uses the position RecyclerView passes to bind, while the click and seek handlers read
        // the layout position when the event happens.
        NoteAudioTb noteAudioTb = items.get(position);
        duration = noteAudioTb.getAudio_length();
        String timeFormat = NoteBuilder.getInstance().formatDuration(context, duration);
        if (voiceHolder != null) {
            if (voiceHolder.progressRight != null) {
                voiceHolder.progressRight.setText(timeFormat);
            }
        }
    }

    /**
     * Non-static inner class, so each holder keeps its adapter, which outerAdapter() hands to
     * HolderClickListener and the seek listener.
     */
    public final class Holder extends RecyclerView.ViewHolder {

        public final ImageView playButton;
        public final TextView progressLeft;
        public final SeekBar seekBar;
        public final TextView progressRight;
        public final ImageView deleteButton;

        public Holder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_voice_play);
            playButton = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_progress_left);
            progressLeft = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.voice_seek);
            seekBar = (SeekBar) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_progress_right);
            progressRight = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.iv_del_audio);
            deleteButton = (ImageView) findViewById5;
            // Action 0 selects the play-toggle branch of HolderClickListener; the delete button
            // below uses action 1.
            playButton.setOnClickListener(new HolderClickListener(0, this));
            seekBar.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(@Nullable SeekBar bar) {
                    if ((bar==null ? null : bar.getProgress())!=null){}
                }

                public void onStartTrackingTouch(@Nullable SeekBar bar) {
                    if ((bar==null ? null : bar.getProgress())!=null){}
                }

                public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
                    List<? extends NoteAudioTb> mDatas = outerAdapter().items;
                    if (mDatas == null) {
                        return;
                    }
                    // The row is looked up by its current layout position, so rows that moved
                    // since binding still map to the right clip. A holder with no position leaves
                    // the label unchanged.
                    int pos = getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    NoteAudioTb audio = mDatas.get(pos);
                    // Scales progress by the clip length over 1000: progress 250 on a length of 40
                    // gives 250 * 40 / 1000 = 10. The product is an int and the division
                    // truncates.
                    int newPosition = progress * audio.getAudio_length() / 1000;
                    if (fromUser) {
                        // seeking by the user always ends in a NullPointerException
                        throw new NullPointerException();
                    }
                    // Only progress changes not made by the user, such as setProgress calls from
                    // code, get to this label update.
                    progressLeft.setText(NoteBuilder.getInstance().formatDuration(outerAdapter().context, newPosition));
                }
            }));
            deleteButton.setOnClickListener(new HolderClickListener(1, this));
        }

        final VoiceAdapter outerAdapter() {
            return VoiceAdapter.this;
        }
    }

    /**
     * onDeleteClick receives the row's layout position; onPlayStateChanged receives the inverse of
     * the play button's selected state after the toggle.
     */
    public interface OnAudioListener {
        void onDeleteClick(int position);

        void onPlayStateChanged(boolean isPlay);
    }
}
