/*
 * Binds NoteAudioModel rows for the statistics list, showing the clip length formatted from whole
 * seconds and a day label built from the item's day string and time type.
 */
package com.rallarex.peltavik.ui.find.adapter;

import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteAudioModel;

public class StatisticalAudioAdapter extends BaseQuickAdapter<NoteAudioModel, BaseViewHolder> {

    public StatisticalAudioAdapter() {
        super(R.layout.item_audio_statistic);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteAudioModel item) {
        helper.setText(R.id.statistic_audio_length, NoteBuilder.getInstance().formatDuration(getContext(), item.getAudio_length()));

        String formatTime = item.getDay();
        // Uses the same rules as the audio header rows: type 1 turns yyyy-MM-dd into yyyy/M/d,
        // types 2 and 3 put a space before the last two characters and add 周 or 月, type 4 shows
        // the day unchanged, and any other type clears the label.
        if (item.getTime_type() == 1) {
            long timeLyc = DateHelper.getInstance().parseMillis(formatTime, "yyyy-MM-dd");
            formatTime = DateHelper.getInstance().formatMillis(timeLyc, "yyyy/M/d");
        } else if (item.getTime_type() == 2) {
            formatTime = formatTime.substring(0, formatTime.length() - 3) + " " + formatTime.substring(formatTime.length() - 2) + "周";
        } else if (item.getTime_type() == 3) {
            formatTime = formatTime.substring(0, formatTime.length() - 3) + " " + formatTime.substring(formatTime.length() - 2) + "月";
        } else if (item.getTime_type() == 4) {
            formatTime = item.getDay();
        } else {
            formatTime = "";
        }
        helper.setText(R.id.day, formatTime);
    }

}
