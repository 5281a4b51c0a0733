/*
 * Shares one stateless RichEditor.EditorListener instance whose body adds no behaviour of its own.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.widget.RichEditor;

public final class EmptyEditorStateListener implements RichEditor.EditorListener {
    public static final EmptyEditorStateListener INSTANCE = new EmptyEditorStateListener();
}
