/*
 * Runnable posted to the UI thread by FilterLabelLoader. It puts the label list captured at
 * construction into the popup window's yearAdapter.
 */
package app.filter;

import com.rallarex.peltavik.widget.popup.FilterPopupWindow;

import java.util.List;

public final class FilterListUpdater implements Runnable {
    public final FilterPopupWindow popupWindow;
    public final List labels;

    public FilterListUpdater(FilterPopupWindow filterPopupWindow, List list) {
        this.popupWindow = filterPopupWindow;
        this.labels = list;
    }

    @Override
    public final void run() {
        this.popupWindow.yearAdapter.setList(this.labels);
    }
}
