package app.ui.edit.callback;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import a.p.a.a_2;

public final class ContactPickCallback implements a_2
{
    public final ContactsActionCallback holder;

    /**
     * The result is ignored and the system contact picker is opened. The pick comes back to
     * holder.fragment's onActivityResult under request code 291.
     */
    @Override
    public final void a(Object result) {
        ContactsActionCallback holder = this.holder;
        Fragment fragment = holder.fragment;
        int requestCode = 291;
        Intent intent = (new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI));
        fragment.startActivityForResult(intent, requestCode);
    }

    public ContactPickCallback(ContactsActionCallback holder) {
        this.holder = holder;
    }
}
