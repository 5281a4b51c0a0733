/*
 * Keeps a reference to the TimeInsertDialog it serves as a TextPickListener.
 */
package app.ui.dialog;

public final class DialogCallbackAdapter implements TextPickDialog.TextPickListener {

    public DialogCallbackAdapter(TimeInsertDialog outer) {
        owner = outer;
    }

    public final TimeInsertDialog owner;
}
