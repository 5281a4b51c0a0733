package app.filter;


import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.widget.popup.FilterPopupWindow;

import java.util.List;
import app.diary.core.NoteBookOrderComparator;

public final class FilterListObserver implements Observer {
    public final FilterPopupWindow popupWindow;

    public FilterListObserver(FilterPopupWindow filterPopupWindow) {
        this.popupWindow = filterPopupWindow;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        String[] keys = FilterPopupWindow.moodKeys;
        // NoteBookOrderComparator.sortBySavedOrder runs on the list before any adapter receives it.
        NoteBookOrderComparator.sortBySavedOrder(list);
        BaseQuickAdapter adapter = popupWindow.notebookAdapter;
        // notebookAdapter may still be null; the change is then dropped, not queued for later.
        if (adapter != null) {
            adapter.setList(list);
        }
    }
}
