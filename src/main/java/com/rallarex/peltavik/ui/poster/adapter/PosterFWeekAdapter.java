/*
 * Fills one cell per day of a week summary poster: three circular rings filled from the model's
 * leave, sleep and event fractions, the day of month, and a weekday label. The last item of the
 * data list is styled as today, in the FFC772 color with the label "今日"; every earlier item is
 * grey and shows the short weekday name from Joda's "EE" pattern.
 */
package com.rallarex.peltavik.ui.poster.adapter;

import app.diary.core.DateHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.PosterFWeekModel;
import com.rallarex.peltavik.widget.CircularProgressView;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class PosterFWeekAdapter extends BaseQuickAdapter<PosterFWeekModel, BaseViewHolder> {

    public PosterFWeekAdapter() {
        super(R.layout.poster_best_widget, null);
    }

    @Override
    public void convert(BaseViewHolder helper, PosterFWeekModel item) {
        AbstractDateTime checkTime = new DateTime(DateHelper.getInstance().parseDayMillis(item.getDay()));
        // Each ring is filled from the field that shares its view id: leaveProgressView gets
        // getLeave_per, sleepProgressView gets getSleep_per, eventProgressView gets getEvent_per;
        // the local variable names do not follow that pairing.
        CircularProgressView sleepProgressView = helper.getView(R.id.leaveProgressView);
        CircularProgressView homeworkProgressView = helper.getView(R.id.sleepProgressView);
        CircularProgressView leaveProgressView = helper.getView(R.id.eventProgressView);
        // With max 100, a fraction from 0 to 1 maps to percent, e.g. 0.375 becomes progress 37.5.
        sleepProgressView.setMax(100);
        homeworkProgressView.setMax(100);
        leaveProgressView.setMax(100);
        sleepProgressView.setProgress((float) (item.getLeave_per() * 100.0));
        homeworkProgressView.setProgress((float) (item.getSleep_per() * 100.0));
        leaveProgressView.setProgress((float) (item.getEvent_per() * 100.0));

        helper.setText(R.id.tv_content, checkTime.toString("dd"));
        // Both branches set both colors and the label because cells are recycled; leaving one out
        // would let today's styling carry over to another day's cell.
        if(helper.getLayoutPosition() == getData().size() - 1){//今天
            helper.setTextColorRes(R.id.tv_week, R.color.color_FFC772);
            helper.setTextColorRes(R.id.tv_content, R.color.color_FFC772);
            helper.setText(R.id.tv_week, "今日");
        }else{
            helper.setTextColorRes(R.id.tv_week, R.color.color_999999);
            helper.setTextColorRes(R.id.tv_content, R.color.color_999999);
            helper.setText(R.id.tv_week, checkTime.toString("EE"));
        }
    }

}
