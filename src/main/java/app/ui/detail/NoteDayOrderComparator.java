package app.ui.detail;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;

import java.util.Comparator;

public class NoteDayOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        NoteModel note1 = (NoteModel) o1;
        NoteModel note2 = (NoteModel) o2;
        // Sorts ascending by day order. A null day order on the first note throws.
        return note1.getDay_order().compareTo(note2.getDay_order());
    }

    /**
     * The activity argument is not kept.
     */
    public NoteDayOrderComparator(DiaryDetailActivity activity) {}
}
