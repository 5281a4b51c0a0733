package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.model.ActivityPosterModel;

/**
 * Keeps exactly one poster marked as chosen. host.selectedIndex must be a valid index before the
 * first tap.
 */
public class PosterSelectListener implements a.b.a.a.a.o.d_2 {

    public final PosterDialog host;

    public PosterSelectListener(PosterDialog posterDialog) {
        this.host = posterDialog;
    }

    // Moves the selection mark from the previous poster to the tapped one
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ((ActivityPosterModel) adapter.a_5.get(this.host.selectedIndex)).setChoose(false);
        // Only the old and new rows are redrawn. Tapping the chosen row clears it and then sets it
        // again.
        adapter.notifyItemChanged(this.host.selectedIndex);
        ((ActivityPosterModel) adapter.a_5.get(position)).setChoose(true);
        adapter.notifyItemChanged(position);
        this.host.selectedIndex = position;
    }
}
