/*
 * Reacts to each new notebook list from an observed source by sorting it in saved order, then
 * either creating the DiaryAdapter on the first delivery or pushing the items into the existing
 * adapter. On the first delivery after the fragment's started flag is set, it may also start a
 * NotebookCountDownTimer. All state is shared through fields of DiaryFragment: diaryAdapter,
 * diaryRecyclerView and started.
 */
package app.diary.home.task;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryAdapter;

import java.util.List;
import app.diary.core.NoteBookOrderComparator;

public final class DiaryListObserver implements Observer {
    public final DiaryFragment fragment;

    public DiaryListObserver(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DiaryFragment diaryFragment = fragment;
        List notebooks = (List) value;
        RecyclerView.LayoutManager layoutManager = diaryFragment.diaryRecyclerView.getLayoutManager();
        if (notebooks != null) {
            // The sort works in place before the list reaches either adapter path, so both paths
            // see the same order.
            NoteBookOrderComparator.sortBySavedOrder(notebooks);
            BaseAdapter currentAdapter = diaryFragment.diaryAdapter;
            if (currentAdapter == null) {
                DiaryAdapter adapter = new DiaryAdapter(diaryFragment.activity, notebooks);
                diaryFragment.diaryAdapter = adapter;
                diaryFragment.diaryRecyclerView.setAdapter(adapter);
                // With no layout manager the method returns here, so no click listener is attached
                // and the started check below is skipped for this delivery.
                if (layoutManager == null) {
                    return;
                }
                diaryFragment.diaryAdapter.setOnItemClickListener(new DiaryNotebookClickListener(diaryFragment, layoutManager));
            } else {
                currentAdapter.setItems(notebooks);
            }

            if (diaryFragment.started) {
                // The flag is cleared before the other checks, so the timer is tried at most once
                // each time started becomes true, even when the list is empty or the fragment is
                // detached.
                diaryFragment.started = false;

                BaseAdapter shownAdapter = diaryFragment.diaryAdapter;
                if (shownAdapter != null && shownAdapter.items.size() > 0 && diaryFragment.isAdded()) {
                    new NotebookCountDownTimer(diaryFragment, 400L, 150L, layoutManager).start();
                }
            }
        }
    }
}
