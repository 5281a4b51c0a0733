/*
 * Orders NoteModel objects by day_order, highest first, for MapClusterClickListener; arguments are
 * cast, so any other type throws ClassCastException.
 */
package app.ui.find.callbacks;

import com.rallarex.peltavik.model.NoteModel;

import java.util.Comparator;

//条目排序，按day_order降序排列
public class NoteDayOrderComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        NoteModel model1 = (NoteModel) obj1;
        NoteModel model2 = (NoteModel) obj2;
        // Comparing model2 to model1 reverses the natural order.
        return model2.getDay_order().compareTo(model1.getDay_order());
    }

    public NoteDayOrderComparator(MapClusterClickListener listener) {
    }
}
