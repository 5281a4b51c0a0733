/*
 * Receives a picked photo's source and type from PhotoPickDialog and inserts it as an image into
 * the fragment's current editor.
 */
package app.ui.edit.callback;

import app.ui.dialog.PhotoPickDialog;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class ExpressionChangeListener implements PhotoPickDialog.OnPhotoPickedListener
{
    public final BaseSwitchFragment1 fragment;

    @Override
    public final void onPhotoPicked(String source, String type) {
        this.fragment.getEditor().insertImage(source, type);
    }

    public ExpressionChangeListener(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }
}
