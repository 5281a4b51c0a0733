package com.rallarex.peltavik.ui.poster.adapter;

import app.diary.core.DateHelper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.PosterCTModel;
import com.rallarex.peltavik.widget.CircleView;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class Poster1CTAdapter extends BaseQuickAdapter<PosterCTModel, BaseViewHolder> {
    /**
     * Read in convert on every bind; public and only set to true here, so the owning screen must
     * change it before rows are bound or refreshed.
     */
    public boolean titleVisible;
    public Poster1CTAdapter() {
        super(R.layout.poster_item_1ct, null);
        this.titleVisible = true;
        // Registers R.id.line as a child-click view, so a tap on it goes to the adapter's child
        // click listener instead of the row click listener.
        this.addChildClickViewIds(R.id.line);
    }

    @Override
    public void convert(BaseViewHolder helper, PosterCTModel ctModel) {
        String time = "";
        CircleView circleView = helper.getView(R.id.v_product_circle);
        helper.setVisible(R.id.line, titleVisible);
        helper.setText(R.id.tv_title, ctModel.getTitle());
        if (TextUtils.equals("calpro", ctModel.getProduct())) {
            // Color.parseColor throws IllegalArgumentException if getColor() is not a color string
            // it can parse, which would fail the whole bind.
            circleView.setCircleBg(Color.parseColor( ctModel.getColor()));
            circleView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.if_work, false);
            helper.setText(R.id.tv_product_name,"1CalendarS Pro");


            // All-day events are parsed at day precision and shown only as month and day, e.g. a
            // start and end three days apart gives "03月05日-03月07日".
            if(ctModel.getAllDay() == 1){//全天
                AbstractDateTime startTime = new DateTime(DateHelper.getInstance().parseDayMillis(ctModel.getStartDate()));
                AbstractDateTime startEndTime = new DateTime(DateHelper.getInstance().parseDayMillis(ctModel.getEndDate()));
                time = startTime.toString("MM月dd日") +"-"+ startEndTime.toString("MM月dd日");
            }else{
                DateTime startTime = DateHelper.getInstance().parseDateTime(ctModel.getStartDate());
                DateTime startEndTime = DateHelper.getInstance().parseDateTime(ctModel.getEndDate());
                // Four cases by which ends fall on today: both gives "09:00-10:30"; only the start
                // gives "09:00-03月06日"; only the end gives "03月04日-10:30"; neither gives full
                // "03月04日09:00-03月06日10:30".
                if(isToday(startTime) && isToday(startEndTime)){
                    time = startTime.toString("HH:mm") +"-"+ startEndTime.toString("HH:mm");
                }else  if(isToday(startTime)){
                    time = startTime.toString("HH:mm") +"-"+ startEndTime.toString("MM月dd日");
                }else  if(isToday(startEndTime)) {
                    time = startTime.toString("MM月dd日") + "-" +  startEndTime.toString("HH:mm") ;
                }else {
                    time = startTime.toString("MM月dd日HH:mm") +"-"+ startEndTime.toString("MM月dd日HH:mm");
                }
            }
        }else  if(TextUtils.equals("todo", ctModel.getProduct())){
            circleView.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.if_work, true);
            helper.setText(R.id.tv_product_name,"1TodoS");

            // To-do start strings must match the "yyyy-MM-dd HH:mm" pattern, and only the clock
            // time is shown, e.g. "2024-01-02 08:15" gives "08:15".
            long todoMillis = DateHelper.getInstance().parseMillis(ctModel.getStartDate(), "yyyy-MM-dd HH:mm");
            DateTime startTime = new DateTime(todoMillis);
            time = startTime.toString("HH:mm");
        }
        helper.setText(R.id.tv_time, time);
    }
    /**
     * Compares both dates formatted as yyyy-MM-dd in the default time zone, so the time of day is
     * ignored; DateTime.now() is taken on each call, so rows bound after midnight compare against
     * the new day.
     */
    public final boolean isToday(DateTime time){
        AbstractDateTime now = DateTime.now();
        if(TextUtils.equals(time.toString("yyyy-MM-dd"), now.toString("yyyy-MM-dd"))){
            return true;
        }
        return false;
    }
}
