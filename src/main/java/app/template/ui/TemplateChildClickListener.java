/*
 * Opens the action dialog for a tapped template card in TemplateActivity and records which
 * position is being acted on.
 */
package app.template.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.template.TemplateActivity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class  TemplateChildClickListener implements OnItemChildClickListener {
    public final TemplateActivity  activity;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
        TemplateTb templateTb = (TemplateTb) adapter.getData().get(position1);
        switch (view.getId()) {
            case R.id.ll_temp:
            case R.id.tv_title:
                // Only taps on ll_temp or tv_title react, and editIndex records the tapped
                // position in the activity. The dialog is shown before the item is bound to it,
                // and other view ids fall through with no effect.
                activity.editIndex = position1;
                activity.dialog.show();
                activity.dialog.bindTemplate(templateTb);
                return;
            default:
        }
    }
    public  TemplateChildClickListener(TemplateActivity  activity){
        this.activity=activity;
    }
}
