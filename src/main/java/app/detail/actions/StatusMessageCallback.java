/*
 * Joins the two strings from a photo pick dialog with a single space into one Message, with what
 * set to 777, and sends it to the fragment's resultHandler.
 */
package app.detail.actions;

import android.os.Message;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import app.ui.dialog.PhotoPickDialog;
import app.common.text.util.StringUtils;

public final class StatusMessageCallback implements PhotoPickDialog.OnPhotoPickedListener {
    public final DetailListFragment fragment;

    public StatusMessageCallback(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPicked(String stateA, String stateB) {
        // Message.obtain reuses a pooled Message instead of allocating; once sent, the Message
        // belongs to the handler.
        Message message =
                Message.obtain();
        message.what = 777;
        message.obj = StringUtils.concat(stateA, " ", stateB);
        fragment.resultHandler.sendMessage(message);
    }
}
