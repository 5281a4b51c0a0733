/*
 * When run as an AndPermission Action, opens the system contact picker from the holder's fragment
 * with an ACTION_PICK intent over the contacts URI.
 */
package app.ui.edit.callback;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.Action;

public final class ContactPickCallback implements Action
{
    public final ContactsActionCallback holder;

    @Override
    public final void onAction(Object result) {
        ContactsActionCallback holder = this.holder;
        Fragment fragment = holder.fragment;
        // The picked contact comes back to that fragment's onActivityResult under this request
        // code.
        int requestCode = 291;
        Intent intent = (new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI));
        fragment.startActivityForResult(intent, requestCode);
    }

    public ContactPickCallback(ContactsActionCallback holder) {
        this.holder = holder;
    }
}
