/*
 * Decides how many grid columns each item of the template list spans, based on the item's
 * multiType.
 */
package app.template.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.peltavik.ui.template.TemplateActivity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public class TemplateSpanSizeLookup implements GridSpanSizeLookup {

    public final TemplateActivity activity;
    public TemplateSpanSizeLookup(TemplateActivity  activity) {
         this.activity=activity;
    }
    @Override
    public  int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int i, int position) {
        // header items take the full row of two spans
        if(activity.chooseTempAdapter.getData().get(position).getMultiType()!= 0) {
            return 2;
        } else {
            return 1;
        }
    }
}
