package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridRefreshTask implements Runnable {
    public final DetailGridFragment fragment;

    public GridRefreshTask(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Posted on the UI thread by GridDeleteTask after the note has been deleted.
        this.fragment.refreshPage("", "", true);
    }
}
