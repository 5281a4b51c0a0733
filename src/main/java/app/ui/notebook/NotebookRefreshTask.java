/*
 * Redraws the whole CreateNoteBookActivity form from its current state: template list, time type
 * rows, layout rows, cover image and name field. It touches views, so it must run on the UI thread
 * with noteBook and tempModels already set.
 */
package app.ui.notebook;


import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;
import com.rallarex.peltavik.tool.GlideTool;

public class NotebookRefreshTask implements Runnable {
    public final CreateNoteBookActivity activity;

    public NotebookRefreshTask(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tempAdapter.setList(activity.tempModels);
        activity.timeTypeAdapter.notifyDataSetChanged();
        // noteLayout is copied before the refresh so the rows are drawn against the notebook's
        // stored layout.
        activity.numAdapter.noteLayout = activity.noteBook.getNote_layout();
        activity.numAdapter.notifyDataSetChanged();
        GlideTool.loadCover(activity, activity.noteBook.getCover_url(), activity.mImgCover, activity.coverRequestOptions);
        activity.mEdtBookName.setText(activity.noteBook.getNotebook_name());
    }
}
