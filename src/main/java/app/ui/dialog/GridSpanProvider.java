/*
 * Sets each grid cell's span width in TemplateChooseDialog's adapter from the item type: multiType
 * 1 spans two columns, and any other type spans one.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public class GridSpanProvider implements GridSpanSizeLookup {
    public final TemplateChooseDialog owner;

    public GridSpanProvider(TemplateChooseDialog templateChooseDialog) {
        this.owner = templateChooseDialog;
    }

    @Override
    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int i, int i2) {
        // i2 is the adapter position. For example, an item of multiType 1 gets span 2, and one of
        // multiType 0 gets 1.
        return this.owner.adapter.getData().get(i2).getMultiType() == 1 ? 2 : 1;
    }
}
