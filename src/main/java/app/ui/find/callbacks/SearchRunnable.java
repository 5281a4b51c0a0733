/*
 * Runs a text search for the given query through the activity's loader on the calling thread, then
 * posts the results to the UI thread to replace the adapter's items.
 */
package app.ui.find.callbacks;

import com.rallarex.peltavik.ui.find.SearchActivity;

import java.util.List;

public class SearchRunnable implements Runnable {
    public final SearchActivity activity;
    public final String query;

    public SearchRunnable(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        List results = activity.loader.searchNotesByText(query, true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.adapter.setList(results);
            }
        });
    }
}
