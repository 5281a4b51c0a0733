/*
 * Editor listener that only holds a reference to the write-diary activity and declares no methods
 * of its own.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;
import com.rallarex.peltavik.widget.RichEditor;

public final class WriteDiaryEditorListener implements RichEditor.EditorListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryEditorListener(WriteDiaryActivity writeDiaryActivity) {
        this.activity = writeDiaryActivity;
    }

}
