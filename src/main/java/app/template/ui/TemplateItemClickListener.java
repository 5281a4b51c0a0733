package app.template.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.template.SystemTemplateActivity;
import com.rallarex.peltavik.ui.template.TemplateActivity;

public class  TemplateItemClickListener implements a.b.a.a.a.o.d_2 {
    public final TemplateActivity  activity;

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


        if (!a.c.a.b_2.m0()) return;
        // only template items (view type 0) open the system template screen; headers are ignored
        if(adapter.getItemViewType(position)==0) {
            Intent intent = new Intent(activity, SystemTemplateActivity.class);
            intent.putExtra("templateJson", activity.gson.toJson(activity.systemAdapter.a_5.get(position)));
            // Same request code 988 as the copy launch, so both results arrive under one code.
            activity.startActivityForResult(intent, 988);
        }
    }

    public TemplateItemClickListener(TemplateActivity activity) {
        this.activity = activity;
    }
}
