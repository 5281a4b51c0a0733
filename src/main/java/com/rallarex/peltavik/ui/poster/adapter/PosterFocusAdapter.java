/*
 * Fills one row of a poster list of focus records with an icon, an action name and a formatted
 * total time. The op_type string picks the icon: "focus" shows a gradient view drawn from the
 * model's two colors plus a text badge, while "sleep" and "leave" hide those and show a fixed
 * drawable. The total is parsed from a string and rendered as seconds, minutes, or hours and
 * minutes.
 */
package com.rallarex.peltavik.ui.poster.adapter;


import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.poster.PosterFocusModel;
import com.rallarex.peltavik.widget.FocusGradientView;
import app.common.text.util.StringUtils;

public class PosterFocusAdapter extends BaseQuickAdapter<PosterFocusModel, BaseViewHolder> {
    public PosterFocusAdapter() {
        super(R.layout.poster_item_focus, null);
    }

    @Override
    public void convert(BaseViewHolder helper, PosterFocusModel item) {
        //专注
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        FocusGradientView mFocusGradientView = helper.getView(R.id.gradientView);
        TextView mIvFocusFirst = helper.getView(R.id.tv_icon_text);

        // An op_type other than these three sets no visibility, so the icon views keep whatever
        // state the recycled row had.
        if(TextUtils.equals("focus", item.getOp_type())){
            mIvIcon.setVisibility(View.GONE);
            mFocusGradientView.setVisibility(View.VISIBLE);
            mIvFocusFirst.setVisibility(View.VISIBLE);

            // Both colors go through Color.parseColor, which throws on a string it cannot parse;
            // the view fields are set directly, so invalidate() is needed to redraw with the new
            // colors.
            int startColor = Color.parseColor(item.getColor());
            int endColor = Color.parseColor(item.getGradient_color());
            mFocusGradientView.startColor = startColor;
            mFocusGradientView.endColor = endColor;
            mFocusGradientView.invalidate();

        }else if(TextUtils.equals("sleep", item.getOp_type())){
            mIvIcon.setVisibility(View.VISIBLE);
            mFocusGradientView.setVisibility(View.GONE);
            mIvFocusFirst.setVisibility(View.GONE);
            mIvIcon.setImageResource(R.drawable.bottle_sleep_focus);
        }else if(TextUtils.equals("leave", item.getOp_type())){
            mIvIcon.setVisibility(View.VISIBLE);
            mFocusGradientView.setVisibility(View.GONE);
            mIvFocusFirst.setVisibility(View.GONE);
            mIvIcon.setImageResource(R.drawable.icon_focus_bottom_leave);
        }
        helper.setText(R.id.tv_action, item.getName());
        // Integer.parseInt throws NumberFormatException on a non-numeric total. The value is
        // treated as seconds: 45 gives "45秒", 3600 gives "60分钟" because the second branch includes
        // 3600, and 3900 gives 1 hour and 5 minutes.
        int minute = Integer.parseInt(item.getTotal());
        String time = "";
        if (minute < 60){
            time = minute + "秒";
        } else if (minute <= 3600) {
            time = minute / 60 + "分钟";
        } else {
            int hour = minute / 3600;
            // Leftover seconds below a full minute are dropped, e.g. 3725 gives hour 1 and minu 2.
            int minu = (minute % 3600) / 60;
            if (hour == 0) {
                time = minu + "分钟";
            } else if (minu == 0) {
                // Whole hours keep a zero-padded minute part, e.g. 7200 gives hour 2 with "小时00分钟"
                // appended.
                time = StringUtils.concat(hour, "小时00分钟");
            } else {
                time = hour + "小时" + minu + "分钟";
            }
        }
        helper.setText(R.id.tv_focus_time, time);
    }
}
