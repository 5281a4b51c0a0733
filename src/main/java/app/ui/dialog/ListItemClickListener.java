package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

/**
 * Adapts a list adapter's item click to the host's onItemSelected. Every item in that adapter must
 * be a DialogTextModel, or the cast throws.
 */
public final class ListItemClickListener implements BaseAdapter.ItemClickListener {
    public final DialogTextListDialog host;

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        this.host.onItemSelected((DialogTextModel) item, position);
    }

    public ListItemClickListener(DialogTextListDialog dialogTextListDialog) {
        this.host = dialogTextListDialog;
    }
}
