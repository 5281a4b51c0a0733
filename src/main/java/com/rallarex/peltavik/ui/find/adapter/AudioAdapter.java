/*
 * Binds NoteAudioModel items to one of three row layouts picked by each item's multi type. Type 0
 * is a playable clip row with a play icon, elapsed and total time and a seek bar. Type 1 is a
 * period header showing a formatted day and an icon for its period kind, and type 2 is a plain
 * title row. Taps on the play icon and the detail view are registered as child clicks for the host
 * to handle. Seek bar drags go to an AudioSeekListener that gets this adapter, the item and the
 * elapsed-time label.
 */
package com.rallarex.peltavik.ui.find.adapter;

import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.ui.find.preview.AudioSeekListener;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteAudioModel;

import java.util.List;

public class AudioAdapter extends BaseDelegateMultiAdapter<NoteAudioModel, BaseViewHolder> {

    public AudioAdapter() {
        super();
        // The view type is read straight from the model, and only the values 0, 1 and 2 have
        // layouts registered below.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<NoteAudioModel>() {
            @Override
            public int getItemType(List<? extends NoteAudioModel> data, int position) {
                return data.get(position).getMultiType();
            }
        });
        getMultiTypeDelegate().addItemType(0, R.layout.item_audio_content);
        getMultiTypeDelegate().addItemType(1, R.layout.item_audio_title_content);
        getMultiTypeDelegate().addItemType(2, R.layout.item_audio_title);
        addChildClickViewIds(R.id.add_func, R.id.detail_show);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteAudioModel item) {
        if (helper.getItemViewType() == 0) {
            SeekBar seekBar = helper.getView(R.id.sb_progress);
            ImageView playView = helper.getView(R.id.add_func);
            TextView nowPosition = helper.getView(R.id.now_position);
            TextView audio_length = helper.getView(R.id.audio_length);

            playView.setImageResource(item.isIsplaying() ? R.drawable.audio_playing : R.drawable.audio_play);
            // Progress is held in milliseconds and length in whole seconds, so progress is divided
            // by 1000 first; 45500 ms is shown as 45 seconds.
            nowPosition.setText(NoteBuilder.getInstance().formatDuration(getContext(), item.getProgress() / 1000));
            audio_length.setText(NoteBuilder.getInstance().formatDuration(getContext(), item.getAudio_length()));

            // The bar works in milliseconds: a 90 second clip gets a max of 90000, the same unit
            // as the progress set next.
            seekBar.setMax(item.getAudio_length() * 1000);
            seekBar.setProgress(item.getProgress());
            // A new listener is attached on every bind, so a recycled row reports drags against
            // the item it now shows.
            seekBar.setOnSeekBarChangeListener(new AudioSeekListener(this, item, nowPosition));

        } else if (helper.getItemViewType() == 1) {
            ImageView time_type = helper.getView(R.id.time_type);
            String formatTime = item.getDay();
            // Type 1 parses a yyyy-MM-dd day and prints it as yyyy/M/d, which drops leading zeros
            // from month and day.
            if (item.getTime_type() == 1) {
                long timeLyc = DateHelper.getInstance().parseMillis(formatTime, "yyyy-MM-dd");
                formatTime = DateHelper.getInstance().formatMillis(timeLyc, "yyyy/M/d");
            } else if (item.getTime_type() == 2) {
                // Types 2 and 3 keep all but the last three characters, then add a space, the last
                // two characters and 周 or 月; XXXX-07 becomes XXXX 07周.
                formatTime = formatTime.substring(0, formatTime.length() - 3) + " " + formatTime.substring(formatTime.length() - 2) + "周";
            } else if (item.getTime_type() == 3) {
                formatTime = formatTime.substring(0, formatTime.length() - 3) + " " + formatTime.substring(formatTime.length() - 2) + "月";
            } else if (item.getTime_type() == 4) {
                formatTime = item.getDay();
            } else {
                // Unknown types get an empty label, and the icon below keeps whatever image the
                // recycled view already had.
                formatTime = "";
            }
            helper.setText(R.id.time_info, formatTime);
            if (item.getTime_type() == 1) {
                time_type.setImageResource(R.drawable.time_type_bg);
            } else if (item.getTime_type() == 2) {
                time_type.setImageResource(R.drawable.time_type_week);
            } else if (item.getTime_type() == 3) {
                time_type.setImageResource(R.drawable.time_type_month);
            } else if (item.getTime_type() == 4) {
                time_type.setImageResource(R.drawable.time_type_year);
            }
        } else if (helper.getItemViewType() == 2) {
            helper.setText(R.id.title_audio, item.getNote_child_title());
        }
    }
}
