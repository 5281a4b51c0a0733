/*
 * Sizes grid cells in ChooseTempActivity by item type from customAdapter: items with multiType 0
 * take one span, all others take two.
 */
package app.ui.notebook;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.rallarex.peltavik.ui.notebook.ChooseTempActivity;

public class TempSpanSizeLookup implements GridSpanSizeLookup {
    public final ChooseTempActivity activity;

    public TempSpanSizeLookup(ChooseTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(@NonNull GridLayoutManager layoutManager, int viewType, int position) {
        // Position indexes customAdapter's data, so this lookup must serve that adapter's grid; in
        // a two-span grid a non-zero type fills a row.
        return activity.customAdapter.getData().get(position).getMultiType() == 0 ? 1 : 2;
    }
}
