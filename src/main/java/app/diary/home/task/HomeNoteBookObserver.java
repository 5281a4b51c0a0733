/*
 * Rebuilds the home notebook pager and its indicator row each time a new notebook list arrives.
 * The list first loses a leading entry with an empty uuid. It is then sorted by saved order, given
 * a fresh blank entry at index 0, and copied into the fragment's notebooks list. Both adapters are
 * created on first use and refilled after that. The pager and the indicator are then moved to
 * pendingPosition, or to index 1 when that is -1.
 */
package app.diary.home.task;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryIndicatorAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryV2Adapter;


import java.util.List;
import app.diary.core.NoteBookOrderComparator;

public final class HomeNoteBookObserver implements Observer {
    public final HomeFragment fragment;

    public HomeNoteBookObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onChanged(Object o) {
        final HomeFragment homeFragment = this.fragment;
        List<NoteBookModel> books = (List<NoteBookModel>) o;
        if (books != null) {
            // A first entry with no uuid is removed before the new blank entry is inserted, so the
            // list never starts with two blank entries.
            if (books.size() > 0 && TextUtils.isEmpty(books.get(0).getNotebook_uuid())) {
                books.remove(0);
            }
            NoteBookOrderComparator.sortBySavedOrder(books);
            if (homeFragment.notebooks.size() > 0) {
                homeFragment.notebooks.clear();
            }
            // The blank entry takes index 0 and shifts the real notebooks to start at 1, which is
            // why 1 is the default selection below.
            NoteBookModel b = new NoteBookModel();
            books.add(0, b);
            homeFragment.notebooks.addAll(books);
            if (homeFragment.diaryAdapter == null) {
                // The pager adapter gets the books list itself, while the indicator adapter below
                // gets the fragment's notebooks list. The two lists hold the same entries in the
                // same order.
                homeFragment.diaryAdapter = new DiaryV2Adapter(homeFragment.mainActivity, books);
                homeFragment.viewPager.setAdapter(homeFragment.diaryAdapter);
                homeFragment.diaryAdapter.itemCallback = new NotebookClickListener(homeFragment);
            } else {
                homeFragment.diaryAdapter.setItems(books);
            }

            // -1 means no pending position. Otherwise the pager jumps there without animation and
            // that page is rebound.
            if (homeFragment.pendingPosition != -1) {
                homeFragment.viewPager.setCurrentItem(homeFragment.pendingPosition, false);
                homeFragment.diaryAdapter.notifyItemChanged(homeFragment.pendingPosition);
            } else {
                homeFragment.viewPager.setCurrentItem(1, false);
            }
            // The count includes the blank entry, so count - 1 is the number of real notebooks.
            // For 12 entries the note is formatted with 1 and 11. The note is shown only when
            // there are more than 10 entries.
            int count = homeFragment.notebooks.size();
            if (count > 10) {
                homeFragment.tvWeekNote.setVisibility(View.VISIBLE);
                homeFragment.tvWeekNote.setText(homeFragment.getString(R.string.all_diary_notes, 1, count - 1));
            } else {
                homeFragment.tvWeekNote.setVisibility(View.GONE);
            }

            if (homeFragment.indicatorAdapter == null) {
                homeFragment.indicatorAdapter = new DiaryIndicatorAdapter(homeFragment.mainActivity, homeFragment.notebooks);
                homeFragment.rvNoteBooks.setAdapter(homeFragment.indicatorAdapter);
                homeFragment.indicatorAdapter.setOnItemClickListener(new HomePagerSelectListener(homeFragment));
            } else {
                homeFragment.indicatorAdapter.setItems(homeFragment.notebooks);
            }
            // The indicator follows the same rule as the pager, so both point at the same index.
            if (homeFragment.pendingPosition != -1) {
                homeFragment.indicatorAdapter.selectPosition(homeFragment.pendingPosition);
            } else {
                homeFragment.indicatorAdapter.selectPosition(1);
            }
            // Scrolls the indicator to the selected entry.
            homeFragment.rvNoteBooks.scrollToPosition(homeFragment.pendingPosition != -1 ? homeFragment.pendingPosition : 1);
        }
    }
}
