/*
 * Shows a list of calendar events. Each row is either an all-day layout with a colored circle or a
 * timed layout showing the start time as HH:mm, and both are colored from the event's color
 * string. Every row uses one holder, and bindItem toggles two ConstraintLayout groups to choose
 * the visible layout.
 */
package com.rallarex.peltavik.ui.home.fragment.adapter;

import app.diary.core.DateHelper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.widget.CircleView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * @Describe 日程列表adapter
 * <p>
 */
public class SchemeAdapter extends com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter<PullEventModel, RecyclerView.ViewHolder> {

    /**
     * items is a raw List, and each element must be a PullEventModel because bindItem reads them
     * as that type.
     */
    public SchemeAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same holder.
        return createSchemeHolder(parent);
    }

    public SchemeHolder createSchemeHolder(ViewGroup parent) {
        return new SchemeHolder(generateView(R.layout.item_scheme_list_layout, parent));
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, int position) {
        SchemeHolder schemeHolder = (SchemeHolder) holder;
        final PullEventModel eventModel = items.get(position);
        // Only an allDay value of exactly 1 counts as all-day; any other value takes the timed
        // branch.
        if (eventModel.getAllDay() == 1) {
            // Both groups are set on every bind, so a recycled row never shows both layouts.
            schemeHolder.timedGroup.setVisibility(View.GONE);
            schemeHolder.allDayGroup.setVisibility(View.VISIBLE);
            schemeHolder.allDayTitleView.setText(eventModel.getTitle());
            // getColor must return a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // parseColor throws IllegalArgumentException.
            schemeHolder.colorCircleView.setCircleBg(Color.parseColor(eventModel.getColor()));
        } else {
            schemeHolder.allDayGroup.setVisibility(View.GONE);
            schemeHolder.timedGroup.setVisibility(View.VISIBLE);

            String startDate = eventModel.getStartDate();

            String startDateZone = eventModel.getStartDateZone();
            // If parsing fails, the row shows this "0" instead of a time.
            String startTime = "0";


            DateHelper mDateHelper = DateHelper.getInstance();
            try {
                // The parsed instant is shown in the device's default time zone.
                DateTimeZone startTimeZone = DateTimeZone.getDefault();
                // ISO8601Utils.parse reads the string from position 0. A start of 09:05 UTC on a
                // device at UTC+2 shows "11:05".
                startTime = new DateTime(ISO8601Utils.parse(startDate, new ParsePosition(0)), startTimeZone).toString("HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            schemeHolder.timeView.setText(startTime);
            schemeHolder.timeView.setTextColor(Color.parseColor(eventModel.getColor()));

            schemeHolder.timedTitleView.setText(eventModel.getTitle());
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class SchemeHolder extends RecyclerView.ViewHolder {
        public final Group timedGroup;
        public final Group allDayGroup;
        public final CircleView colorCircleView;
        public final TextView allDayTitleView;
        public final TextView timeView;
        public final TextView timedTitleView;

        /**
         * Each view is found once here, and bindItem only changes visibility, text and color.
         */
        public SchemeHolder(@NonNull View itemView) {
            super(itemView);

            int idGroupTimed = R.id.group_timed;
            timedGroup = itemView.findViewById(idGroupTimed);

            int idGroupAllDay = R.id.group_all_day;
            allDayGroup = itemView.findViewById(idGroupAllDay);

            int idColorCircle = R.id.color_circle;
            colorCircleView = itemView.findViewById(idColorCircle);

            int idAllDayTitle = R.id.all_day_title;
            allDayTitleView = itemView.findViewById(idAllDayTitle);

            int idTime = R.id.time;
            timeView = itemView.findViewById(idTime);

            int idTimedTitle = R.id.timed_title;
            timedTitleView = itemView.findViewById(idTimedTitle);
        }
    }
}
