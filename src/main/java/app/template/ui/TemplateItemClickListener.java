/*
 * Opens SystemTemplateActivity for a tapped system template. The item is passed as JSON under
 * templateJson with request code 988.
 */
package app.template.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.template.SystemTemplateActivity;
import com.rallarex.peltavik.ui.template.TemplateActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.tool.AppTool;

public class  TemplateItemClickListener implements OnItemClickListener {
    public final TemplateActivity  activity;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


        // Clicks rejected by AppTool.isValidClick are dropped before anything else runs.
        if (!AppTool.isValidClick()) return;
        // only template items (view type 0) open the system template screen; headers are ignored
        if(adapter.getItemViewType(position)==0) {
            Intent intent = new Intent(activity, SystemTemplateActivity.class);
            // The item is read from systemAdapter by position, so this listener must be attached
            // to that adapter for the position to match. Header rows never reach here.
            intent.putExtra("templateJson", activity.gson.toJson(activity.systemAdapter.getData().get(position)));
            activity.startActivityForResult(intent, 988);
        }
    }

    public TemplateItemClickListener(TemplateActivity activity) {
        this.activity = activity;
    }
}
