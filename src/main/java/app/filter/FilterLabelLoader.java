/*
 * Runnable that fetches the label list from the popup window's noteQueryRepository on whatever
 * thread runs it. It then posts a FilterListUpdater carrying that list to the popup's activity UI
 * thread.
 */
package app.filter;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.widget.popup.FilterPopupWindow;

import java.util.List;

public final class FilterLabelLoader implements Runnable {
    public final FilterPopupWindow popupWindow;

    public FilterLabelLoader(FilterPopupWindow filterPopupWindow) {
        this.popupWindow = filterPopupWindow;
    }

    @Override
    public final void run() {
        List<LabelModel> list = popupWindow.noteQueryRepository.getLabels();
        // Hand the loaded labels back to the UI thread
        popupWindow.activity.runOnUiThread(new FilterListUpdater(popupWindow, list));
    }
}
