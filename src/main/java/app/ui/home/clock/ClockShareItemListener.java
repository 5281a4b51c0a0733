/*
 * Sends the tapped item back to the caller. It puts the list page, the tapped position and the
 * whole adapter list as JSON into a result intent, sets RESULT_OK and finishes the activity.
 */
package app.ui.home.clock;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.ui.home.clock.ClockListActivity;

import java.util.List;

public final class ClockShareItemListener implements OnItemClickListener {
    public final ClockListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent();
        Gson gson = new Gson();
        List<WisdomModel> data = activity.adapter.getData();
        // The full list is serialized, not only the tapped item, so the receiver finds the choice
        // by index i in that JSON array: for example, i = 2 is the third WisdomModel.
        intent.putExtra("result_share_data_page", activity.page);
        intent.putExtra("result_share_pic_selected", i);
        intent.putExtra("result_share_data_json", gson.toJson(data));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public ClockShareItemListener(ClockListActivity clockListActivity) {
        this.activity = clockListActivity;
    }
}
