/*
 * Sorts NoteModel objects by their day_order values in ascending natural order, through one shared
 * comparator instance.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.Comparator;

public final class NoteDayOrderComparator implements Comparator {
    public static final NoteDayOrderComparator INSTANCE = new NoteDayOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // This is a raw Comparator, so any element that is not a NoteModel throws
        // ClassCastException at these casts.
        NoteModel o1 = (NoteModel) obj;
        NoteModel o2 = (NoteModel) obj2;
        int i = PreviewDiaryActivity.INITIAL_POSITION;
        return o1.getDay_order().compareTo(o2.getDay_order());
    }
}
