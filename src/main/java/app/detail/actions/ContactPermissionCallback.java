/*
 * Grant callback for the contacts permission request that DetailMenuActions starts from its hint
 * dialog; once granted, it opens the system contact picker from the list detail fragment.
 */
package app.detail.actions;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public class ContactPermissionCallback implements OnPermissionCallback {

    public final DetailMenuActions owner;

    public ContactPermissionCallback(DetailMenuActions owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean quick) {
        DetailListFragment fragment = owner.fragment;
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 291 is the same one DetailMenuActions uses when the permission is already
        // held, so both paths end in the same result request.
        fragment.startActivityForResult(i, 291);
    }
}
