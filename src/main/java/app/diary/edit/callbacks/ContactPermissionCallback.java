/*
 * Opens the system contact picker once the permission request succeeds; the chosen contact comes
 * back to the WriteDiaryActivity as an activity result tagged with request code 291. A denial is
 * passed on unchanged to the library's default handling.
 */
package app.diary.edit.callbacks;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import java.util.List;

public class ContactPermissionCallback implements OnPermissionCallback {

    public final WriteDiaryActivity activity;
    public ContactPermissionCallback(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> list, boolean success) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, 291);
    }

    @Override
    public void onDenied(List list, boolean b) {
        OnPermissionCallback.super.onDenied(list, b);
    }
}
