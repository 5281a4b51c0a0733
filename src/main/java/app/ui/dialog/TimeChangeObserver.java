/*
 * Passes each list the observed source emits straight to NotebookSelectDialog.showNotebooks.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TimeChangeObserver implements Observer {
    public final NotebookSelectDialog dialog;

    public TimeChangeObserver(NotebookSelectDialog notebookSelectDialog) {
        this.dialog = notebookSelectDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.dialog.showNotebooks((List) obj);
    }
}
