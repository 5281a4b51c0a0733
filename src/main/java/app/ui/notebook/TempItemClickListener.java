/*
 * Finishes ChooseTempActivity with a tapped template row, taking the item from
 * activity.systemAdapter at the same position; only rows of view type 0 act.
 */
package app.ui.notebook;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;

public class TempItemClickListener implements OnItemClickListener {
    public final ChooseTempActivity activity;

    public TempItemClickListener(ChooseTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The type check uses the clicked adapter while the item comes from systemAdapter, so both
        // must hold the same list.
        if (adapter.getItemViewType(position) == 0)
            ChooseTempActivity.finishWithTemplate(activity, activity.systemAdapter.getData().get(position));
    }
}
