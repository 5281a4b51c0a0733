/*
 * Takes each list value emitted to this observer, puts it in saved notebook order and shows it in
 * the activity's notebook adapter.
 */
package app.batchexport.listener;


import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

import java.util.List;
import app.diary.core.NoteBookOrderComparator;

public final class BatchExportListObserver implements Observer {

    public final BatchExportActivity activity;

    public BatchExportListObserver(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {

        // The raw Observer type hands over an Object, so the value is cast here; a value that is
        // not a List would throw ClassCastException.
        final List list = (List) value;

        // The list goes through NoteBookOrderComparator.sortBySavedOrder before the adapter sees it.
        NoteBookOrderComparator.sortBySavedOrder(list);
        final BaseQuickAdapter adapter = activity.diaryAdapter;
        // When the activity has no notebook adapter yet, the sorted list is dropped and not kept
        // anywhere.
        if (adapter != null) {
            adapter.setList(list);
        }
    }
}
