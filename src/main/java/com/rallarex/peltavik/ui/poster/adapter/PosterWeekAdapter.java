/*
 * Fills one cell per day of a weekly poster with a weekday label, the day of month and two counts
 * from the model, tnum and cnum. The cell at layout position 0 is styled as today with the label
 * "今日"; later cells show the short weekday name. hiddenType, read on each bind, can hide one of
 * the two counts.
 */
package com.rallarex.peltavik.ui.poster.adapter;

import app.diary.core.DateHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.PosterNumModel;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class PosterWeekAdapter extends BaseQuickAdapter<PosterNumModel, BaseViewHolder> {
    /**
     * 1 hides tv_num, 2 hides tv_collect, and 0 or any other value hides neither.
     */
    public int hiddenType;
    public PosterWeekAdapter() {
        super(R.layout.poster_item_week, null);
        this.hiddenType = 0;
    }
    @Override
    public void convert(BaseViewHolder helper, PosterNumModel item) {
        AbstractDateTime checkTime = new DateTime(DateHelper.getInstance().parseDayMillis(item.getDay()));
        // Unlike the list whose last item is today, here the first position is today, so the data
        // must be ordered with today first.
        if(helper.getLayoutPosition() == 0){//今天
            helper.setTextColorRes(R.id.tv_poster_week, R.color.poster_week_today);
            helper.setTextColorRes(R.id.tv_poster_date, R.color.poster_week_today);
            helper.setText(R.id.tv_poster_week, "今日");
        }else{
            helper.setTextColorRes(R.id.tv_poster_week, R.color.poster_week_normal);
            helper.setTextColorRes(R.id.tv_poster_date, R.color.poster_week_normal);
            helper.setText(R.id.tv_poster_week, checkTime.toString("EE"));
        }
        helper.setText(R.id.tv_poster_date, checkTime.toString("dd"));
        // Prefixing "" turns the count into a string, so setText uses the text overload rather
        // than one taking a resource id.
        helper.setText(R.id.tv_num, "" + item.getTnum());
        helper.setText(R.id.tv_collect, "" + item.getCnum());
        if(hiddenType == 1){
            helper.setGone(R.id.tv_num, true);
        }else  if(hiddenType == 2){
            helper.setGone(R.id.tv_collect, true);
        }
    }
}
