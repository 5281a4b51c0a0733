package app.diary.edit.callbacks;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class ContactPermissionCallback implements OnPermissionCallback {

    public final ContactPickerAction.PermissionRequestTask owner;
    public ContactPermissionCallback(ContactPickerAction.PermissionRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> list, boolean success) {
        // After the grant, opens the system contact picker.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // 291 is the request code; the result handler must compare against the same value.
        owner.outer.activity.startActivityForResult(intent, 291);
    }

    @Override
    public void onDenied(List list, boolean b) {
        OnPermissionCallback.super.onDenied(list, b);
    }
}
