/*
 * Finishes ChooseTempActivity with the template behind a tapped child view, but only when that
 * child is ll_temp or tv_title. Taps on other child views do nothing. The item comes from the
 * adapter that raised the click.
 */
package app.ui.notebook;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;

public class TempChildClickListener implements OnItemChildClickListener {
    public final ChooseTempActivity activity;

    public TempChildClickListener(ChooseTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast runs before the id check, so it applies to every child click.
        TemplateTb template = (TemplateTb) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.ll_temp || id == R.id.tv_title) {
            ChooseTempActivity.finishWithTemplate(activity, template);
        }
    }
}
