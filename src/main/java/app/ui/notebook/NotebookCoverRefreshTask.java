package app.ui.notebook;


import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;
import com.rallarex.peltavik.tool.GlideTool;

public class NotebookCoverRefreshTask implements Runnable {
    public final CreateNoteBookActivity activity;

    public NotebookCoverRefreshTask(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    /**
     * A lighter refresh that updates the template list, the three preselected time types and the
     * cover image. It must run on the UI thread.
     */
    @Override
    public void run() {
        activity.tempAdapter.setList(activity.tempModels);
        activity.timeTypeAdapter.notifyItemChanged(0);
        activity.timeTypeAdapter.notifyItemChanged(1);
        activity.timeTypeAdapter.notifyItemChanged(2);
        GlideTool.loadCover(activity, activity.noteBook.getCover_url(), activity.mImgCover, activity.coverRequestOptions);
    }
}
