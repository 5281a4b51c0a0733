/*
 * Binds NoteAudioTb database entities into playable clip rows while a note is being written, with
 * progress in milliseconds and length in seconds as in the reading view. Taps on the play icon and
 * on the error-file delete view reach the host as child clicks. Seek bar drags go to a
 * WriteAudioSeekListener that gets this adapter, the entity and the elapsed label.
 */
package com.rallarex.peltavik.ui.find.adapter;

import app.diary.core.NoteBuilder;
import app.ui.find.preview.WriteAudioSeekListener;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;

public class WriteAudioAdapter extends BaseQuickAdapter<NoteAudioTb, BaseViewHolder> {

    public WriteAudioAdapter() {
        super(R.layout.item_audio_content_write);
        addChildClickViewIds(R.id.write_add_func, R.id.error_file_delete);
    }


    @Override
    public void convert(BaseViewHolder helper, NoteAudioTb item) {
        SeekBar seekBar = helper.getView(R.id.write_sb_progress);
        ImageView playView = helper.getView(R.id.write_add_func);
        TextView nowPosition = helper.getView(R.id.write_now_position);
        TextView audio_length = helper.getView(R.id.write_audio_length);

        playView.setImageResource(item.isIsplaying() ? R.drawable.audio_playing : R.drawable.audio_play);
        // Progress is in milliseconds, so it is divided by 1000 first; 45500 ms is shown as 45
        // seconds.
        nowPosition.setText(NoteBuilder.getInstance().formatDuration(getContext(), item.getProgress() / 1000));
        audio_length.setText(NoteBuilder.getInstance().formatDuration(getContext(), item.getAudio_length()));

        // A 90 second clip gets a max of 90000, so millisecond progress maps straight onto the
        // bar.
        seekBar.setMax(item.getAudio_length() * 1000);

        seekBar.setProgress(item.getProgress());
        seekBar.setOnSeekBarChangeListener(new WriteAudioSeekListener(this, item, nowPosition));

    }
}
