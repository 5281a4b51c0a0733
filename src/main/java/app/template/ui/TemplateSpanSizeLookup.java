package app.template.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.peltavik.ui.template.TemplateActivity;

public class TemplateSpanSizeLookup implements a.b.a.a.a.o.a_2 {

    public final TemplateActivity activity;
    public TemplateSpanSizeLookup(TemplateActivity  activity) {
         this.activity=activity;
    }
    @Override
    public  int a(@NonNull GridLayoutManager gridLayoutManager, int i, int position) {
        // header items take the full row of two spans
        if(activity.chooseTempAdapter.a_5.get(position).getMultiType()!= 0) {
            return 2;
        } else {
            return 1;
        }
    }
}
