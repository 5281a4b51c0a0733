package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.model.ActivityPosterModel;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Keeps exactly one poster marked as chosen. host.index must be a valid index before the
 * first tap.
 */
public class PosterSelectListener implements OnItemClickListener {

    public final PosterDialog host;

    public PosterSelectListener(PosterDialog posterDialog) {
        this.host = posterDialog;
    }

    // Moves the selection mark from the previous poster to the tapped one
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ((ActivityPosterModel) adapter.getData().get(this.host.index)).setChoose(false);
        // Only the old and new rows are redrawn. Tapping the chosen row clears it and then sets it
        // again.
        adapter.notifyItemChanged(this.host.index);
        ((ActivityPosterModel) adapter.getData().get(position)).setChoose(true);
        adapter.notifyItemChanged(position);
        this.host.index = position;
    }
}
