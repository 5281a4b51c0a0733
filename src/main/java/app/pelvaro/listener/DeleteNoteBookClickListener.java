/*
 * On click, makes the bound notebook the default in AppPrefs and joins every notebook uuid in the
 * adapter's current order into a comma-separated string. It sends that string and the notebook's
 * uuid to ServerSync, then redraws the adapter.
 */
package app.pelvaro.listener;

import app.peltavik.sync.ServerSync;
import app.diary.core.AppPrefs;

import android.view.View;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.setting.adapter.PelvaRoAdapter;

public final class DeleteNoteBookClickListener implements View.OnClickListener {

    public final PelvaRoAdapter adapter;
    public final NoteBookModel noteBook;

    public DeleteNoteBookClickListener(final PelvaRoAdapter adapter, final NoteBookModel noteBook) {
        this.adapter = adapter;
        this.noteBook = noteBook;
    }

    @Override
    public final void onClick(final View view) {
        AppPrefs.setDefaultNoteBookUuid(noteBook.getNotebook_uuid());
        final StringBuilder builder = new StringBuilder();
        // The order follows the adapter data, so the joined string records the list as it is
        // shown; e.g. uuids a, b, c give "a,b,c," before the trailing comma is dropped.
        for (final NoteBookModel notebook : adapter.getData()) {
            builder.append(notebook.getNotebook_uuid())
                    .append(",");
        }

        // Drop the trailing separator
        builder.deleteCharAt(builder.length() - 1);
        ServerSync.getInstance()
                .setNotebookOrder(builder.toString(), noteBook.getNotebook_uuid());
        // Redraws every row after the default notebook changes.
        adapter.notifyDataSetChanged();
    }
}
